/*
 * Runnable with two jobs chosen by type: 0 opens the target string as a URL, and any other value
 * rebuilds the main activity's menu.
 */
package app.shopify;

import com.belrito.theme1.activity.Theme1MainActivity;

import java.util.Objects;

import app.adapter.MenuAdapter;
import app.analytics.AppUtils;
import app.model.MenuItem;

public final class MainActivityUiRunnable implements Runnable {
    public final int type;
    public final Object target;

    public MainActivityUiRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                // The application context is used here, not an activity.
                AppUtils.openUrl(AppSession.appContext, (String) target);
                return;
            default:
                // Every non-zero type expects target to be a Theme1MainActivity, so a wrong type
                // value fails with a ClassCastException.
                Theme1MainActivity theme1MainActivity = (Theme1MainActivity) target;
                int defaultPosition = Theme1MainActivity.DEFAULT_POSITION;
                Objects.requireNonNull(theme1MainActivity);
                // A new adapter is bound each run, which discards any selection the previous
                // adapter held.
                theme1MainActivity.menuAdapter = new MenuAdapter(theme1MainActivity, theme1MainActivity.menuItems);
                theme1MainActivity.menuList.setAdapter(theme1MainActivity.menuAdapter);
                // menuItems must not be empty, because both this check and the click below read
                // index 0.
                if (theme1MainActivity.menuItems.get(0) instanceof MenuItem) {
                    MenuItem menuItem = (MenuItem) theme1MainActivity.menuItems.get(0);
                    Objects.requireNonNull(menuItem);
                    if (io.realm.RealmObject.Ee(menuItem)) {
                        MenuAdapter menuAdapter = theme1MainActivity.menuAdapter;
                        menuAdapter.selectedId = ((MenuItem) theme1MainActivity.menuItems.get(0)).getValidId();
                        menuAdapter.notifyDataSetChanged();
                    }
                }
                // Simulates a tap on the first row so the activity's normal item-click handling
                // loads that entry.
                theme1MainActivity.menuList.performItemClick(theme1MainActivity.menuList.getAdapter().getView(0, null, null), 0, theme1MainActivity.menuList.getAdapter().getItemId(0));
                return;
        }
    }
}
