/*
 * Wraps one Gson instance with a Joda DateTime adapter, so request and response bodies convert
 * dates the same way in both directions.
 */
package io.swagger.client;

import com.fatboyindustrial.gsonjodatime.Converters;
import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/** The client's Gson: field names from @SerializedName, Joda DateTime as ISO 8601 text. */
public class JSON {
    private Gson gson;

    public JSON() {
        gson = new GsonBuilder().registerTypeAdapter(Converters.DATE_TIME_TYPE, new DateTimeConverter()).create();
    }

    public Gson getGson() {
        return gson;
    }

    public String serialize(Object obj) {
        return gson.toJson(obj);
    }

    public <T> T deserialize(String body, Type returnType) {
        // Throws Gson's runtime exceptions on malformed text; ApiClient.handleResponse turns them
        // into ApiException.
        return gson.fromJson(body, returnType);
    }
}
