/*
 * Called after every global layout, it copies the summary bar's height into the detail scroll
 * view's bottom padding and keeps the other three paddings.
 */
package callback;

import android.view.ViewTreeObserver;

import com.belrito.theme1.activity.Theme1ProductDetailActivity;

/**
 * The product summary bar lies over the bottom of the scrolling detail: after each layout the
 * detail's bottom padding follows the bar's height, so its end is not hidden under the bar.
 */
public final class SummaryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Theme1ProductDetailActivity activity;

    public SummaryLayoutListener(Theme1ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Either view may be absent, in which case nothing is done.
        if (activity.getSummaryLy() == null || activity.getDetailScroll() == null) return;
        int height = activity.getSummaryLy().getHeight();
        // The padding is set only when it differs, so a layout pass that changes nothing does not
        // set it again. A bar 120 px tall over a padding of 0 gives a bottom padding of 120.
        if (activity.getDetailScroll().getPaddingBottom() != height) {
            activity.getDetailScroll().setPadding(activity.getDetailScroll().getPaddingLeft(),
                    activity.getDetailScroll().getPaddingTop(), activity.getDetailScroll().getPaddingRight(), height);
        }
    }
}
