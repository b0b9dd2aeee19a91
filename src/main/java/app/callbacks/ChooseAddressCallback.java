/*
 * A request callback for the address-choice screen. On any response it only makes the activity's
 * progress layout visible and reads nothing from the response.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;

import app.http.BaseRequestCallback;
import app.http.Response2;

public class ChooseAddressCallback extends BaseRequestCallback {

    public final CommonChooseAdressActivity activity;

    public ChooseAddressCallback(CommonChooseAdressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(final Response2 response) {
        activity.progressLayout.setVisibility(View.VISIBLE);
    }
}
