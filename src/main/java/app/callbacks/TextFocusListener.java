package app.callbacks;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.base.view.BelritoTextView;

import app.analytics.AppUtils;
import com.belrito.R;

/**
 * Focus listener for a review field's label and background drawable. On focus the label takes one
 * colour and AppUtils.setDrawableStroke gives the drawable a stroke of width 1 in the divider
 * colour, using the activity as context. On blur only the label colour changes back.
 */
public final class TextFocusListener implements View.OnFocusChangeListener {
    public final CommonCreateReviewListActivity activity;
    public final BelritoTextView label;
    public final Drawable background;

    /**
     * The view argument is not used; only the captured label and drawable are changed.
     */
    public final void onFocusChange(View view, boolean hasFocus) {
        CommonCreateReviewListActivity reviewActivity = this.activity;
        TextView textView = this.label;
        Drawable drawable = this.background;
        if (hasFocus) {
            textView.setTextColor(reviewActivity.getResources().getColor(R.color.color_59));
            AppUtils.setDrawableStroke(reviewActivity, drawable, reviewActivity.getResources().getColor(R.color.base_divider), 1);
        } else {
            textView.setTextColor(reviewActivity.getResources().getColor(R.color.color_34));
        }

    }

    /**
     * The drawable is passed by reference, so the stroke call acts on the same object given at
     * construction.
     */
    public TextFocusListener(CommonCreateReviewListActivity activity, BelritoTextView label, Drawable background) {
        this.activity = activity;
        this.label = label;
        this.background = background;
    }
}
