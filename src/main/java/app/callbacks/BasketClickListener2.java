/*
 * One click-listener class serves three unrelated taps. The mode picks the action and decides how
 * the two Object arguments are cast. Mode 0 sends a mutation built around a basket item's id. Mode
 * 1 closes a dialog and runs an action after a delay. Any other mode opens a search filter from a
 * showcase item. A mode that does not match its argument types fails with ClassCastException at
 * click time.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import app.view.GraphCall;
import app.view.GraphClient;
import app.view.ApiModels;
import graphcall.RealGraphCall;
import app.callback.ShopifyResponseHandler;
import app.graphql.EntityId;
import app.model.ShowcaseItem;
import com.belrito.R;
import app.results.ResultCallback;
import app.shopify.RemoveGiftCardTask;
import app.tasks.DelayedRunnable;

public final class BasketClickListener2 implements View.OnClickListener {
    /**
     * Mode 0 expects (CommonBasketActivity, ApiModels.CharacterNode). Mode 1 expects (AppDialogs,
     * Runnable). Any other value expects (ViewGroup, ShowcaseItem).
     */
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;

    public BasketClickListener2(Object firstArg, Object secondArg, int mode) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CommonBasketActivity activity = (CommonBasketActivity) firstArg;
                ApiModels.CharacterNode item = (ApiModels.CharacterNode) secondArg;
                activity.loadingView.setVisibility(View.VISIBLE);
                EntityId entityId = item.getId();
                ResultCallback callback = new ResultCallback(activity, 1);
                // The failure paths reach the same ResultCallback that the request task receives.
                // Offline passes the no-internet message, and a null checkout passes no arguments.
                if (!AppUtils.isNetworkConnected(activity)) {
                    callback.onResult(false, new Object[]{BelritoApplication.instance.getResources().getString(R.string.application_alert_message_no_internet_content)});
                } else {
                    if (BelritoApplication.instance.checkout == null) {
                        callback.onResult(false, new Object[0]);
                    } else {
                        GraphClient client = BelritoApplication.instance.getGraphClient();
                        ApiModels.NetworkRequest request = ApiModels.buildMutation(AppUtils.getContextDirectives(), new ShopifyResponseHandler(entityId));
                        GraphCall call = client.mutateGraph(request);
                        // The task gets the request, the callback and the item's id, so the id is
                        // available again when the response arrives.
                        RemoveGiftCardTask task = new RemoveGiftCardTask(request, callback, entityId);
                        ((RealGraphCall) call).enqueue(task);
                    }
                }
                break;
            }
            case 1: {
                AppDialogs dialogs = (AppDialogs) firstArg;
                Runnable action = (Runnable) secondArg;
                dialogs.dialogBuilder.dialog.dismiss();
                // A Handler made with no arguments is bound to the calling thread's Looper. The
                // wrapped action therefore runs on that thread about 500 ms after the dialog is
                // dismissed.
                new Handler().postDelayed(new DelayedRunnable(action, 3), 500);
                break;
            }
            default: {
                ViewGroup container = (ViewGroup) firstArg;
                ShowcaseItem item = (ShowcaseItem) secondArg;
                // Only the item's notes, or an empty value as the getter's name implies, are
                // passed as filter input. The four middle arguments are left null.
                AppUtils.openSearchFilter(container.getContext(), item.getNotesOrEmpty(), null, null, null, null, "SHOWCASE");
                break;
            }
        }
    }
}
