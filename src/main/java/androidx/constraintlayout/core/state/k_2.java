/*
 * c looks up a string resource and sets it as a TextView's text. b calls writer.field four times
 * with the given names, in argument order.
 */
package androidx.constraintlayout.core.state;

import android.content.res.Resources;
import android.widget.TextView;

/** R8 outlines of the app: a string resource set as a view's text; four fields of a query. */
public final class k_2 {
    private k_2() {
    }

    public static void c(Resources resources, int stringId, TextView view) {
        // getString throws Resources.NotFoundException for an unknown id, so stringId must name an
        // existing string.
        view.setText(resources.getString(stringId));
    }

    /** R8 outline of the app: four fields of a query. */
    public static void b(gql.ScalarTypeAdapters writer, String first, String second, String third, String fourth) {
        writer.field(first);
        writer.field(second);
        writer.field(third);
        writer.field(fourth);
    }
}
