package androidx.constraintlayout.core.state;

import java.util.HashMap;

/** R8 outline of the app: a map of one entry. */
public final class l_2 {
    private l_2() {
    }

    public static HashMap<String, Object> c(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
