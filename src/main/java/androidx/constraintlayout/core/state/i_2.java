/*
 * a reads the display width in pixels from the context's resources; it follows the current
 * orientation.
 */
package androidx.constraintlayout.core.state;

import android.content.Context;

/** R8 outline of the app: the screen's width in pixels, the largest size an image is asked for. */
public final class i_2 {
    private i_2() {
    }

    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
