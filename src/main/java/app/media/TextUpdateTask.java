/*
 * A Runnable that switches on kind; only kind 2 has a body, so any other kind does nothing. It
 * sets view text, so it belongs on the UI thread. For kind 2, value must be the currency String or
 * the cast throws.
 */
package app.media;

import com.belrito.R;
import com.belrito.base.fragment.CommonReviewFragment;

import app.analytics.AppUtils;

/**
 * Merged UI task of the app; kind selects the body and target must match its cast.
 * Kind 2: the review step shows the price of the shipping option just loaded, in the given
 * currency ("free" when it costs nothing).
 */
public final class TextUpdateTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public TextUpdateTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            CommonReviewFragment fragment = (CommonReviewFragment) target;
            // The price is read from the fragment when the task runs, not when it is built. Zero
            // or a negative price shows the free label, while 4.5 goes to formatCurrency with the
            // given currency.
            if (fragment.shippingPrice > 0) {
                fragment.shippingPriceText.setText(AppUtils.formatCurrency(fragment.shippingPrice, (String) value));
            } else {
                fragment.shippingPriceText.setText(fragment.getString(R.string.checkout_title_review_free));
            }
        }
    }
}
