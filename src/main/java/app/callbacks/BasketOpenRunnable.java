/*
 * Runnable that passes its stored context, together with the class AppUtils.getActivityClass
 * returns for "basket", to a_2.b.
 */
package app.callbacks;

import android.content.Context;

import com.belrito.base.activity.ThemeBaseActivity;

import app.analytics.AppUtils;

public final class BasketOpenRunnable implements Runnable {

    public final Context context;

    public BasketOpenRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context ctx = context;
        int id = ThemeBaseActivity.o;
        androidx.appcompat.view.a_2.b(ctx, AppUtils.getActivityClass("basket", false));
    }
}
