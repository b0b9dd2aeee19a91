/*
 * ValueCallback tied to a ShippingWebViewClient.Holder, reaching the shipping fragment through
 * holder.owner. On any value it shows the fragment's content. In the pickup flow it also shows the
 * checkout activity's progress layout, schedules a task one second later and passes the app's
 * checkout info to AppUtils.handleCheckoutInfo.
 */
package app.callback;

import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import app.analytics.AppUtils;

public class ShippingLoadCallback implements ValueCallback {
    public final ShippingWebViewClient.Holder holder;

    public ShippingLoadCallback(ShippingWebViewClient.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onReceiveValue(Object value) {
        CommonShippingFragment fragment = holder.owner.fragment;
        fragment.contentLayout.setVisibility(View.VISIBLE);
        if (fragment.isPickupFlow) {
            ((CommonCheckoutActivity) fragment.getActivity()).progressLayout.setVisibility(View.VISIBLE);
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the UI thread; the delay is 1000 ms.
            new Handler().postDelayed(new com.google.android.exoplayer2.ui.v_2(this, 3), 1000L);
            AppUtils.handleCheckoutInfo(BelritoApplication.instance.checkoutInfo);
        }
    }
}
