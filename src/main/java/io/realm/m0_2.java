package io.realm;

/**
 * Realm's default-instance getter under the shrunk name the app's callers use ({@code m0_2.V()}).
 * The Realm itself is the library's {@link Realm}.
 */
public final class m0_2 {

    private m0_2() {
    }

    public static Realm V() {
        return Realm.getDefaultInstance();
    }
}
