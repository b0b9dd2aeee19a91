/*
 * Ties the end of a page fragment's animation to leaving the loading state. On end it hides the
 * loading view and clears isLoading; start, repeat and cancel do nothing.
 */
package app.callback;

import android.view.View;

import com.belrito.base.fragment.CommonPageFragment;

import android.animation.Animator;

public class PageAnimationListener implements Animator.AnimatorListener {

    public final CommonPageFragment fragment;

    public PageAnimationListener(CommonPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    /**
     * Android calls onAnimationEnd after a cancel as well, so a cancelled animation still hides
     * the loading view.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        this.fragment.loadingView.setVisibility(View.GONE);
        this.fragment.isLoading = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
