// Stand-in for the Storefront SDK's response object base: the fields of one GraphQL object, read
// from the JSON answer (objects typed by the schema, DateTime as joda DateTime, other scalars as read).
package app.graphql;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class Cart implements Serializable {
    public final LinkedHashMap<String, Object> responseData = new LinkedHashMap<>();

    public Object get(String field) {
        return responseData.get(field);
    }

    // The app reads a field under these names too.
    public Object field(String field) {
        return responseData.get(field);
    }

    public Object getAttribute(String field) {
        return responseData.get(field);
    }

    public Object getFieldValue(String field) {
        return responseData.get(field);
    }

    protected String string(String field) {
        return (String) responseData.get(field);
    }

    protected EntityId id(String field) {
        Object v = responseData.get(field);
        return v == null ? null : new EntityId((String) v);
    }

    protected Integer integer(String field) {
        Object v = responseData.get(field);
        return v == null ? null : ((Number) v).intValue();
    }
}
