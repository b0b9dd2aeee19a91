/*
 * Receives the outcome of a create-product-review call to the store API. On failure, the request
 * and exception are logged and false is reported. On success, a numeric product id is derived from
 * the shop field and sent to each enabled analytics service, and then true is reported. The
 * in-house analytics event, the Adjust event and the Branch event are each gated by their own
 * AppSetting flag, so any combination of them may fire.
 */
package app.shopify;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrito.BelritoApplication;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtils;
import app.analytics.EventTracker;
import app.model.AppSetting;
import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;
import io.branch.referral.util.ContentMetadata;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.CreateProductReviewRequest;
import app.graphql.EntityId;
import collector.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductReviewCallback implements ApiCallback<Void> {

    public final CreateProductReviewRequest request;
    /**
     * Passed to ErrorLogger as its last argument when the call fails.
     */
    public final String handle;
    public final ResultCallback callback;
    /**
     * Source of the product id on success: it is wrapped in an EntityId and reduced to its numeric
     * part.
     */
    public final String shop;

    public ProductReviewCallback(CreateProductReviewRequest request, String handle, ResultCallback callback, String shop) {
        this.request = request;
        this.handle = handle;
        this.callback = callback;
        this.shop = shop;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> map) {
        ErrorLogger.log(request, e, "StoreApi", "/api/integration/productReview", handle);
        callback.onResult(false);
    }

    /**
     * Upload and download progress are ignored; only completion matters.
     */
    @Override
    public void onUploadProgress(long l, long l1, boolean b) {

    }

    @Override
    public void onSuccess(Void aVoid, int i, Map<String, List<String>> map) {
        AnalyticsTracker.getInstance();
        EventTracker.getInstance();
        // The id is computed once and shared by all three tracking paths.
        String productId = String.valueOf(AppUtils.getNumericId(new EntityId(shop)));
        if (AppSetting.isSaEnabled()) {
            HashMap params = new HashMap();
            params.put("entity", "product");
            params.put("id", productId);
            Analytics.getInstance().track("review_create", params);
        }
        AnalyticsTracker adjustTracker = AnalyticsTracker.getInstance();
        String adjustProductId = productId;
        // The Adjust event is sent only when the tracker has an event map. Its token is looked up
        // under "order_viewed", and it is tagged with action review_create, entity product and the
        // id, each as both a callback and a partner parameter.
        if (AppSetting.isAdjustEnabled() && adjustTracker.eventMap != null) {
            AdjustEvent event = new AdjustEvent(adjustTracker.eventMap.get("order_viewed"));
            event.addCallbackParameter("id", adjustProductId);
            event.addPartnerParameter("id", adjustProductId);
            event.addCallbackParameter("action", "review_create");
            event.addPartnerParameter("action", "review_create");
            event.addCallbackParameter("entity", "product");
            event.addPartnerParameter("entity", "product");
            Adjust.trackEvent(event);
        }
        EventTracker.getInstance();
        String branchProductId = productId;
        if (AppSetting.isBranchEnabled()) {
            BranchUniversalObject object = new BranchUniversalObject();
            object.setCanonicalIdentifier(branchProductId);
            // Both content indexing and local indexing are set to public for the rated product.
            object.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC).setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
            ContentMetadata metadata = new ContentMetadata();
            metadata.addCustomMetadata("productId", branchProductId);
            object.setContentMetadata(metadata);
            // Logged as a Branch RATE standard event carrying this single content item.
            BranchEvent actionEvent = new BranchEvent(BRANCH_STANDARD_EVENT.RATE);
            BranchUniversalObject[] objects = {object};
            actionEvent.addContentItems(objects);
            actionEvent.logEvent(BelritoApplication.instance.getApplicationContext());
        }
        // Success is reported only after the enabled tracking calls have returned.
        callback.onResult(true);
    }

    @Override
    public void onDownloadProgress(long l, long l1, boolean b) {

    }
}
