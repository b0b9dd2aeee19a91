/*
 * Click handler for review and product screens, chosen by kind. Kind 0 opens review creation for
 * the list's product, 1 moves the URL fragment's web view forward, and any other value runs the
 * variant add-to-cart action on the product detail screen.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.base.activity.CommonReviewListActivity;
import com.belrito.base.fragment.CommonUrlFragment;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import app.analytics.AppUtils;

public final class ReviewClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ReviewClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CommonReviewListActivity tmp = (CommonReviewListActivity) this.target;
                Intent intent2 = new Intent(tmp, CommonCreateReviewListActivity.class);
                intent2.putExtra("productId", tmp.productId);
                tmp.startActivity(intent2);
                return;
            }
            case 1: {
                CommonUrlFragment self = (CommonUrlFragment) this.target;
                // With no forward history the click does nothing.
                if (self.webView.canGoForward()) {
                    self.webView.goForward();
                    return;
                }
                return;
            }
            default: {
                Theme1ProductDetailActivity self = (Theme1ProductDetailActivity) this.target;
                // Passes the screen's add-to-cart and amount views, variant helper, animation,
                // scroll and background, plus the fixed string product_detail_page.
                AppUtils.handleVariantAction(
                        self,
                        self.getAddToCartTv(),
                        self.getProduct(),
                        self.getAmountTv(),
                        self.getVariantHelper(),
                        self.getAddToCartAnimation(),
                        self.getDetailScroll(),
                        self.getVariantBg(),
                        "product_detail_page"
                );
                return;
            }
        }
    }
}
