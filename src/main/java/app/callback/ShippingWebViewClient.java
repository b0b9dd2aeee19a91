/*
 * WebViewClient that reads the step query in each finished checkout URL for the shipping
 * fragment's WebView. On a contact-information page it runs a script that clicks the pickup
 * delivery option, and a Holder takes the result and posts a UI task. On a payment or
 * shipping-method page it hides the checkout activity's loading view and posts the shipping step
 * event. Page start and URL overriding keep the default WebViewClient behaviour.
 */
package app.callback;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import org.greenrobot.eventbus.EventBus;
import app.events.CheckoutStepEvent;

public class ShippingWebViewClient extends WebViewClient {
    public final CommonShippingFragment fragment;

    // Receives the result of clicking the pickup option on the contact information step
    public static class Holder implements ValueCallback {
        public final ShippingWebViewClient owner;

        public Holder(ShippingWebViewClient owner) {
            this.owner = owner;
        }

        @Override
        public void onReceiveValue(Object value) {
            // The script result can arrive after the fragment detaches; the UI task is posted only
            // while an activity is attached.
            if (owner.fragment.getActivity() != null)
                owner.fragment.getActivity().runOnUiThread(
                        new androidx.constraintlayout.helper.widget.a_2(this, 6));
        }
    }

    public ShippingWebViewClient(CommonShippingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            // Example: a URL with step=payment or step=shipping_method takes the else branch; one
            // with step=contact_information runs the script; any other URL only reaches super.
            if (!url.contains("step=payment") && !url.contains("step=shipping_method")) {
                if (url.contains("step=contact_information")) {
                    if (fragment.webView != null)
                        fragment.webView.evaluateJavascript(
                                "document.querySelector(\"#checkout_id_delivery-pickup\").click()",
                                new Holder(this));
                }
            } else {
                if (fragment.getActivity() == null) {
                    // Returning here skips super.onPageFinished as well as the step event.
                    return;
                }
                ((CommonCheckoutActivity) fragment.getActivity()).loadingView.setVisibility(View.GONE);
                EventBus.getDefault().post(new CheckoutStepEvent("shipping"));
            }
            // Any exception, including one from a null url, is swallowed, and super.onPageFinished
            // is then skipped.
            super.onPageFinished(view, url);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }
}
