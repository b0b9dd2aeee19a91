/*
 * Handles the currency response during start-up and then starts the remaining initial requests. A
 * non-loaded result or an error response is logged and, if a listener is set, reported with code
 * 0. On success it stores the currency list if non-empty and sets the current currency from the
 * country entry. It saves the selected currency as JSON and adds the menu item types to cachedIds.
 * It then starts showcase and review loads when needed and begins the collection and product
 * batches, recording needCollection and needProducts in retriedCalls.
 */
package app.shopify;

import android.text.TextUtils;

import com.belrito.BelritoApplication;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.analytics.DtoMapper;
import app.api.CallbackDispatcher;
import app.callback.ShopifyResponseHandler;
import app.listener.InitialBatchListener;
import app.model.AppSetting;
import app.model.ImageAttachment;
import app.model.MenuItem;
import app.view.ApiModels;
import app.view.CartEvent;

/**
 * Stores the shop currencies, collects the menu types and starts the
 * remaining initial requests.
 */
public final class CurrencyLoadTask implements Runnable {
    @Override
    public final void run() {
        if (result instanceof CartEvent.CartLoadedEvent) {
            CartEvent.CartLoadedEvent loaded = (CartEvent.CartLoadedEvent) result;

            if (loaded.response.hasErrors) {
                ErrorLogger.log(client, result, "Shopify", "getCurrency", null);
                // A plain Exception with no message is passed, and only when a listener is
                // registered.
                Exception error = new Exception();
                if (settings.listener != null) {
                    settings.listener.onError(settings, error, 0,
                            new CallbackDispatcher(settings));
                }
            } else {
                // A null or empty list keeps whatever currencies the application already held.
                if (((ApiModels.OrderWrapper) loaded.response.data)
                        .getCurrencyData()
                        .getCurrencies() != null &&
                        ((ApiModels.OrderWrapper) loaded.response.data)
                                .getCurrencyData()
                                .getCurrencies()
                                .size() > 0) {

                    List<ApiModels.CurrencyNode> currencies = ((ApiModels.OrderWrapper) loaded.response.data)
                            .getCurrencyData()
                            .getCurrencies();
                    ArrayList<ImageAttachment> items = new ArrayList<>();

                    for (ApiModels.CurrencyNode item : currencies) {
                        items.add(DtoMapper.toCurrency(item));
                    }

                    BelritoApplication.current.currencies = items;
                }

                BelritoApplication matApp = BelritoApplication.current;
                // The current currency is set from the country entry whether or not the list above
                // was replaced.
                matApp.currency = DtoMapper.toCurrency(
                        (ApiModels.CurrencyNode) ((ApiModels.OrderWrapper) loaded.response.data)
                                .getCurrencyData()
                                .get("country"));

                // apply writes the preference asynchronously; the stored value is the Gson JSON of
                // the selected currency.
                matApp.prefs
                        .edit()
                        .putString(
                                "currentCurrency",
                                settings.createGson().toJson(matApp.getSelectedCurrency())
                        ).apply();
                System.currentTimeMillis();
                Realm realm = Realm.getDefaultInstance();
                RealmQuery query = realm.where(MenuItem.class);

                // Sorting by position before distinct on type keeps one menu item per type, the
                // one with the lowest position.
                query.sort("position", Sort.ASCENDING);
                query.distinct("type");
                RealmResults results = query.findAll();
                Iterator iterator = results.iterator();

                // Types are added to cachedIds on top of any entries it already holds.
                while (iterator.hasNext()) {
                    MenuItem item = (MenuItem) iterator.next();
                    settings.cachedIds.add(item.getTypeOrEmpty());
                }
                boolean hasShowcase = false;
                Iterator iterator2 = settings.cachedIds.iterator();

                // Every id is checked, including ones present before this run; one SHOWCASE entry
                // is enough.
                while (iterator2.hasNext()) {
                    String id = (String) iterator2.next();
                    switch (id) {
                        case "SHOWCASE":
                            hasShowcase = true;
                            break;
                    }
                }

                // An empty or null product id is not recorded.
                if (!TextUtils.isEmpty(settings.shopifyProductId)) {
                    matApp.recentIds.add(settings.shopifyProductId);
                }

                if (hasShowcase) {
                    settings.fetchShowcase();
                }

                // Reviews are fetched only when the review setting group exists and review sorting
                // is enabled.
                if (AppSetting.hasSettingGroup("review") && AppSetting.isReviewSortEnabled()) {
                    settings.fetchReviews();
                }

                // The contains check keeps a repeated run from adding the marker twice.
                if (!settings.retriedCalls.contains("needCollection")) {
                    settings.retriedCalls.add("needCollection");
                }

                ShopifyRequests.fetchNodesInBatches(settings.categoryIds, new InitialBatchListener(settings));
                if (!settings.retriedCalls.contains("needProducts")) {
                    settings.retriedCalls.add("needProducts");
                }

                // The product batch starts right after the collection batches, without waiting for
                // them.
                AppSession.loadProductsBatch(new ShopifyResponseHandler(settings), null);

                // Both markers were just added, so this runs only if they were removed again
                // before this check.
                if (settings.retriedCalls.size() == 0) {
                    settings.scheduleRefresh();
                }
            }
        } else {
            ErrorLogger.log(client, result, "Shopify", "getCurrency", null);
            Exception error = new Exception();
            if (settings.listener != null) {
                settings.listener.onError(settings, error, 0,
                        new CallbackDispatcher(settings));
            }
        }
    }

    public final AppSession settings;
    public final CartEvent result;
    public final ApiModels.RequestContext client;

    public CurrencyLoadTask(AppSession settings, CartEvent result, ApiModels.RequestContext client) {
        this.settings = settings;
        this.result = result;
        this.client = client;
    }
}
