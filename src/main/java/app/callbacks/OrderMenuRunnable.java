/*
 * Runnable that opens the orders screen, or the login screen when no customer is logged in. The
 * menu id comes from the MenuItem only when withMenu is set. It goes as an extra to login, tagged
 * with from "order", or to replaceFragment with the sort index when the order fragment is put into
 * the activity's container.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.fragment.BaseFragment;

import java.util.Objects;

import app.analytics.AppUtils;
import app.model.MenuItem;
import com.belrito.R;

public final class OrderMenuRunnable implements Runnable {
    public final ThemeBaseActivity activity;
    public final boolean withMenu;
    public final MenuItem menu;
    public final Context context;
    public final Short sortIndex;

    public OrderMenuRunnable(ThemeBaseActivity activity, boolean withMenu, MenuItem menu, Context context, Short sortIndex) {
        this.activity = activity;
        this.withMenu = withMenu;
        this.menu = menu;
        this.context = context;
        this.sortIndex = sortIndex;
    }

    @Override
    public final void run() {
        ThemeBaseActivity instance = activity;
        boolean needMenu = withMenu;
        MenuItem item = menu;
        Context ctx = context;
        Short sort = sortIndex;
        int id = ThemeBaseActivity.o;
        Objects.requireNonNull(instance);

        // With withMenu false the menu item is never read, so it may be null, and menuId is then
        // null too.
        String menuId = needMenu ? item.getValidId() : null;
        BelritoApplication app = BelritoApplication.instance;
        // Boolean.TRUE.equals treats a null customerLoggedIn as logged out, so null leads to the
        // login screen.
        if (!Boolean.TRUE.equals(app.customerLoggedIn)) {
            Intent intent = new Intent(ctx, CommonLoginActivity.class);
            intent.putExtra("from", "order");
            intent.putExtra("menuId", menuId);
            instance.startActivity(intent);
        } else {
            BaseFragment fragment = AppUtils.createFragment("order", false, instance, null);
            instance.replaceFragment(R.id.container, instance, fragment, menuId, sort);
        }
    }
}
