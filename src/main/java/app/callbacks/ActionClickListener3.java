/*
 * Routes a click to one of five screen actions, chosen by the kind code given at construction, on
 * a target object whose class depends on that code. Kinds 0 to 3 each cast target to a fixed
 * activity or fragment, and any other value falls to the tab-bar menu. The caller must pair each
 * kind with the matching target type, or the cast throws at click time.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonPreviewWebViewActivity;
import com.belrito.base.activity.CommonWebCheckoutActivity;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.theme1.activity.Theme1MainTabbarActivity;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import io.realm.Realm;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Fixed per instance: 0 backs out of checkout, 1 opens a preview, 2 returns home, 3 picks an
     * address, and anything else opens the menu.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CommonCheckoutActivity self = (CommonCheckoutActivity) this.target;
                self.onBackPressed();
                return;
            }
            case 1: {
                // Starts a fresh copy of the preview screen from itself; the result handler must
                // match request code 1.
                CommonPreviewWebViewActivity commonPreviewWebViewActivity = (CommonPreviewWebViewActivity) this.target;

                Intent intent2 = new Intent(commonPreviewWebViewActivity, CommonPreviewWebViewActivity.class);
                intent2.putExtra("from", "create_push_notification");
                commonPreviewWebViewActivity.startActivityForResult(intent2, 1);
                return;
            }
            case 2: {
                // Back to the home screen, tagged "review" when a customer is stored
                CommonWebCheckoutActivity self = (CommonWebCheckoutActivity) this.target;

                Class intent = AppUtils.getActivityClass(AppUtils.getHomeMenuType(), true);
                Intent intent2 = new Intent(self, intent);

                io.realm.Realm realm = Realm.getDefaultInstance();
                Object customerSafe = UserSession.findUserInfo(realm);
                intent2.putExtra("from", customerSafe != null ? "review" : "order");

                self.startActivity(intent2);
                // Finishing after the start drops the web checkout from the back stack, so Back on
                // the home screen does not return to it.
                self.finish();
                return;
            }
            case 3: {
                CommonReviewFragment self = (CommonReviewFragment) this.target;
                // Clicks are ignored while the progress layout is visible, so no address screen
                // opens during loading; request code 200 tags the result.
                if (self.progressLayout.getVisibility() != View.VISIBLE) {
                    Intent intent2 = new Intent(
                            self.getActivity(),
                            CommonChooseAdressActivity.class
                    );
                    intent2.putExtra("from", "review");
                    self.startActivityForResult(intent2, 200);
                }
                return;
            }
            default: {
                Theme1MainTabbarActivity self = (Theme1MainTabbarActivity) this.target;
                AppUtils.openTabbarMenu(self.getActivityContext());
                return;
            }
        }
    }
}
