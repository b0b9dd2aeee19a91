package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.animator.Response2;

/**
 * Plays one of the view animations of daimajia's library (YoYo) on a view, with a duration in
 * milliseconds and an optional listener.
 */
public class Transitions {
    public final Techniques technique;
    private int duration = 1000;
    private Response2.AnimationListener listener;

    private Transitions(Techniques technique) {
        this.technique = technique;
    }

    public static Transitions with(Techniques technique) {
        return new Transitions(technique);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Transitions withListener(Response2.AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        YoYo.AnimationComposer composer = YoYo.with(technique).duration(duration);
        if (listener != null) {
            final Response2.AnimationListener target = listener;
            composer.withListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    target.onAnimationStart(new Response2(animation));
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    target.onAnimationEnd(new Response2(animation));
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    target.onAnimationCancel(new Response2(animation));
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    target.onAnimationRepeat(new Response2(animation));
                }
            });
        }
        composer.playOn(view);
    }
}
