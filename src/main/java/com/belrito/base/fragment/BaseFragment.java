/*
 * Keeps a reference to the last Activity the fragment was attached to and uses it whenever the
 * fragment's own getActivity or getContext returns null, for example after a detach. The other
 * context getters are just other names for getHostContext.
 */
package com.belrito.base.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * The base of the app's fragments: keeps the activity it was attached to, so that callbacks that
 * arrive after a detach still have a context to show a dialog in.
 */
public class BaseFragment extends Fragment {
    private Activity hostActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is stored; any other context leaves the earlier value in place.
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
    }

    /** The activity the fragment is (or was last) attached to. */
    public Activity getHostActivity() {
        // The live activity takes priority; the stored one is used only while getActivity is null,
        // and it is itself null if the fragment has never been attached to an Activity.
        return getActivity() != null ? getActivity() : hostActivity;
    }

    /** The context of the activity the fragment is (or was last) attached to. */
    public Context getHostContext() {
        return getContext() != null ? getContext() : hostActivity;
    }

    /** Other names of {@link #getHostContext()}. */
    public Context getFragmentContext() {
        return getHostContext();
    }

    public Context getCurrentContext() {
        return getHostContext();
    }

    public Context activityContext() {
        return getHostContext();
    }
}
