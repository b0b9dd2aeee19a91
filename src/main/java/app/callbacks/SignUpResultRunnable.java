/*
 * A Runnable whose constructor fixes its mode. The activity constructor sets mode 0, which hides
 * the sign-up progress bar and, on success, finishes with RESULT_OK. The array constructor sets
 * mode 1, which on success posts a ClearSearchEvent on the default EventBus. That event carries
 * either a JSONObject or a predictive-search result taken from a GraphResponse.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;

import com.belrito.base.activity.CommonSignUpActivity;

import org.json.JSONObject;

import app.view.ApiModels;
import app.view.GraphResponse;
import app.events.ClearSearchEvent;
import app.model.AppSetting;

public final class SignUpResultRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CommonSignUpActivity activity = (CommonSignUpActivity) target;
                boolean flag = this.flag;
                activity.progressBar.setVisibility(View.GONE);
                // Without success the activity stays open and no result is set.
                if (flag) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            }
            default: {
                boolean flag = this.flag;
                Object[] args = (Object[]) target;
                if (flag) {
                    // A JSONObject in args[0] takes priority. Only when it is not a JSONObject,
                    // and Shopify filtering is enabled, is args[0] cast to GraphResponse, and a
                    // different type there throws ClassCastException.
                    if (args != null && args.length > 0 && args[0] instanceof JSONObject) {
                        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
                        ClearSearchEvent event = new ClearSearchEvent();
                        event.json = (JSONObject) args[0];
                        bus.post(event);
                    } else if( args != null && args.length > 0 && AppSetting.isShopifyFilterEnabled()) {
                        org.greenrobot.eventbus.EventBus e = org.greenrobot.eventbus.EventBus.getDefault();

                        ClearSearchEvent event = new ClearSearchEvent();
                        GraphResponse apiResponse = (GraphResponse)args[0];
                        // Only the predictiveSearch entry of the response data is copied, so the
                        // event's json field stays unset on this path.
                        event.predictiveSearch = (ApiModels.PredictiveSearchResult) apiResponse.data.responseData.get("predictiveSearch");
                        e.post(event);
                    }
                }
                break;
            }
        }
    }

    public SignUpResultRunnable(CommonSignUpActivity target, boolean flag) {
        this.mode = 0;
        this.target = target;
        this.flag = flag;
    }

    public SignUpResultRunnable(boolean flag, Object[] target) {
        this.mode = 1;
        this.flag = flag;
        this.target = target;
    }
}
