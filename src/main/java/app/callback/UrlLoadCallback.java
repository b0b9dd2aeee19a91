/*
 * AnimatorListener that hides the URL fragment's loading view and clears its isLoading flag when
 * an animation ends; start, repeat and cancel are ignored.
 */
package app.callback;

import android.view.View;

import com.belrito.base.fragment.CommonUrlFragment;

import android.animation.Animator;

// Hides the loading view once the task has finished
public class UrlLoadCallback implements Animator.AnimatorListener {
    public final CommonUrlFragment fragment;

    public UrlLoadCallback(CommonUrlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator task) {

    }

    @Override
    public void onAnimationRepeat(Animator task) {

    }

    @Override
    public void onAnimationEnd(Animator task) {
        fragment.loadingView.setVisibility(View.GONE);
        fragment.isLoading = false;
    }

    /**
     * A cancelled animation still gets onAnimationEnd from Animator, so the loading view is hidden
     * on cancel too.
     */
    @Override
    public void onAnimationCancel(Animator task) {
    }
}
