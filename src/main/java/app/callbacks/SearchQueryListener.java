/*
 * Drives a search screen's query box. Submitting a non-empty query resets paging and runs a full
 * search. Typing either clears the suggestions, when the box is empty, or requests suggestions
 * from the first enabled search backend. Every backend reports back through one
 * SearchResultCallback, which hands the results to the UI thread.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.IntegrationSearchFilterActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.analytics.AppUtils;
import app.model.AppSetting;
import app.shopify.BlogQueryBuilder;
import app.shopify.JsonContentRequest;
import app.shopify.PredictiveSearchQuery;
import app.shopify.SearchApi;
import app.shopify.SearchSpringFallbackErrorListener;
import app.shopify.ShopifySearchCallback;
import org.greenrobot.eventbus.EventBus;
import graphcall.RealGraphCall;
import app.events.ClearSearchEvent;
import app.view.ApiModels;
import app.view.GraphCall;
import util.MapUtils;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final IntegrationSearchFilterActivity activity;

    public SearchQueryListener(IntegrationSearchFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The page is reset even for an empty query, and returning true marks the submit as
        // handled either way.
        this.activity.currentPage = 0;
        if (!TextUtils.isEmpty(query)) {
            this.activity.setSearchQuery(query);
            this.activity.search();
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        this.activity.currentPage = 0;
        // Suggestions are shown on the first keystroke while isSuggestionShown is false; the
        // activity is expected to set that flag.
        if (!this.activity.isSuggestionShown) {
            this.activity.showSuggestions();
        }
        if (TextUtils.isEmpty(newText)) {
            EventBus eventBus = EventBus.getDefault();
            ClearSearchEvent event = new ClearSearchEvent();
            // An empty box posts a ClearSearchEvent with null suggestions instead of making a
            // request.
            event.suggestions = null;
            eventBus.post(event);
        } else {
            Context context = this.activity.getActivityContext();
            String handle = this.activity.collectionHandle;
            SearchResultCallback callback = new SearchResultCallback(this);
            String collectionId = AppUtils.getCollectionId(handle);
            // Backends are checked in a fixed order and only the first one enabled is used; if
            // none is enabled, no suggestion request is made.
            if (AppSetting.isSearchspringEnabled()) {
                String url = SearchApi.suggestUrl(newText, collectionId);

                // The body carries the site id, the typed text and a suggestionCount of 4.
                HashMap query = MapUtils.mapOf("siteId", AppSetting.getSearchSpringSiteId(), "query", newText);
                query.put("suggestionCount", 4);
                JSONObject params = new JSONObject(query);
                JsonContentRequest request = new JsonContentRequest(1, url, params, new BlogQueryBuilder(callback, url), new SearchSpringFallbackErrorListener(url, callback));
                // Pending requests matched by the cancel filter are dropped before the new request
                // is queued.
                SearchApi.requestQueue().cancelAll(androidx.constraintlayout.core.state.a_2.n);
                SearchApi.requestQueue().add(request);
            } else if (AppSetting.isBoostsearchEnabled()) {
                String url = SearchApi.suggestUrl(newText, collectionId);
                SearchApi.request(url, callback);
            } else if (AppSetting.isSearchaniseEnabled()) {
                // This backend is given the raw collection handle, while the two above receive the
                // id derived from it.
                String url = SearchApi.suggestUrl(newText, handle);
                SearchApi.request(url, callback);
            } else if (AppSetting.isShopifyFilterEnabled()) {
                // The activity context is cast to Activity, so it must be an Activity for this
                // branch.
                Activity activity = (Activity) context;

                ArrayList types = new ArrayList<>();
                types.add(ApiModels.SuggestionType.COLLECTION);
                types.add(ApiModels.SuggestionType.PRODUCT);
                types.add(ApiModels.SuggestionType.QUERY);

                ArrayList queryFields = new ArrayList<>();
                queryFields.add(ApiModels.SearchField.TITLE);
                queryFields.add(ApiModels.SearchField.BODY);
                queryFields.add(ApiModels.SearchField.PRODUCT_TYPE);
                queryFields.add(ApiModels.SearchField.AUTHOR);
                queryFields.add(ApiModels.SearchField.VENDOR);
                queryFields.add(ApiModels.SearchField.TAG);
                queryFields.add(ApiModels.SearchField.VARIANTS_TITLE);
                queryFields.add(ApiModels.SearchField.VARIANTS_SKU);
                queryFields.add(ApiModels.SearchField.VARIANTS_BARCODE);

                // A predictive search over the nine listed fields, returning collection, product
                // and query suggestions, is enqueued as an asynchronous graph call.
                ApiModels.RequestContext requestContext = ApiModels.query(AppUtils.getContextDirectives(), new PredictiveSearchQuery(newText, queryFields, types));
                GraphCall result = BelritoApplication.instance.getGraphClient().queryGraph(requestContext);
                ShopifySearchCallback shopifyCallback = new ShopifySearchCallback(requestContext, activity, callback);
                ((RealGraphCall) result).enqueue(shopifyCallback);
            }
        }
        return true;
    }
}
