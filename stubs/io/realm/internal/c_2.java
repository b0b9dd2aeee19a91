// Stand-in for Realm's ObserverPairList (R8 name c_2): listeners held with their targets.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class c_2<T extends c_2.b_2> {
    final List<T> pairs = new ArrayList<>();

    public interface a_2 {
        void a(b_2 pair, Object target);
    }

    public abstract static class b_2 {
        public Object b;
    }
}
