/*
 * Reacts to FullscreenController's fullscreen changes for a URL fragment. Entering fullscreen sets
 * the window's FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON and hides the toolbar. Leaving clears both
 * flags, shows the toolbar again and zeroes the loading view's padding.
 */
package app.callback;

import android.view.View;
import android.view.WindowManager;

import com.belrito.base.fragment.CommonUrlFragment;

import app.analytics.FullscreenController;
import app.resources.R;

public class FullscreenCallback implements FullscreenController.Callback {
    public final CommonUrlFragment fragment;

    public FullscreenCallback(CommonUrlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFullscreenChanged(boolean success) {
        if (success) {
            // Full screen
            WindowManager.LayoutParams mWindowAttrs = fragment.getActivity().getWindow().getAttributes();
            mWindowAttrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN; // hide the status bar
            mWindowAttrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            fragment.getActivity().getWindow().setAttributes(mWindowAttrs);
            // A host activity without an R.id.toolbar view skips this step.
            if (fragment.getActivity().findViewById(R.id.toolbar) != null) {
                fragment.getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
            }
        } else {
            // getActivity() is used with no null check on either path, so the fragment must still
            // be attached.
            fragment.loadingView.setPadding(0, 0, 0, 0);
            // show the toolbar
            WindowManager.LayoutParams mWindowAttrs = fragment.getActivity().getWindow().getAttributes();
            // &= ~flag clears only that bit and leaves the other window flags as they were.
            mWindowAttrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            mWindowAttrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            fragment.getActivity().getWindow().setAttributes(mWindowAttrs);
            if (fragment.getActivity().findViewById(R.id.toolbar) != null) {
                fragment.getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            }
        }
    }
}
