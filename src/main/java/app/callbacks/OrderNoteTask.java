/*
 * Runnable with two roles chosen by action. For 0, it ends an order note save: it hides the
 * loading view, then closes the note screen with RESULT_OK on success, or shows a warning with the
 * returned or a generic message. For any other value, it records the currency code on failure and
 * resyncs favourites.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import com.belrito.base.activity.CommonOrderNoteActivity;

import app.analytics.AppDialogs;
import app.model.AppSetting;
import com.belrito.R;
import app.shopify.AppSession;

public final class OrderNoteTask implements Runnable {
    public final int action;
    public final Object target;
    public final boolean success;
    public final Object data;

    public OrderNoteTask(Object target, boolean success, Object data, int action) {
        this.action = action;
        this.target = target;
        this.success = success;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                CommonOrderNoteActivity activity = (CommonOrderNoteActivity) target;
                boolean success = this.success;
                Object[] data = (Object[]) this.data;

                activity.loadingView.setVisibility(View.GONE);
                if (success) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    String error = "";
                    if (data != null && data.length > 0 && data[0] != null) {
                        // The first result, when present, is the message shown, and the OK label
                        // is upper-cased.
                        error = (String) data[0];
                    } else {
                        error = activity.getString(R.string.ann_error_has_occured);
                    }
                    new AppDialogs(activity).showWarningDialog(error,
                            activity.getString(R.string.button_title_ok).toUpperCase(), null, false);
                }

                break;
            }
            default:
                AppSession session = (AppSession) target;
                boolean success = this.success;
                String data = (String) this.data;

                // Only a failed outcome saves data as the selected currency code; syncFavorites
                // runs in both cases.
                if (!success) {
                    AppSetting.saveSelectedCurrencyCode(data);
                }

                session.syncFavorites();
                break;
        }
    }
}
