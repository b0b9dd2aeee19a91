/*
 * When the showcase animation ends, hides the animation view and clears the activity's isAnimating
 * flag; start and repeat are ignored.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonShowcaseUrlActivity;

import app.animator.Response2;

public class ShowcaseUrlListener implements Response2.AnimationListener {
    public final CommonShowcaseUrlActivity activity;

    public ShowcaseUrlListener(CommonShowcaseUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Response2 animation) {

    }

    @Override
    public void onAnimationEnd(Response2 animation) {
        this.activity.animationView.setVisibility(View.GONE);
        this.activity.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Response2 animation) {

    }
}
