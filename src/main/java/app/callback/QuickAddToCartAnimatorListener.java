/*
 * Keeps the quick-add sheet's add-to-cart button disabled while its animation runs. When the
 * animation ends it re-enables the button, hides the animation view and dismisses the sheet.
 */
package app.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;

public class QuickAddToCartAnimatorListener extends AnimatorListenerAdapter {
    public final QuickAddToCartBottomSheetFragment fragment;

    public QuickAddToCartAnimatorListener(QuickAddToCartBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Any exception in these steps is caught and ignored, and the steps after the failing one
        // are skipped.
        try {
            fragment.addToCartButton.setEnabled(true);
            fragment.animationView.setVisibility(View.GONE);
            fragment.dismiss();
        } catch (Exception ex) {}
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        fragment.addToCartButton.setEnabled(false);
    }
}
