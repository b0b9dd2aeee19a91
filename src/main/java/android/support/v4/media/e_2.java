package android.support.v4.media;

/** R8 outline of the app: a StringBuilder that starts with the given text. */
public final class e_2 {
    private e_2() {
    }

    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
