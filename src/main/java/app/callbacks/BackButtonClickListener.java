package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonReviewListActivity;

import app.analytics.AppDialogs;

/**
 * Mode 0 and 1 go back from their screens; any other mode closes the dialog holder's dialog.
 */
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
                boolean visible = CommonBasketActivity.S;
                basket.onBackPressed();
                break;
            case 1:
                CommonReviewListActivity reviews = (CommonReviewListActivity) target;
                int code = CommonReviewListActivity.D;
                reviews.onBackPressed();
                break;
            default:
                AppDialogs dialog = (AppDialogs) target;
                dialog.builder.dialog.dismiss();
                break;
        }
    }
}
