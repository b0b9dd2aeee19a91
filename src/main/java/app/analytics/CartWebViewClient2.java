package app.analytics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrito.BelritoApplication;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.ArrayList;

import app.api.ViewUtils;
import org.greenrobot.eventbus.EventBus;
import app.callbacks.CheckoutTotalsUpdater;
import app.checkout.CartCallback;
import events.CartRefreshEvent;
import app.tasks.DelayedRunnable;
import app.shopify.ShopifyRequests;

/**
 * WebViewClient for the checkout page:
 * - Scrolls to a configured element once the page has loaded
 * - Detects the finished order
 * - Hands app links to other apps
 * - Routes store links to native screens
 */
public class CartWebViewClient2 extends WebViewClient {

    /**
     * Value of scrollAttempts before the configured scroll has run.
     */
    public static final int START_STEP = 0;

    /**
     * Set once a cart refresh has been posted; stops onPageFinished from fetching the current
     * order again.
     */
    public boolean cartCheckoutDone = false;

    /** Cart URL of the configured shop; loading it closes the activity */
    public String cartUrl = "https://" + UserSession.findOptionSet(io.realm.Realm.getDefaultInstance()).domain + "/cart";

    /**
     * Counts scrolls done; the scroll only runs while this equals START_STEP, and the
     * payment-method step resets it.
     */
    public int scrollAttempts = START_STEP;

    /** Set once the Alipay page starts loading; the Alipay app link is no longer opened afterwards */
    public boolean alipayStarted = false;

    /** URLs excluded from native routing */
    public ArrayList<String> ignoredUrls = new ArrayList<>();

    /**
     * Host activity; used to start other apps, open native screens and finish on the cart URL.
     */
    public Activity activity;

    /** Loading overlay */
    public ShopneyProgressBar loadingView;

    /**
     * loadingView may be null; every use checks it.
     */
    public CartWebViewClient2(Activity activity, ShopneyProgressBar loadingView) {
        this.activity = activity;
        this.loadingView = loadingView;
    }

    /** Posts a cart refresh event when checkout is ready in the settings, otherwise hands off to the UI thread. */
    public final void completeCheckout() {
        // Checkout ready: post a cart refresh and mark checkout done. Otherwise the totals updater
        // runs on the UI thread, and cartCheckoutDone stays false.
        if (UserSession.findConfig(io.realm.Realm.getDefaultInstance()).isCheckoutReady()) {
            CartRefreshEvent event = new CartRefreshEvent();
            EventBus.getDefault().post(event);
            cartCheckoutDone = true;
        } else {
            activity.runOnUiThread(new CheckoutTotalsUpdater(this, 4));
        }
    }

    /**
     * Shows the overlay now and posts a task to run 2000 ms later on the main looper.
     */
    public final void showLoadingBriefly() {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.constraintlayout.helper.widget.a_2(this, 7), 2000);
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        super.onPageFinished(view, url);

        // Hide loading overlay on any page finish
        if (loadingView != null) loadingView.setVisibility(View.GONE);

        // Reaching the payment-method step allows the scroll to run again on that page.
        if (url.contains("step=payment_method")) scrollAttempts = START_STEP;

        // Scroll to the configured target once
        if (scrollAttempts == START_STEP) {
            String targetSelector = UserSession.findConfig(io.realm.Realm.getDefaultInstance()).getScrollTarget();
            // Selectors starting with "." are treated as a class name; anything else as an id,
            // with one leading "#" removed.
            if (targetSelector != null && !TextUtils.isEmpty(targetSelector)) {
                if (targetSelector.startsWith(".")) {
                    // Class-based selector
                    String className = targetSelector.replaceFirst(".", "");
                    String js = "javascript:scrollTo(0," +
                            "document.getElementsByClassName('" + className + "')[0].offsetTop);";
                    view.loadUrl(js);
                } else {
                    // ID-based selector
                    String elementId = targetSelector.replaceFirst("#", "");
                    String js = "javascript:scrollTo(0," +
                            "document.getElementById('" + elementId + "').offsetTop);";
                    view.loadUrl(js);
                }
                // Incremented only when a selector was set, so pages without a target keep
                // retrying on later loads.
                scrollAttempts++;
            }
        }

        // --- Order Completion ---
        if (url.contains("thank_you") || url.contains("thank-you")) {
            // Thank-you pages show the overlay instead of fetching the order.
            showLoadingBriefly();
        } else if (BelritoApplication.instance.currentOrder != null &&
                BelritoApplication.instance.currentOrder.getId() != null &&
                !cartCheckoutDone) {
            // Fetch the current order to check whether it was placed
            ShopifyRequests.fetchNode(BelritoApplication.instance.currentOrder.getId(),
                    new CartCallback(this));
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // --- Alipay Redirect Handling ---
        if (url.contains("https://mclient.alipay.com")) {
            // Later Alipay app links are not opened once this is set; a task is also posted for
            // 5000 ms later.
            alipayStarted = true;
            new Handler().postDelayed(
                    new DelayedRunnable(this, 5),
                    5000);
        }

        // Close the activity when the cart page starts loading
        if (url.equals(cartUrl)) {
            activity.finish();
        }
        // The superclass call runs after the activity may have been finished.
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // --- Payment Apps handling ---
        // Open the Alipay app link unless the Alipay page has started loading
        if (ViewUtils.urlContains(request, "alipays://platformapi/startApp") && !alipayStarted) {
            Uri uri = request.getUrl();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(uri);
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
        // Hand any other non-network URL to an external app
        else if (!URLUtil.isNetworkUrl(request.getUrl().toString())) {
            Uri uri = request.getUrl();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(uri);
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
            // Non-network schemes are always consumed here, even when no app opened them.
            return true;
        }
        // --- Native Navigation ---
        else if (UserSession.findConfig(io.realm.Realm.getDefaultInstance()).isNativeNavigationEnabled()) {
            // Route product/collection/account/blog links to native screens
            if (AppUtils.hasPathSegment(request.getUrl(), "products") && !androidx.constraintlayout.core.a_2.d(request, ignoredUrls)) {
                // The last path segment is used as the id, so "/products/shirt" gives "shirt".
                String pid = request.getUrl().getLastPathSegment();
                AppUtils.openProduct(activity, pid, request.getUrl().toString(), ignoredUrls, null, false);
                return true;
            } else if (AppUtils.hasPathSegment(request.getUrl(), "collections") && !androidx.constraintlayout.core.a_2.d(request, ignoredUrls)) {
                String cid = request.getUrl().getLastPathSegment();
                AppUtils.openCollection(activity, cid, request.getUrl().toString(), ignoredUrls, null, false);
                return true;
            } else if (ViewUtils.urlContains(request, "/account/login")) {
                AppUtils.openLogin(activity);
                return true;
            } else if (ViewUtils.urlContains(request, "/account/register")) {
                AppUtils.openRegister(activity);
                return true;
            } else if (ViewUtils.urlContains(request, "/blogs")) {
                AppUtils.openBlogLink(request.getUrl(), activity, Boolean.FALSE);
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
