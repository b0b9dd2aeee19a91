/*
 * Implements WebChromeClient's custom-view hooks to swap the web page for a full-screen video view
 * and back. videoView doubles as the full-screen flag: onShowCustomView sets it, onHideCustomView
 * clears it, and onBackPressed routes the back key through the same hide path. The Callback is
 * optional and is told only after each switch completes.
 */
package app.analytics;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * The chrome client of the app's web pages that plays a page's video full screen: the video view
 * is shown in a container over the page while it plays full screen, and the callback hears when
 * full screen starts and ends (to hide or show the screen's bars).
 */
public class FullscreenController extends WebChromeClient {
    /** Hears full screen starting (true) and ending (false). */
    public interface Callback {
        void onFullscreenChanged(boolean fullscreen);
    }

    private final View pageView;
    private final ViewGroup videoContainer;
    /**
     * Non-null exactly while a video is shown; isFullscreen and both hide paths rely on this.
     */
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private Callback callback;

    /**
     * @param pageView       the page, hidden while a video plays full screen
     * @param videoContainer the container the full-screen video is shown in
     */
    public FullscreenController(View pageView, ViewGroup videoContainer) {
        this.pageView = pageView;
        this.videoContainer = videoContainer;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Whether a video plays full screen now. */
    public boolean isFullscreen() {
        return videoView != null;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        // A second show request while one is active is refused at once by telling its own callback
        // the view is hidden, so the first video stays.
        if (videoView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        videoView = view;
        videoViewCallback = customViewCallback;
        pageView.setVisibility(View.INVISIBLE);
        videoContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoContainer.setVisibility(View.VISIBLE);
        if (callback != null) {
            callback.onFullscreenChanged(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (videoView == null) {
            return;
        }
        // Reverses the show steps: remove the video, collapse the container with GONE, and make
        // the page visible again.
        videoContainer.removeView(videoView);
        videoContainer.setVisibility(View.GONE);
        pageView.setVisibility(View.VISIBLE);
        // The framework callback is told before the fields are cleared, and the listener only
        // after, so isFullscreen already reads false inside onFullscreenChanged(false).
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
        }
        videoView = null;
        videoViewCallback = null;
        if (callback != null) {
            callback.onFullscreenChanged(false);
        }
    }

    /** Leaves full screen if a video plays so; returns whether it did (for the back key). */
    public boolean onBackPressed() {
        if (videoView != null) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
