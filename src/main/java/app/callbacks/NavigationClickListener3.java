/*
 * Click handler whose kind picks the action: 0 and 1 back out of the blog article or showcase URL
 * screen, and any other value reports a selection to the shipping fragment's listener.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.fragment.CommonShippingFragment;

public final class NavigationClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                BlogArticleDetailActivity self = (BlogArticleDetailActivity) this.target;
                self.onBackPressed();
                return;
            }
            case 1: {
                CommonShowcaseUrlActivity self = (CommonShowcaseUrlActivity) this.target;
                self.onBackPressed();
                return;
            }
            default: {
                CommonShippingFragment commonShippingFragment = (CommonShippingFragment) this.target;
                // Null is passed as the selected item, so the listener must accept a null item.
                commonShippingFragment.listener.onItemSelected(null);
                return;
            }
        }
    }
}
