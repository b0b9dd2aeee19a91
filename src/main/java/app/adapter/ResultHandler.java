/*
 * Wraps one target object and implements several unrelated callbacks, each casting the target to
 * the type it needs. A display listener derives frame period and vsync offset. Two GraphQL writers
 * append a product-recommendations query and a checkout-customer-association mutation straight
 * into the caller's StringBuilder. An analytics event is forwarded to a listener. An
 * activity-result handler routes barcode scans to a search screen. Because of the casts, an
 * instance is usable only through the method that matches its target. The writers must leave
 * braces balanced because their text is embedded in a larger request.
 */
package app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonSearchFilterActivity;
import com.belrito.base.fragment.CommonShowcaseFragment;

import java.util.HashSet;
import java.util.Objects;

import app.shopify.ProductFieldsQuery;
import app.shopify.CheckoutQueryBuilder;

import app.analytics.ShowcaseBuilder;
import app.analytics.AppUtils;
import app.analytics.UserSession;

import app.view.ApiModels;

import com.google.android.exoplayer2.util.ListenerSet;
import app.graphql.EntityId;
import app.graphql.GraphQlUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import app.video.FrameReleaseHelper;

public final class ResultHandler implements ListenerSet.Event, FrameReleaseHelper.DisplayHelper.Listener, ActivityResultCallback, ApiModels.MutationWritable, ApiModels.DataWriter {
    public final Object target;

    public ResultHandler(Object obj) {
        this.target = obj;
    }

    public void updateRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) this.target;
        Objects.requireNonNull(helper);
        if (display != null) {
            // For example, a 60 Hz display gives 1e9 / 60, truncated to 16666666 ns per frame. The
            // offset is 80% of that: 16666666 * 80 / 100 = 13333332 ns.
            helper.refreshPeriodNs = (long) ((1.0E9d / display.getRefreshRate()) * 1.0d);
            helper.vsyncOffsetNs = (helper.refreshPeriodNs * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields get the same sentinel, Long.MIN_VALUE + 1, instead of
        // derived timings.
        helper.refreshPeriodNs = -9223372036854775807L;
        helper.vsyncOffsetNs = -9223372036854775807L;
    }

    @Override
    public final void writeQuery(ApiModels.RequestContext requestContext) {
        EntityId entityId = (EntityId) this.target;
        ProductFieldsQuery productFieldsQuery = new ProductFieldsQuery();
        requestContext.startField("productRecommendations");
        StringBuilder sb = requestContext.builder;
        // After the field start, this appends (productId:<quoted id>){ followed by the product
        // fields and a closing brace. appendQuotedString handles quoting of the id.
        sb.append("(productId:");
        GraphQlUtil.appendQuotedString(sb, entityId.value);
        new HashSet();
        StringBuilder sb2 = requestContext.builder;
        sb2.append(')');
        sb2.append('{');
        // The product fields are written into the same builder, so they land inside the brace
        // opened just above.
        productFieldsQuery.write(new ApiModels.ProductSelection(requestContext.builder));
        requestContext.builder.append('}');
    }

    @Override
    public final void writeMutation(ApiModels.NetworkRequest networkRequest) {
        // The target is the customer access token. The checkout id comes from the application's
        // current checkout, so that checkout must exist before this runs.
        String str = (String) this.target;
        EntityId id = BelritoApplication.instance.checkout.getId();
        networkRequest.startField("checkoutCustomerAssociateV2");
        StringBuilder sb = networkRequest.builder;
        sb.append("(checkoutId:");
        GraphQlUtil.appendQuotedString(sb, id.value);
        StringBuilder sb2 = networkRequest.builder;
        sb2.append(",customerAccessToken:");
        GraphQlUtil.appendQuotedString(sb2, str.toString());
        StringBuilder sb3 = networkRequest.builder;
        sb3.append(')');
        sb3.append('{');
        StringBuilder sb4 = networkRequest.builder;
        CheckoutQueryBuilder checkoutQueryBuilder2 = new CheckoutQueryBuilder();
        // Nests checkout{...} inside the mutation's payload brace. The checkout brace closes
        // first, then the mutation's brace.
        sb4.append("checkout");
        sb4.append('{');
        checkoutQueryBuilder2.buildCheckoutQuery(new ApiModels.CheckoutQuery(sb4));
        sb4.append('}');
        networkRequest.builder.append('}');
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
        // The minified name C cannot be traced to one AnalyticsListener method; of the six that
        // take only an EventTime (seek started, DRM keys loaded/restored/removed, DRM session
        // released, player released) this assumes player released. The app itself never builds
        // a ResultHandler around an EventTime (only CommonShowcaseFragment's scan launcher).
        ((AnalyticsListener) obj).onPlayerReleased(eventTime);
    }

    @Override
    public final void onActivityResult(Object obj) {
        CommonShowcaseFragment commonShowcaseFragment = (CommonShowcaseFragment) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        String str = CommonShowcaseFragment.CORNER_TYPE;
        Objects.requireNonNull(commonShowcaseFragment);
        // Builds the scan result from the activity's result code and data. Only a non-empty
        // scanned text leads to navigation.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(activityResult.getResultCode(), activityResult.getData());
        String str2 = scanResult.getContents();
        if (str2 != null && !TextUtils.isEmpty(str2)) {
            ShowcaseBuilder showcaseBuilder = commonShowcaseFragment.showcaseBuilder;
            String cornerType = CommonShowcaseFragment.CORNER_TYPE;
            String scanText = AppUtils.handleBarcodeScan(scanResult);
            Objects.requireNonNull(showcaseBuilder);
            // Picks the screen by the stored product data's name. For "theme6" the search filter
            // activity starts directly with cornerType and scan_result extras. Otherwise
            // AppUtils.openSearchFilter is called with the "SHOWCASE" source.
            if (!"theme6".equals(UserSession.findProductData(io.realm.Realm.getDefaultInstance()).getName())) {
                AppUtils.openSearchFilter(showcaseBuilder.activity, cornerType, scanText, null, null, null, "SHOWCASE");
            } else {
                Intent intent = new Intent(showcaseBuilder.activity, CommonSearchFilterActivity.class);
                intent.putExtra("cornerType", cornerType);
                intent.putExtra("scan_result", scanText);
                showcaseBuilder.activity.startActivity(intent);
            }
        }
    }
}
