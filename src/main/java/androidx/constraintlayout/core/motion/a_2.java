/*
 * c appends a separator and then a variant's value; because the separator comes first, a joining
 * caller passes "" before the first value, e.g. "" + Red then " / " + L gives "Red / L". b
 * resolves a font weight to a typeface.
 */
package androidx.constraintlayout.core.motion;

import android.content.Context;

import com.belrito.base.view.BelritoTextView;

import app.analytics.AppUtils;
import app.model.FontWeight;
import app.model.VariantInfo;

/**
 * R8 outlines of the app: the font of a weight set on a text view; a variant's value added to a
 * text of variant values, after a separator.
 */
public final class a_2 {
    private a_2() {
    }

    public static void c(StringBuilder builder, String separator, VariantInfo variant) {
        builder.append(separator);
        builder.append(variant.value);
    }

    /** The typeface is looked up with the first context and set with the second. */
    public static void b(FontWeight weight, Context context, BelritoTextView view, Context viewContext) {
        // weight.toString() must be one of the names AppUtils.getFont knows (bold, medium, light);
        // any other name falls back to the default typeface.
        view.setFont(viewContext, AppUtils.getFont(context, weight.toString()));
    }
}
