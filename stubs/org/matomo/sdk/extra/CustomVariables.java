// Stand-in for Matomo's Android SDK (not served by Maven Central): numbered name/value pairs as JSON.
package org.matomo.sdk.extra;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

public class CustomVariables {
    private final TreeMap<Integer, String[]> vars = new TreeMap<>();

    /**
     * Unlike Matomo's version, there is no index check and long names or values are not cut.
     */
    public CustomVariables put(int index, String name, String value) {
        vars.put(index, new String[]{name, value});
        return this;
    }

    /** {"1":["name","value"],...} */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Integer, String[]> e : vars.entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(e.getValue()[0]);
                pair.put(e.getValue()[1]);
                json.put(String.valueOf(e.getKey()), pair);
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
