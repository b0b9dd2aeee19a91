/*
 * Receives a value from a WebView script and casts it to String, so any other type throws
 * ClassCastException. It then posts work to the UI thread of the activity that owns the enclosing
 * checkout callback.
 */
package app.callbacks;

import android.webkit.ValueCallback;

public class ValueCallbackAdapter implements ValueCallback {
    public final CheckoutWebViewClient.CheckoutWebViewCallback parentCallback;

    public ValueCallbackAdapter(CheckoutWebViewClient.CheckoutWebViewCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override public void onReceiveValue(Object o) {
        String value = (String) o;

        this.parentCallback.this$0.activity.runOnUiThread(new androidx.core.widget.d_2(this, 3));
    }
}
