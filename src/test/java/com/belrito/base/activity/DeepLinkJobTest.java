/*
 * Two Robolectric tests of ways into the home screen. The link test sends a view intent through
 * BranchActivity, with the Branch API property pointed at a local server, and polls for the
 * ScanActivity intent it starts. It then builds ThemeBaseActivity from that intent and checks the
 * product detail it opens. The scan test puts a showcase fragment in a home activity, clicks its
 * scan listener, and returns a scan result to check the search that follows.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.belrito.R;
import com.belrito.base.fragment.CommonShowcaseFragment;

import branchserver.BranchServer;
import io.branch.referral.Branch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.analytics.ScanClickListener;
import app.analytics.UserSession;
import app.model.ProductData;
import app.model.ShowcaseItem;
import io.realm.Realm;

/** Links that open the app, and the barcode scan of a showcase. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    /**
     * A product link read by Branch (its service's stand-in) starts the app with the product, which the
     * home screen then opens. No app store's install referrer is had here: Branch doesn't wait for one.
     */
    @Test
    public void productLinkOpensTheProduct() throws Exception {
        Branch.setPlayStoreReferrerCheckTimeout(0);
        BranchServer.trust();
        BranchServer server = BranchServer.start(0);
        // Set before the activity is built, and cleared together with the server's stop below.
        System.setProperty(BranchActivity.API_URL_PROPERTY, server.endpoint());
        // The productId query value is percent-encoded, and both productId asserts below expect it
        // decoded.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.belrito.example/products/linen-shirt?productId=gid%3A%2F%2Fshopify%2FProduct%2F1"));
        BranchActivity branch = Robolectric.buildActivity(BranchActivity.class, link).setup().get();
        Intent start = null;
        // Idles the main looper and polls every 50 ms, for up to 20 s, until an intent is
        // recorded. On timeout, start stays null and the first assert throws NullPointerException.
        for (long end = System.currentTimeMillis() + 20000; start == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            start = shadowOf(branch).getNextStartedActivity();
        }
        // Stopped and cleared before the asserts, so a failed assertion leaves no server running
        // or property set.
        server.stop();
        System.clearProperty(BranchActivity.API_URL_PROPERTY);
        assertEquals(ScanActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("gid://shopify/Product/1", start.getStringExtra("productId"));

        // Only create() runs here. The detail intent is read right after the explicit finishSetup
        // call, and it carries the link's productId unchanged.
        ThemeBaseActivity home = Robolectric.buildActivity(ThemeBaseActivity.class, start).create().get();
        home.finishSetup();
        Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals("com.belrito.theme1.activity.Theme1ProductDetailActivity", product.getComponent().getClassName());
        assertEquals("gid://shopify/Product/1", product.getStringExtra("productId"));
    }

    /** The scan button opens the portrait scanner; the code it reads is searched for. */
    @Test
    public void scannedCodeIsSearched() {
        ProductData theme = new ProductData();
        theme.setIdentifier("belrito-app");
        UserSession.saveProductData(theme, Realm.getDefaultInstance());
        ThemeBaseActivity home = Robolectric.buildActivity(ThemeBaseActivity.class).setup().get();
        FrameLayout container = new FrameLayout(home);
        // The container gets R.id.container so that replaceFragment has a view with that id to
        // hold the fragment.
        container.setId(R.id.container);
        home.setContentView(container);
        home.replaceFragment(R.id.container, home, new CommonShowcaseFragment(), "showcase", null);
        // Fragment transactions are committed asynchronously, so the main looper is idled before
        // the scan listener is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        new ScanClickListener(container, new ShowcaseItem()).onClick(container);
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CaptureActivityPortrait.class.getName(), scan.intent.getComponent().getClassName());
        // Delivers RESULT_OK with the code under SCAN_RESULT to the home activity as the scanner's
        // answer. The same string must come back as the search's query extra.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "4006381333931"));
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(IntegrationSearchFilterActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("4006381333931", search.getStringExtra("query"));
    }
}
