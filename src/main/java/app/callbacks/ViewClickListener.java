/*
 * Click handler whose kind picks one of four actions: back out of language and currency selection,
 * clear the vendor filter, dismiss an AppDialogs dialog, or open the main menu drawer and log the
 * menu screen view.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.fragment.filters.FilterVendorTypeFragment;
import com.belrito.theme1.activity.Theme1MainActivity;

import app.analytics.AnalyticsTracker;
import app.analytics.AppDialogs;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CommonChooseLanguageAndCurrencyActivity target = (CommonChooseLanguageAndCurrencyActivity) this.target;
                target.onBackPressed();
                return;
            }
            case 1: {
                FilterVendorTypeFragment target = (FilterVendorTypeFragment) this.target;
                // Clearing the set alone does not redraw the list; notifyDataSetChanged makes the
                // adapter rebind every row.
                target.selectedVendors.clear();
                target.recyclerView.getAdapter().notifyDataSetChanged();
                return;
            }
            case 2: {
                AppDialogs target = (AppDialogs) this.target;
                // Dismisses the dialog held by the target's dialog builder.
                target.dialogBuilder.dialog.dismiss();
                return;
            }
            default: {
                Theme1MainActivity target = (Theme1MainActivity) this.target;
                // 8388611 is Gravity.START
                target.drawerLayout.openDrawer(8388611);
                // The screen view is tracked after the drawer starts opening, under the MENU page
                // type name.
                AnalyticsTracker.getInstance()
                        .trackScreen(
                                target,
                                AnalyticsTracker.PageType.MENU.toString()
                        );
                return;
            }
        }
    }
}
