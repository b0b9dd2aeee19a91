/*
 * Leaves page loading to the stock WebViewClient and keeps no reference to the pick-up activity it
 * receives.
 */
package app.callbacks;

public class PickUpWebViewClient extends android.webkit.WebViewClient {
    public PickUpWebViewClient(com.belrito.base.activity.CommonPickUpActivity commonPickUpActivity) {

    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
