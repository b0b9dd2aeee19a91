/*
 * Forwards the result of an account deletion call to the UI thread as a
 * ProfileDeletionResultRunnable.
 */
package app.callback;

import com.belrito.base.fragment.CommonProfileFragment;

import app.shopify.ResultCallback;

/**
 * Callback handler to refresh the fragment in delete account.
 */
public final class ProfileResultCallback implements ResultCallback {
    public final CommonProfileFragment fragment;

    public ProfileResultCallback(CommonProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, Object[] extra) {
        CommonProfileFragment refreshable = fragment;
        // The extra array is ignored. If the fragment is no longer attached to an activity, the
        // result is dropped.
        if (refreshable.getActivity() != null) {
            refreshable.getActivity().runOnUiThread(new ProfileDeletionResultRunnable(refreshable, success));
        }
    }
}
