/*
 * Relays WebView page-load start and finish events to the footer detail fragment. At each event it
 * runs a task on the fragment's activity UI thread, then lets WebViewClient do its default
 * handling.
 */
package app.callback;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.base.fragment.CommonFooterDetailFragment;

public class FooterWebViewClient extends WebViewClient {

    public final CommonFooterDetailFragment fragment;

    public FooterWebViewClient(CommonFooterDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The check skips the UI task when the fragment is detached; the superclass call runs
        // either way.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new com.google.android.exoplayer2.ui.c0_2(this, 6));
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Same detached-fragment guard as onPageFinished.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().runOnUiThread(new androidx.core.view.k_2(this, 4));
        }
        super.onPageStarted(view, url, favicon);
    }
}
