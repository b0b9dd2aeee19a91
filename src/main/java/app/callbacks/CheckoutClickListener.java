/*
 * Handles clicks for checkout-related screens, picking one of five actions from the kind code
 * fixed at construction. Each kind casts target to a different activity or fragment: 0 returns
 * home from checkout, 1 and 2 back out of filters or preview, 3 steps back in the web checkout,
 * and any other value opens shipping selection from the review fragment.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.CommonPreviewWebViewActivity;
import com.belrito.base.activity.CommonSelectShippingActivity;
import com.belrito.base.activity.CommonWebCheckoutActivity;
import com.belrito.base.fragment.CommonReviewFragment;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import io.realm.Realm;

public final class CheckoutClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CheckoutClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Back to the home screen, tagged "review" when a customer is stored
                CommonCheckoutActivity self = (CommonCheckoutActivity) this.target;

                Class intent = AppUtils.getActivityClass(AppUtils.getHomeMenuType(), true);
                Intent intent2 = new Intent(self, intent);

                io.realm.Realm realm = Realm.getDefaultInstance();
                Object customerSafe = UserSession.findUserInfo(realm);
                if (customerSafe != null) {
                    intent2.putExtra("from", "review");
                } else {
                    intent2.putExtra("from", "order");
                }
                self.startActivity(intent2);
                // Finishing removes the checkout screen, so the home activity replaces it rather
                // than stacking on top of it.
                self.finish();
                return;
            }
            case 1: {
                CommonFiltersActivity self = (CommonFiltersActivity) this.target;
                self.onBackPressed();
                return;
            }
            case 2: {
                CommonPreviewWebViewActivity self = (CommonPreviewWebViewActivity) this.target;
                self.onBackPressed();
                return;
            }
            case 3: {
                CommonWebCheckoutActivity commonWebCheckoutActivity = (CommonWebCheckoutActivity) this.target;
                // With no web history the click does nothing; it never closes the activity.
                if (commonWebCheckoutActivity.webView.canGoBack()) {
                    commonWebCheckoutActivity.webView.goBack();
                    return;
                }
                return;
            }
            default: {
                CommonReviewFragment self = (CommonReviewFragment) this.target;
                // Shipping selection opens only when no load is in progress, so taps during
                // loading start nothing; the result returns with request code 500.
                if (self.progressLayout.getVisibility() != View.VISIBLE) {
                    self.startActivityForResult(new Intent(
                                    self.getActivity(),
                                    CommonSelectShippingActivity.class
                            ),
                            500
                    );
                }
                return;
            }
        }
    }
}
