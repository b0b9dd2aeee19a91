package app.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.base.view.BelritoEditText;

import com.belrito.R;

/**
 * Focus listener that recolours a review text field and its frame. Gaining focus sets the hint
 * colour and the frame background, and losing focus sets only the frame background, to the divider
 * colour.
 */
public final class ReviewFocusListener implements View.OnFocusChangeListener {
    public final CommonCreateReviewListActivity activity;
    public final BelritoEditText input;
    public final FrameLayout frame;

    public final void onFocusChange(View view, boolean hasFocus) {
        CommonCreateReviewListActivity reviewActivity = this.activity;
        EditText editText = this.input;
        FrameLayout frameLayout = this.frame;
        // The view argument is not used; the field and frame captured at construction are the ones
        // recoloured.
        if (hasFocus) {
            editText.setHintTextColor(reviewActivity.getResources().getColor(R.color.color_34));
            frameLayout.setBackgroundColor(reviewActivity.getResources().getColor(R.color.color_59));
        } else {
            frameLayout.setBackgroundColor(reviewActivity.getResources().getColor(R.color.base_divider));
        }

    }

    /**
     * The activity, field and frame are held for as long as the listener exists, so they stay
     * referenced while the field keeps the listener.
     */
    public ReviewFocusListener(CommonCreateReviewListActivity activity, BelritoEditText input, FrameLayout frame) {
        this.activity = activity;
        this.input = input;
        this.frame = frame;
    }
}
