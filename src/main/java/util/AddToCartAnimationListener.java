/*
 * Ties one view's visibility to an animator's run: attached as its listener, this shows the view
 * at start and takes it out of the layout at the end.
 */
package util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** The add-to-cart animation shows while it plays and goes when it ends. */
public final class AddToCartAnimationListener extends AnimatorListenerAdapter {
    public final View animationView;

    public AddToCartAnimationListener(View animationView) {
        this.animationView = animationView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the view takes no space between runs.
        animationView.setVisibility(View.GONE);
    }
}
