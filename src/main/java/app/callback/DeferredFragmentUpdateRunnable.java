/*
 * Performs one of two deferred fragment updates, chosen by mode. Mode 0 takes loaded local pickup
 * options and reconciles them with the stored pickup selection on a CommonShippingFragment. Any
 * other mode renders loyalty HTML into a LoyaltyLionFragment's WebView when the load succeeded.
 * The target is stored as an Object and cast in run, so the fragment passed in must match the
 * mode.
 */
package app.callback;

import android.text.TextUtils;

import com.belrito.base.adapter.LocalPickUpAdapter;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;

import java.util.List;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.model.PickupOption;
import io.realm.Realm;

/**
 * Common class for fragment refresh.
 */
public final class DeferredFragmentUpdateRunnable implements Runnable {
    public final Object target;
    public final boolean success;
    public final Object[] args;
    public final int mode;

    /**
     * A mismatched pair, for example mode 0 with a LoyaltyLionFragment, throws ClassCastException
     * when run executes, not here.
     */
    public DeferredFragmentUpdateRunnable(BaseFragment fragment, boolean success, Object[] args, int mode) {
        this.mode = mode;
        this.target = fragment;
        this.success = success;
        this.args = args;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: // Local pickup options loaded
                CommonShippingFragment fragment = (CommonShippingFragment) this.target;
                boolean isSuccess = this.success;
                Object[] extra = this.args;
                // Runs only when the load succeeded and a list was returned; the first element
                // is the list of pickup options, which may be empty.
                if (isSuccess && extra != null && extra.length > 0) {
                    // When a handle is stored, the loop checks whether it is still offered.
                    // Example: stored handle "b" and options [a, c]: no match, so the selection is
                    // cleared, "a" is saved and the list is refreshed. If "b" is present, the
                    // selection stays as it is.
                    if (!TextUtils.isEmpty(AppUtils.getPickUpHandle())) {
                        boolean exists = false;
                        for (PickupOption pickupOption : (List<PickupOption>) extra[0]) {
                            if (pickupOption.getHandle().equals(AppUtils.getPickUpHandle())) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            // The selection is cleared before checking for emptiness, so an empty
                            // option list leaves no pickup selected.
                            AppUtils.clearPickupSelection();
                            if (!((List<PickupOption>) extra[0]).isEmpty()) {
                                AppUtils.savePickUpSelection(((List<PickupOption>) extra[0]).get(0));
                            }
                            fragment.pickupRecyclerView.getAdapter().notifyDataSetChanged();
                        }
                    } else if (!((List<PickupOption>) extra[0]).isEmpty()) {
                        AppUtils.savePickUpSelection(((List<PickupOption>) extra[0]).get(0));
                        fragment.pickupRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                    // In every successful case the adapter's list is replaced with the new options
                    // and refreshed. An earlier branch may already have notified once.
                    LocalPickUpAdapter adapter = (LocalPickUpAdapter) fragment.pickupRecyclerView.getAdapter();
                    adapter.pickupList = (List<PickupOption>) extra[0];
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                LoyaltyLionFragment lfragment = (LoyaltyLionFragment) this.target;
                if (this.success) {
                    // A successful load requires args[0] to hold the loyalty content String.
                    String html = AppUtils.buildLoyaltyHtml(lfragment.getCurrentContext(), (String) this.args[0]);
                    // The loyalty domain, with an https scheme, is the WebView base URL, so
                    // relative references in the built HTML resolve against that domain.
                    lfragment.webView.loadDataWithBaseURL("https://" + UserSession.getIntegrationSettings(Realm.getDefaultInstance()).getLoyaltyDomain(), html, "text/html; charset=utf-8", "UTF-8", null);
                }
                break;
        }
    }
}
