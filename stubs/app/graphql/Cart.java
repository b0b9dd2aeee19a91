// Stand-in for the Storefront SDK's response object base: the fields of one GraphQL object, read
// from the JSON answer (objects typed by the schema, DateTime as joda DateTime, other scalars as read).
package app.graphql;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class Cart implements Serializable {
    public final LinkedHashMap<String, Object> responseData = new LinkedHashMap<>();
    /** The answer's fields under another name. */
    public final LinkedHashMap<String, Object> rawData = responseData;
    /** Values the app set on this object after it was read (the SDK's optimistic data); they win over the answer's. */
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
    /** The set values under another name. */
    public final LinkedHashMap<String, Object> attributes = values;
    public final LinkedHashMap<String, Object> fields = values;

    public Object get(String field) {
        return values.containsKey(field) ? values.get(field) : responseData.get(field);
    }

    // The app reads a field under these names too.
    public Object field(String field) {
        return get(field);
    }

    public Object getAttribute(String field) {
        return get(field);
    }

    public Object getFieldValue(String field) {
        return get(field);
    }

    public Object getField(String field) {
        return get(field);
    }

    /** The key a field's set value is stored under (the field name; the app sends no aliases). */
    public String key(String field) {
        return field;
    }

    public String attributeKey(String field) {
        return key(field);
    }

    public String fieldKey(String field) {
        return key(field);
    }

    protected String string(String field) {
        return (String) get(field);
    }

    protected EntityId id(String field) {
        Object v = get(field);
        return v == null ? null : v instanceof EntityId ? (EntityId) v : new EntityId((String) v);
    }

    protected Integer integer(String field) {
        Object v = get(field);
        return v == null ? null : ((Number) v).intValue();
    }
}
