package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * WebViewClient that follows the checkout steps shown in the address screen's web view.
 */
public class CheckoutWebViewClient extends WebViewClient {

    /** Activity whose checkout web view this client watches. */
    public final CommonChooseAdressActivity activity;

    public CheckoutWebViewClient(CommonChooseAdressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Only the payment and shipping-method steps clear the loading overlay.
        if (url.contains("step=payment") || url.contains("step=shipping_method")) {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.onCheckoutStepChanged("");
        } else if (url.contains("step=contact_information")) {
            ValueCallback<String> valueCallback = new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    // The callback comes from the web view, so the UI work is posted to the UI
                    // thread.
                    activity.runOnUiThread(new androidx.core.widget.c_2(activity, 1));
                }
            };

            // Selects the pickup delivery option on the contact information step
            String js = "document.querySelector(\"#checkout_id_delivery-pickup\")." +
                    "click()";
            // The result of the click script is ignored; the callback only triggers the follow-up
            // work.
            activity.webView.evaluateJavascript(js, valueCallback);
        }
        // The base class is called last, after the step checks.
        super.onPageFinished(view, url);
    }

    /** The page-step callback of a client, from which ValueCallbackAdapter goes on. */
    public static final class CheckoutWebViewCallback {
        public final CheckoutWebViewClient this$0;

        public CheckoutWebViewCallback(CheckoutWebViewClient client) {
            this.this$0 = client;
        }
    }
}
