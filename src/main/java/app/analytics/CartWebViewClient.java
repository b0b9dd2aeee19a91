/*
 * WebViewClient for the cart and checkout web page. It shows the progress bar while a page loads
 * and tints the back and forward buttons from the WebView's history. When a page finishes, it may
 * inject a scroll script, mark the Alipay step as handled, close the activity or re-fetch the
 * current order. Link clicks with non-network schemes go to the system, and when native navigation
 * is enabled, product, collection, login, register and blog links open app screens instead. The
 * state shared across these callbacks is redirectCount, alipayHandled, redirecting and
 * productHandles.
 */
package app.analytics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.belrito.BelritoApplication;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.ArrayList;

import app.api.ViewUtils;
import callback.CartCheckRunnable;
import events.CartRefreshEvent;
import com.belrito.R;
import app.shopify.ShopifyRequests;

public class CartWebViewClient extends WebViewClient {
	public static final int NO_FLAGS = 0;
	/**
	 * While true, notifyCartChanged posts no UI runnable and onPageFinished skips the order
	 * re-fetch.
	 */
	public boolean redirecting = false;
	public String cartUrl = "https://" + UserSession.findOptionSet(io.realm.Realm.getDefaultInstance()).domain + "/cart";
	/**
	 * Zero means the scroll script has not yet been injected since the last reset.
	 */
	public int redirectCount = 0;
	/**
	 * Set once the Alipay client page finishes; after that, alipays links skip the first branch of
	 * shouldOverrideUrlLoading.
	 */
	public boolean alipayHandled = false;
	public Activity activity;
	public ShopneyProgressBar progressBar;
	public ImageView backButton;
	public ImageView forwardButton;
	/**
	 * Passed both to the check that decides whether a link is opened natively and to the native
	 * product and collection screens.
	 */
	public ArrayList<String> productHandles = new ArrayList<>();
	public CartWebViewClient(Activity activity, ShopneyProgressBar progressBar, ImageView backButton
			, ImageView forwardButton, LinearLayout backlayout) {
		super();
		this.activity = activity;
		this.progressBar = progressBar;
		this.backButton = backButton;
		this.forwardButton = forwardButton;
	}

