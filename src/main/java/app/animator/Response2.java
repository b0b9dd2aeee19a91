package app.animator;

import android.animation.Animator;

/**
 * One run of a view animation (see app.animation.Transitions), handed to its listener.
 */
public class Response2 {
    public final Animator animator;

    public Response2(Animator animator) {
        this.animator = animator;
    }

    /** Hears the start, end and cancel of an animation. */
    public interface AnimationListener {
        void onAnimationStart(Response2 transition);

        void onAnimationEnd(Response2 transition);

        /** Nothing by default: listeners that only care about the start and end need not hear it. */
        default void onAnimationCancel(Response2 transition) {
        }

        /** A repeat of the animation; nothing by default. */
        default void onAnimationRepeat(Response2 transition) {
        }
    }
}
