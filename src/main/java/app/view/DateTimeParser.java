/*
 * Parses date-time strings in the yyyy-MM-dd'T'HH:mm:ssZ pattern into Joda DateTime values through
 * one shared formatter.
 */
package app.view;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class DateTimeParser {

    public static final DateTimeFormatter ISO_FORMATTER =
            DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    public static DateTime parse(String isoDateTime) {
        return DateTime.parse(isoDateTime, ISO_FORMATTER);
    }
}
