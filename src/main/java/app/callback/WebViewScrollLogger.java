/*
 * Writes a fixed debug log line each time the observed web view reports a scroll change, whatever
 * the offsets are.
 */
package app.callback;

import android.util.Log;

import com.belrito.base.fragment.CommonFooterDetailFragment;
import com.belrito.base.view.ObservableWebView;

public class WebViewScrollLogger implements ObservableWebView.OnScrollChangedCallback {

    public WebViewScrollLogger(CommonFooterDetailFragment fragment) {
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Log.d("TESTSCROLLFOOTER", "onScroll: YESS");

    }
}
