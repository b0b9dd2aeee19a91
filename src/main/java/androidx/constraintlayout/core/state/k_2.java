package androidx.constraintlayout.core.state;

import android.content.res.Resources;
import android.widget.TextView;

/** R8 outline of the app: a string resource set as a view's text. */
public final class k_2 {
    private k_2() {
    }

    public static void c(Resources resources, int stringId, TextView view) {
        view.setText(resources.getString(stringId));
    }
}