	/**
	 * Posts a CartRefreshEvent on the EventBus when checkout is ready; otherwise, unless
	 * redirecting is true, it runs a runnable built from this client on the UI thread.
	 */
	public final void notifyCartChanged() {
		if (UserSession.findConfig(io.realm.Realm.getDefaultInstance()).isCheckoutReady()) {
			org.greenrobot.eventbus.EventBus.getDefault().post(new CartRefreshEvent());
		} else if (!redirecting) {
			activity.runOnUiThread(new com.google.android.exoplayer2.ui.f0_2(this, 5));
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The bar shown in onPageStarted is hidden again here, whatever the page turns out to be.
		progressBar.setVisibility(View.GONE);

		// Reaching the payment-method step resets the counter, so the scroll script is injected
		// again on that page.
		if (url.contains("step=payment_method")) {
			redirectCount = 0;
		}

		if (redirectCount == 0) {
			String scrollSelector = UserSession.findConfig(io.realm.Realm.getDefaultInstance()).getScrollTarget();
			// A null or empty selector injects nothing and leaves the counter at zero.
			if (scrollSelector != null && !TextUtils.isEmpty(scrollSelector)) {
				String javaScript;
				// A leading "." marks a class name and scrolls to the first element with that
				// class; replaceFirst takes a regex, so "." drops the first character, turning
				// ".summary" into "summary". Any other selector is treated as an id with its first
				// "#" removed, so "#cart" becomes "cart".
				if (scrollSelector.startsWith(".")) {
					javaScript = "javascript:scrollTo(0,document.getElementsByClassName('"
							+ scrollSelector.replaceFirst(".", "")
							+ "')[0].offsetTop);";
				} else {
					javaScript = "javascript:scrollTo(0,document.getElementById('"
							+ scrollSelector.replaceFirst("#", "")
							+ "').offsetTop);";
				}
				view.loadUrl(javaScript);
				// The increment stops later page finishes from injecting again until the counter
				// is reset.
				redirectCount++;
			}
		}

		if (url.contains("https://mclient.alipay.com")) {
			alipayHandled = true;
			// Five seconds after the Alipay page finishes, a CartCheckRunnable built from this
			// client runs on this thread's looper.
			new Handler().postDelayed(new CartCheckRunnable(this, 3), 5000L);
		}

		// Only the exact cart URL matches, so a trailing slash or a query string does not close
		// the activity.
		if (url.equals(cartUrl)) {
			activity.finish();
		}

		if (url.contains("thank_you")) {
			// On the thank-you page, a runnable built from this client runs on the main thread
			// after two seconds.
			new Handler(Looper.getMainLooper()).postDelayed(new com.google.android.exoplayer2.ui.o0_2(this, 2), 2000L);
		} else if (BelritoApplication.instance.currentOrder != null && BelritoApplication.instance.currentOrder.getId() != null && !this.redirecting) {
			// Otherwise, if an order with an id is in progress and no redirect is under way, the
			// order node is fetched again and the result is passed to MainThreadRefreshCallback.
			ShopifyRequests.fetchNode(BelritoApplication.instance.currentOrder.getId(), new MainThreadRefreshCallback(this));
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);

		// Colors are chosen from the history as it stands when loading starts: color_26 when the
		// direction is available, base_selected when it is not.
		if (view.canGoBack()) {
			backButton.setColorFilter(ContextCompat.getColor(activity, R.color.color_26), PorterDuff.Mode.SRC_IN);
		} else {
			backButton.setColorFilter(ContextCompat.getColor(activity, R.color.base_selected), PorterDuff.Mode.SRC_IN);
		}
		if (view.canGoForward()) {
			forwardButton.setColorFilter(ContextCompat.getColor(activity, R.color.color_26), PorterDuff.Mode.SRC_IN);
		} else {
			forwardButton.setColorFilter(ContextCompat.getColor(activity, R.color.base_selected), PorterDuff.Mode.SRC_IN);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		// The first alipays deep link is opened with ACTION_VIEW; if startActivity throws, for
		// example because no app handles it, default handling takes over. A successful launch
		// falls through to the final super call.
		if (ViewUtils.urlContains(request, "alipays://platformapi/startApp") && !alipayHandled) {
			Uri alipay = request.getUrl();
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(alipay);
				activity.startActivity(intent);
			} catch (Exception e) {
				return super.shouldOverrideUrlLoading(view, request);
			}
		} else {
			// Any non-http(s) URL, such as tel: or mailto:, is handed to the system. The method
			// returns true even when the launch fails, so the WebView never tries to load the URL.
			if (!URLUtil.isNetworkUrl(request.getUrl().toString())) {
				Uri url = request.getUrl();
				Intent intent;
				try {
					intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(url);
					activity.startActivity(intent);
				} catch (Exception e) {
					return true;
				}
				return true;
			}

			// Rules are checked in order, so a URL with a products segment is opened as a product
			// even if it also contains "/blogs".
			if (UserSession.findConfig(io.realm.Realm.getDefaultInstance()).isNativeNavigationEnabled()) {
				if (AppUtils.hasPathSegment(request.getUrl(), "products") && !androidx.constraintlayout.core.a_2.d(request, productHandles)) {
					// The last path segment is used as the handle, so ".../products/blue-shirt"
					// opens "blue-shirt".
					String handle = request.getUrl().getLastPathSegment();
					AppUtils.openProduct(activity, handle, request.getUrl().toString(), productHandles, null, false);
					return true;
				} else if (AppUtils.hasPathSegment(request.getUrl(), "collections") && !androidx.constraintlayout.core.a_2.d(request, productHandles)) {
					String handle = request.getUrl().getLastPathSegment();
					AppUtils.openCollection(activity, handle, request.getUrl().toString(), productHandles, null, false);
					return true;
				} else if (ViewUtils.urlContains(request, "/account/login")) {
					AppUtils.openLogin(activity);
					return true;
				} else if (ViewUtils.urlContains(request, "/account/register")) {
					AppUtils.openRegister(activity);
					return true;
				} else if (ViewUtils.urlContains(request, "/blogs")) {
					AppUtils.openBlogLink(request.getUrl(), activity, false);
					return true;
				}
				// Links that match none of the native routes load in the WebView as usual.
				return super.shouldOverrideUrlLoading(view, request);
			}
		}
		return super.shouldOverrideUrlLoading(view, request);
	}
}
