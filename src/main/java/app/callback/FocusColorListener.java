/*
 * When a profile edit field gains focus, its label takes the gray text color and its container
 * takes the color_27 background, both read through the fragment's resources.
 */
package app.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.view.BelritoTextView;

import com.belrito.R;

public class FocusColorListener implements View.OnFocusChangeListener {
    public final CommonEditProfileFragment fragment;
    public final BelritoTextView label;
    public final FrameLayout container;

    public FocusColorListener(
            CommonEditProfileFragment fragment, BelritoTextView label, FrameLayout container) {
        this.fragment = fragment;
        this.label = label;
        this.container = container;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus changes nothing, so these colors stay until other code resets them.
        if (hasFocus) {
            label.setTextColor(fragment.getResources().getColor(R.color.base_gray_text_color));
            container.setBackgroundColor(fragment.getResources().getColor(R.color.color_27));
        }
    }
}
