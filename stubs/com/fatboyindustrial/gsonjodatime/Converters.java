// Stand-in for gson-jodatime's Converters (library not served here): the DateTime type token.
package com.fatboyindustrial.gsonjodatime;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public class Converters {
    public static final Type DATE_TIME_TYPE = new TypeToken<DateTime>() {}.getType();
}
