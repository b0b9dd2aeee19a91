/*
 * Serves three callbacks, chosen by the kind field and the type of target. As an auth callback, it
 * treats the target as a review fragment and runs either a result task or an error display task on
 * that fragment's activity UI thread, passing the result array and 2. As a listener-set event,
 * kind 0 reports the target player state's playback state; any other kind passes the target event
 * time to the DRM-keys-removed callback. As a tab listener, only kind 3 does anything.
 */
package app.callback3;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.theme1.activity.Theme1MainTabbarActivity;
import com.belrito.base.view.ShopneyTabbar;

import app.shopify.AuthCallback;
import app.task.UiResultTask;
import app.ui.ErrorDisplayTask;
import com.google.android.exoplayer2.util.ListenerSet;

public final class OnTabSelectedListener implements ListenerSet.Event, AuthCallback, ShopneyTabbar.TabListener {
    public final int kind;
    public final Object target;

    public OnTabSelectedListener(Object target , int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(boolean result, Object[] whatever) {
        CommonReviewFragment eligibleFrag =
                (CommonReviewFragment) target;
        if (result) {
            // A fragment no longer attached has no activity, so the outcome is dropped; each
            // branch checks this separately before posting.
            if(eligibleFrag.getActivity() != null){
                eligibleFrag.getActivity().runOnUiThread(new UiResultTask(eligibleFrag,whatever,2));
            }
        } else {
            if(eligibleFrag.getActivity() != null){
                eligibleFrag.getActivity().runOnUiThread(new ErrorDisplayTask(eligibleFrag,whatever,2));
            }

        }
    }
    @Override
    public void invoke(Object listener) {
        // The target's type must match the kind, or the cast in the chosen branch throws
        // ClassCastException.
        switch(kind){
            case 0:
            {
                final PlayerState state = (PlayerState) target;
                ((Player.Listener) listener).onPlaybackStateChanged(state.playbackState);
                break;
            }
            default:
            {
                final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                // The shrunk name (p) can't be traced to one EventTime-only callback; this assumes
                // onDrmKeysRemoved (o, its neighbour, is taken as onDrmKeysRestored in CompletionListener).
                ((AnalyticsListener) listener).onDrmKeysRemoved(eventTime);
                break;
            }
        }
    }

    /**
     * Kind 3: the tab bar of the tab-bar home screen (target) was tapped; the screen opens that
     * tab's menu entry.
     */
    @Override
    public void onTabSelected(int position) {
        if (kind == 3) {
            ((Theme1MainTabbarActivity) target).openMenuAt(position, null, false, null);
        }
    }
}
