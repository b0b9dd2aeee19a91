package app.callback;

import android.view.View;

import com.belrito.base.fragment.CommonPageFragment;

import app.animation.Response2;

/**
 * Only the end of the animation matters: it hides the loading view and clears the loading flag.
 */
public class PageAnimationListener implements Response2.AnimationListener {

    public final CommonPageFragment fragment;

    public PageAnimationListener(CommonPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart(Response2 animation) {
    }

    @Override
    public void onRepeat(Response2 animation) {
    }

    @Override
    public void onEnd(Response2 animation) {
        this.fragment.loadingView.setVisibility(View.GONE);
        // Cleared after the view is hidden, so the fragment can start a new load.
        this.fragment.isLoading = false;
    }
}
