/*
 * Moves a list result onto the UI thread of a BaseListFragment's activity by wrapping it, the
 * target view and the progress flag in a ListBindRunnable.
 */
package app.callback;

import android.view.View;

import androidx.annotation.Nullable;

import com.belrito.base.fragment.BaseListFragment;

import app.shopify.ResultCallback;

public class FragmentUiCallback implements ResultCallback {
    public final BaseListFragment fragment;
    public final View view;
    public final boolean showProgress;

    public FragmentUiCallback(BaseListFragment fragment, View view, boolean showProgress) {
        this.fragment = fragment;
        this.view = view;
        this.showProgress = showProgress;
    }

    @Override
    public void onResult(boolean onComplete, @Nullable Object... results) {
        // A detached fragment has no activity, and the result is then dropped without being bound.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(
                    new ListBindRunnable(this, view, onComplete, results, showProgress));
        }
    }
}
