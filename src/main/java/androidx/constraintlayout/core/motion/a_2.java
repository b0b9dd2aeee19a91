package androidx.constraintlayout.core.motion;

import app.model.VariantInfo;

/** R8 outline of the app: a variant's value added to a text of variant values, after a separator. */
public final class a_2 {
    private a_2() {
    }

    public static void c(StringBuilder builder, String separator, VariantInfo variant) {
        builder.append(separator);
        builder.append(variant.value);
    }
}
