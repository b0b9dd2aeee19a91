/*
 * Small view helpers. a joins two strings; c looks up a string resource and sets it as a
 * TextView's text; b starts the given activity class with an explicit intent from the given
 * context.
 */
package androidx.appcompat.view;

import android.content.res.Resources;
import android.widget.TextView;

/** R8 outlines of the app: two texts joined; a string resource set as a view's text; a screen opened. */
public final class a_2 {
    private a_2() {
    }

    public static String a(String first, String second) {
        return first + second;
    }

    public static void c(Resources resources, int stringId, TextView view) {
        view.setText(resources.getString(stringId));
    }

    /** Opens the screen of activityClass from context. */
    public static void b(android.content.Context context, Class<?> activityClass) {
        context.startActivity(new android.content.Intent(context, activityClass));
    }
}
