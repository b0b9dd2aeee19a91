/*
 * Click listener that routes one click by the mode fixed at construction. Modes 0, 1 and 4 cast
 * the stored target to a basket, review-list or main activity and call its onBackPressed. Every
 * other mode treats the target as AppDialogs and dismisses the dialog held by its builder. Each
 * mode must be paired with a target of the matching type, or the cast in onClick throws
 * ClassCastException.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonReviewListActivity;
import com.belrito.theme1.activity.Theme1MainActivity;

import app.analytics.AppDialogs;

public final class BackButtonClickListener implements View.OnClickListener {
    // Selects which of the bundled actions onClick() performs.
    public final int mode;
    public final Object target;

    public BackButtonClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CommonBasketActivity basket = (CommonBasketActivity) target;
                boolean visible = CommonBasketActivity.isActive;
                basket.onBackPressed();
                break;
            case 1:
                CommonReviewListActivity reviews = (CommonReviewListActivity) target;
                int code = CommonReviewListActivity.D;
                reviews.onBackPressed();
                break;
            case 4:
                // The home screen's back button, shown over a product view, goes back one title.
                ((Theme1MainActivity) target).onBackPressed();
                break;
            // Modes 2, 3 and anything above 4 all land here; dialogBuilder and its dialog must
            // already exist, or dismiss() is reached through a null and throws
            // NullPointerException.
            default:
                AppDialogs dialog = (AppDialogs) target;
                dialog.dialogBuilder.dialog.dismiss();
                break;
        }
    }
}
