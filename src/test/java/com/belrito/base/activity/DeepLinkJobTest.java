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

import org.json.JSONObject;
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

    /** A product link read by Branch starts the app with the product, which the home screen then opens. */
    @Test
    public void productLinkOpensTheProduct() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.belrito.example/products/linen-shirt"));
        BranchActivity branch = Robolectric.buildActivity(BranchActivity.class, link).create().get();
        branch.openLink(new JSONObject().put("productId", "gid://shopify/Product/1"), null);
        Intent start = shadowOf(branch).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("gid://shopify/Product/1", start.getStringExtra("productId"));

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
        container.setId(R.id.container);
        home.setContentView(container);
        home.replaceFragment(R.id.container, home, new CommonShowcaseFragment(), "showcase", null);
        shadowOf(Looper.getMainLooper()).idle();

        new ScanClickListener(container, new ShowcaseItem()).onClick(container);
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CaptureActivityPortrait.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "4006381333931"));
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(IntegrationSearchFilterActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("4006381333931", search.getStringExtra("query"));
    }
}
