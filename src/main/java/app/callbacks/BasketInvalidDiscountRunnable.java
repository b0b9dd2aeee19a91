/*
 * Applies the result of a discount request to the basket screen. Progress is hidden and totals
 * refreshed first in every case. Success hides the discount row and reloads the basket. Failure,
 * depending on clearCache, either clears stored IdRecord data and reloads, or shows an
 * invalid-discount alert.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;

import app.analytics.AppDialogs;
import app.model.IdRecord;
import com.belrito.R;
import com.belrito.R;
import io.realm.Realm;

public final class BasketInvalidDiscountRunnable implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean success;
    public final boolean clearCache;
    public final Object[] params;

    public BasketInvalidDiscountRunnable(CommonBasketActivity activity, boolean success, boolean clearCache, Object[] params) {
        this.activity = activity;
        this.success = success;
        this.clearCache = clearCache;
        this.params = params;
    }

    @Override
    public void run() {
        CommonBasketActivity act = activity;
        boolean s = success;
        boolean cache = clearCache;
        Object[] p = params;

        act.progressLayout.setVisibility(View.GONE);
        act.updateTotals();

        if (s) {
            act.discountLayout.setVisibility(View.GONE);
            act.reloadBasket();
        } else {
            if (cache) {
                // Drop all stored IdRecord rows in one transaction, then reload
                io.realm.Realm realm = Realm.getDefaultInstance();
                // Realm forbids nested transactions, so any transaction already open is committed
                // before beginTransaction.
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.beginTransaction();
                realm.g();
                realm.p.g(IdRecord.class).e();
                realm.commitTransaction();
                // The reload follows the commit, so it runs once the deletion is stored.
                act.reloadBasket();
            } else {
                String message;
                // Any non-empty array supplies the message through a direct String cast, so a null
                // first element gives a null message. Only a null or empty array uses the generic
                // error.
                if (p != null && p.length > 0) {
                    message = (String) p[0];
                } else {
                    message = act.getString(R.string.ann_error_has_occured);
                }

                new AppDialogs(act).showAlertDialog(
                        R.drawable.warning_icon,
                        act.getString(R.string.application_alert_title_invalid_discount)
                                .toUpperCase(),
                        message,
                        act.getString(R.string.button_title_ok)
                                .toUpperCase(),
                        null,
                        false
                );
            }
        }
    }
}
