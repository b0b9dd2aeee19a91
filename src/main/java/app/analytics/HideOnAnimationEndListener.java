package app.analytics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Hides the Lottie view when its animation ends; an infinitely repeating animation never reaches
 * this.
 */
public class HideOnAnimationEndListener extends AnimatorListenerAdapter {

	public final LottieAnimationView animationView;

	public HideOnAnimationEndListener(LottieAnimationView animationView) {
		this.animationView = animationView;
	}

	/**
	 * <p>Notifies the end of the animation. This callback is not invoked
	 * for animations with repeat count set to INFINITE.</p>
	 *
	 * @param animation The animation which reached its end.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		animationView.setVisibility(View.GONE);
	}

	/**
	 * <p>Notifies the start of the animation.</p>
	 *
	 * @param animation The started animation.
	 */
	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
	}
}
