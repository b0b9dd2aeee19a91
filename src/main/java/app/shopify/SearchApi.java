/*
 * Builds request URLs for three search providers and sends them on one shared Volley queue. Each
 * method tests AppSetting's flags in the same order, isSearchspringEnabled, then
 * isBoostsearchEnabled, then isSearchaniseEnabled, so the first enabled provider wins. With none
 * enabled, the URL builders return an empty string and request queues nothing. Each builder starts
 * from the provider's base URL, appends parameters from the term, collection id, filters, page,
 * sort and settings, and passes the result through provider() last. request() pairs a URL with the
 * chosen provider's listeners and cancels earlier matching requests before enqueueing.
 */
package app.shopify;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belrito.BelritoApplication;

import app.integration.SearchQueryWriter;
import io.realm.Realm;
import app.model.AppSetting;
import app.model.SortOption;
import app.search.parser.FilterItem;
import searchlisteners.BoostSearchResponseListener;
import searchlisteners.DialogCallback;
import searchlisteners.SearchaniseResponseListener;
import app.analytics.AppUtils;
import app.analytics.UserSession;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

public class SearchApi {
    /**
     * Null until the first requestQueue() call creates it, then reused for every request; callers
     * go through requestQueue() rather than this field.
     */
    public static RequestQueue queue;

    /** System property that points the search providers' hosts elsewhere (e.g. a server on this machine). */
    public static final String ENDPOINT_PROPERTY = "belrito.search.endpoint";

    /** The URL with its scheme and host replaced by the ENDPOINT_PROPERTY's value when that is set. */
    public static String provider(String url) {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        return TextUtils.isEmpty(endpoint) || !url.startsWith("https://") ? url : endpoint + url.substring(url.indexOf('/', 8));
    }

    public static RequestQueue requestQueue() {
        if (queue == null) {
            // Built from the application context, so the queue holds no activity.
            queue = Volley.newRequestQueue(BelritoApplication.instance.getApplicationContext());
        }
        return queue;
    }

    public static void request(String url, ResultCallback listener) {
        // Only the first enabled provider's branch runs; if none is enabled nothing is queued and
        // the listener is never called.
        if (AppSetting.isSearchspringEnabled()) {
            SearchSpringResponseListener response = new SearchSpringResponseListener(listener, url);
            SearchSpringErrorListener error = new SearchSpringErrorListener(url, listener);
            JsonObjectRequest productsSearch = new JsonObjectRequest(Request.Method.GET, url, null, response, error);
            // cancelAll runs before add, so the new request is never among those cancelled;
            // earlier requests matching SearchQueryWriter.requestFilter are cancelled, and Volley
            // delivers no response for a cancelled request.
            requestQueue().cancelAll(SearchQueryWriter.requestFilter);
            requestQueue().add(productsSearch);
        } else if (AppSetting.isBoostsearchEnabled()) {
            BoostSearchResponseListener response = new BoostSearchResponseListener(listener, url);
            DialogCallback error = new DialogCallback(url, listener);
            JsonObjectRequest productsSearch = new JsonObjectRequest(Request.Method.GET, url, null, response, error);
            requestQueue().cancelAll(SearchQueryWriter.requestFilter);
            requestQueue().add(productsSearch);
        }  else if (AppSetting.isSearchaniseEnabled()) {
            SearchaniseResponseListener response = new SearchaniseResponseListener(listener, url);
            BoostSearchErrorListener error = new BoostSearchErrorListener(url, listener);
            JsonObjectRequest productsSearch = new JsonObjectRequest(Request.Method.GET, url, null, response, error);
            requestQueue().cancelAll(SearchQueryWriter.requestFilter);
            requestQueue().add(productsSearch);
        }
    }

    public static String suggestUrl(String searchTerm,@Nullable String collectionId) {
        String searchUrl = "";
        if (AppSetting.isSearchspringEnabled()) {
            searchUrl = "https://suggest.searchspring.net/api/suggest/query";
        } else if (AppSetting.isBoostsearchEnabled()) {
            // The shop parameter is the domain of the option set read from the default Realm.
            String siteId =  UserSession.findOptionSet(Realm.getDefaultInstance()).domain;
            try {
                // The term is encoded inside the try, so if encoding throws, the assignment never
                // happens and the method returns the empty string through provider().
                searchUrl = "https://services.mybcapps.com/bc-sf-filter/search/suggest?shop=" + siteId + "&q=" + URLEncoder.encode(searchTerm, "utf-8") + "&build_filter_tree=true";

                if (!TextUtils.isEmpty(collectionId)) {
                    searchUrl += "&collection_scope=" + collectionId;
                }
                // Both availability flags move together: true when sold-out items are hidden,
                // false otherwise.
                if (AppSetting.isBoostsearchSoldOutHidden()) {
                    searchUrl += "&product_available=true&variant_available=true";
                } else {
                    searchUrl += "&product_available=false&variant_available=false";
                }
            } catch (Exception e) {}
        } else if (AppSetting.isSearchaniseEnabled()) {
            // Assigned before the try, so an exception while appending still returns this base URL
            // plus whatever was added before the failure.
            searchUrl = "https://searchserverapi.com/getwidgets?apiKey=" + AppSetting.getSearchaniseApiKey() + "&maxResults=10&suggestions=true&";
            try {
                if (!TextUtils.isEmpty(searchTerm)) {
                    searchUrl += "&q=" + URLEncoder.encode(searchTerm, "utf-8");
                }
                if (!TextUtils.isEmpty(collectionId)) {
                    searchUrl += "&restrictBy[collections]=" + collectionId;
                }
                if (AppSetting.isSearchaniseSoldOutHidden()) {
                    searchUrl += "&restrictBy[stock_status]=In Stock";
                }
            } catch (Exception e) {
            }
        }
        return provider(searchUrl);
    }

    /**
     * Same provider split as searchUrl, plus a free-text term. The Shopify search sort keys are
     * taken to be the sort class the providers do not get (a guess: the code names it aa.o_2.e9_2). Page numbering differs between
     * providers, as noted below.
     */
    public static String autocompleteUrl(@Nullable String searchTerm, @Nullable String collectionId, ArrayList<FilterItem> filters, int page, SortOption sortModel) {
        // Only a sort value whose class is exactly ApiModels.SearchSortKey is dropped; the
        // getClass() == test keeps subclass instances. From here on every branch treats a null
        // sortModel as no sort.
        if (sortModel != null && sortModel.sortValue != null && sortModel.sortValue.getClass() == app.view.ApiModels.SearchSortKey.class) {
            sortModel = null;
        }
        final String startingUrl = "https://api.searchspring.net/api/search/autocomplete.json?siteId=" ;
        String searchUrl = "";
        if (AppSetting.isSearchspringEnabled()) {

            String siteId = AppSetting.getSearchSpringSiteId();
            // With a site id of abc and 24 per page, the URL ends
            // ?siteId=abc&resultsFormat=native&resultsPerPage=24&bgfilter.ss_hidden=0; the
            // per-page count comes from the config in the default Realm.
            searchUrl = new StringBuilder(startingUrl).append(siteId).append("&resultsFormat=native")
                    .append("&resultsPerPage=" + UserSession.findConfig(Realm.getDefaultInstance()).getDefaultPerPage())
                    .append("&bgfilter.ss_hidden=" + 0)
                    .toString();

            // For Searchspring, the term and the filter values are URL encoded; the filter keys
            // are appended as they are.
            if (!TextUtils.isEmpty(searchTerm)) {
                searchUrl += "&q=" + encodeUtf8(searchTerm);
            }

            if (!TextUtils.isEmpty(collectionId)) {
                searchUrl += "&bgfilter.collection_id=" + collectionId;
            }
            if (filters != null && filters.size() > 0) {
                for (FilterItem filter : filters) {
                    // Each filter becomes its own parameter, so two filters with the same key send
                    // that key twice.
                    searchUrl += "&filter." + filter.filterKey + "=" + encodeUtf8(filter.value);
                }
            }

            // The page number is sent as given, with no offset arithmetic.
            searchUrl += "&page=" + page;

            if (sortModel != null && sortModel.sortValue != null) {
                // sortValue is appended through its toString(); a value of price with descending
                // set gives &sort.price=desc.
                searchUrl += new StringBuilder("&sort.").append(sortModel.sortValue).append("=")
                        .append(sortModel.descending ? "desc" : "asc")
                        .toString();
            }

        } else if (AppSetting.isBoostsearchEnabled()) {
            String siteId =  UserSession.findOptionSet(Realm.getDefaultInstance()).domain;
            // Page and limit are part of the base URL, so they remain even if the try block below
            // stops early.
            searchUrl = "https://services.mybcapps.com/bc-sf-filter/search?shop=" + siteId + "&page=" +
                    page + "&limit=" + UserSession.findConfig(Realm.getDefaultInstance()).getDefaultPerPage() + "&build_filter_tree=true";
            try {
                if (!TextUtils.isEmpty(searchTerm)) {
                    searchUrl += "&q=" + URLEncoder.encode(searchTerm, "utf-8");
                }
                if (filters != null && filters.size() > 0) {
                    for (FilterItem filter : filters) {
                        // A collection-typed filter adds no parameter of its own; its value
                        // replaces collectionId, so the last such filter overrides the argument
                        // and is sent as collection_scope further down.
                        if (filter.type != null && filter.type.equals("collection")) {
                            collectionId = filter.value;
                        } else if (!TextUtils.isEmpty(filter.type) && "review_ratings".equals(filter.type)) {
                            if (filter.exact) {
                                searchUrl += "&pf_r_review_ratings_show_exact_rating=true";
                            } else {
                                searchUrl += "&pf_r_review_ratings_show_exact_rating=false";
                            }
                            // The rating parameter carries the 1 to 5 bucket from starRating
                            // rather than the raw value; a value of 3.5:5 is sent as 4.
                            searchUrl += "&" + URLEncoder.encode(filter.filterKey, "utf-8") + "=" + starRating(filter);
                        } else {
                            searchUrl += "&" + URLEncoder.encode(filter.filterKey, "utf-8") + "=" + URLEncoder.encode(filter.value, "utf-8");
                        }
                    }
                }

                // Must stay after the filter loop, which may have replaced collectionId.
                if (!TextUtils.isEmpty(collectionId)) {
                    searchUrl += "&collection_scope=" + collectionId;
                }

                if (sortModel != null && sortModel.sortValue != null) {
                    // Only a non-empty String sort value is sent; any other type is skipped
                    // without error.
                    if (sortModel.sortValue instanceof String &&
                            !TextUtils.isEmpty((String) sortModel.sortValue)) {
                        searchUrl += "&" + "sort" + "=" + sortModel.sortValue;
                    }
                }

                if(AppSetting.isMultiCurrencyEnabled()){
                    // The code is lowercased with an English locale so the result does not depend
                    // on the device's default locale.
                    searchUrl +=  "&" + "currency" + "=" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(new Locale("en"));
                }

                if (AppSetting.isBoostsearchSoldOutHidden()) {
                    searchUrl += "&product_available=true&variant_available=true";
                } else {
                    searchUrl += "&product_available=false&variant_available=false";
                }
            } catch (Exception e) {}
        } else if (AppSetting.isSearchaniseEnabled()) {
            searchUrl = "https://searchserverapi.com/getwidgets?apiKey=" + AppSetting.getSearchaniseApiKey() + "&maxResults=10&facets=true&suggestions=true";
            // Searchanise pages by result offset, counted from the second page on
            int pageIndex = page - 1;
            // Page 0 and page 1 both send no offset; page 3 gives pageIndex 2 and &startIndex=20.
            // The step of 10 matches maxResults=10 in the base URL.
            if(pageIndex == -1){pageIndex=0;}
            if(pageIndex > 0){
                searchUrl += "&startIndex=" + (pageIndex * 10);
            }
            try {
                if (!TextUtils.isEmpty(searchTerm)) {
                    searchUrl += "&q=" + URLEncoder.encode(searchTerm, "utf-8");
                }
                if ( !TextUtils.isEmpty(collectionId)) {
                    searchUrl += "&restrictBy[collections]="+ collectionId;
                }
                if (filters != null && filters.size() > 0) {
                    String oldFacetItem = "";
                    // A typed filter whose key equals the previous typed filter's key is joined to
                    // that parameter with '|': color red then color blue gives
                    // &restrictBy[color]=red|blue. Only typed filters update oldFacetItem, so an
                    // untyped filter in between does not break the join. Typed keys and values are
                    // appended without URL encoding.
                    for (FilterItem filter : filters) {
                        if (filter.type != null) {
                            if (filter.type.equals("price")) {
                                // Price values get ',' where the filter has ':', so 10:50 is sent
                                // as 10,50.
                                searchUrl += "&restrictBy[" + filter.filterKey + "]=" + filter.value.replace(":", ",");
                            } else if(oldFacetItem.equals(filter.filterKey)){
                                searchUrl += "|" + filter.value;
                            } else {
                                searchUrl += "&restrictBy[" + filter.filterKey + "]=" + filter.value;
                            }
                            oldFacetItem = filter.filterKey;
                        } else {
                            searchUrl += "&" + URLEncoder.encode(filter.filterKey, "utf-8") + "=" + URLEncoder.encode(filter.value, "utf-8");
                        }
                    }
                }
                if (sortModel != null && sortModel.sortValue != null) {
                    if (sortModel.sortValue instanceof String &&
                            !TextUtils.isEmpty((String) sortModel.sortValue)) {
                        // The String follows '&' with no name, so it must already carry its own
                        // name=value form.
                        searchUrl += "&" + sortModel.sortValue;
                    }
                }
                if(AppSetting.isSearchaniseSoldOutHidden()){
                    searchUrl += "&restrictBy[stock_status]=In Stock";
                }
            } catch (Exception e) { }
        }
        return provider(searchUrl);
    }

    public static String searchUrl(@Nullable String collectionId, ArrayList<FilterItem> filters, int page, SortOption sortModel) {
        // Same rule as in autocompleteUrl: only an exact ApiModels.SearchSortKey instance is
        // dropped.
        if (sortModel != null && sortModel.sortValue != null && sortModel.sortValue.getClass() == app.view.ApiModels.SearchSortKey.class) {
            sortModel = null;
        }
        final String startingUrl = "https://api.searchspring.net/api/search/search.json?siteId=" ;

        String searchUrl = "";

        if (AppSetting.isSearchspringEnabled()) {

            String siteId = AppSetting.getSearchSpringSiteId();
            searchUrl = new StringBuilder(startingUrl).append(siteId).append("&resultsFormat=native")
                    .append("&resultsPerPage=" + UserSession.findConfig(Realm.getDefaultInstance()).getDefaultPerPage())
                    .append("&bgfilter.ss_hidden=" + 0)
                    .toString();

            if (!TextUtils.isEmpty(collectionId)) {
                searchUrl += "&bgfilter.collection_id=" + collectionId;
            }
            if (filters != null && filters.size() > 0) {
                for (FilterItem filter : filters) {
                    searchUrl += "&filter." + filter.filterKey + "=" + encodeUtf8(filter.value);
                }
            }

            searchUrl += "&page=" + page;

            if (sortModel != null && sortModel.sortValue != null) {
                searchUrl += new StringBuilder("&sort.").append(sortModel.sortValue).append("=")
                        .append(sortModel.descending ? "desc" : "asc")
                        .toString();
            }

        } else if (AppSetting.isBoostsearchEnabled()) {
            String siteId =  UserSession.findOptionSet(Realm.getDefaultInstance()).domain;
            // Unlike autocompleteUrl, this uses the filter path and takes no search term; the
            // filter handling below follows the same rules.
            searchUrl = "https://services.mybcapps.com/bc-sf-filter/filter?shop=" + siteId + "&page=" + page + "&limit=" + UserSession.findConfig(Realm.getDefaultInstance()).getDefaultPerPage() + "&build_filter_tree=true";
            try {
                if (filters != null && filters.size() > 0) {
                    for (FilterItem filter : filters) {
                        if (filter.type != null && filter.type.equals("collection")) {
                            collectionId = filter.value;
                        } else if (!TextUtils.isEmpty(filter.type) && "review_ratings".equals(filter.type)) {
                            if (filter.exact) {
                                searchUrl += "&pf_r_review_ratings_show_exact_rating=true";
                            } else {
                                searchUrl += "&pf_r_review_ratings_show_exact_rating=false";
                            }
                            searchUrl += "&" + URLEncoder.encode(filter.filterKey, "utf-8") + "=" + starRating(filter);
                        } else {
                            searchUrl += "&" + URLEncoder.encode(filter.filterKey, "utf-8") + "=" + URLEncoder.encode(filter.value, "utf-8");
                        }
                    }
                }

                if (!TextUtils.isEmpty(collectionId)) {
                    searchUrl += "&collection_scope=" + collectionId;
                }

                if (sortModel != null && sortModel.sortValue != null) {
                    if (sortModel.sortValue instanceof String &&
                            !TextUtils.isEmpty((String) sortModel.sortValue)) {
                        searchUrl += "&" + "sort" + "=" + sortModel.sortValue;
                    }
                }

                if(AppSetting.isMultiCurrencyEnabled()){
                    searchUrl +=  "&" + "currency" + "=" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(new Locale("en"));
                }

                if (AppSetting.isBoostsearchSoldOutHidden()) {
                    searchUrl += "&product_available=true&variant_available=true";
                } else {
                    searchUrl += "&product_available=false&variant_available=false";
                }
            } catch (Exception e) {}
        } else if (AppSetting.isSearchaniseEnabled()) {

            searchUrl = "https://searchserverapi.com/getwidgets?apiKey=" + AppSetting.getSearchaniseApiKey() + "&maxResults=10&facets=true";

            // Here page is a zero-based index, unlike in autocompleteUrl: page 0 sends no offset,
            // page 1 sends &startIndex=10 and page 2 sends &startIndex=20.
            if(page != 0){
                searchUrl += "&startIndex=" + (page * 10);
            }

            try {
                if ( !TextUtils.isEmpty(collectionId)) {
                    searchUrl += "&restrictBy[collections]="+ collectionId;
                }
                if (filters != null && filters.size() > 0) {
                    String oldFacetItem = "";
                    for (FilterItem filter : filters) {
                        if (filter.type != null) {
                            if (filter.type.equals("price")) {
                                searchUrl += "&restrictBy[" + filter.filterKey + "]=" + filter.value.replace(":", ",");
                            } else if(oldFacetItem.equals(filter.filterKey)){
                                searchUrl += "|" + filter.value;
                            } else {
                                searchUrl += "&restrictBy[" + filter.filterKey + "]=" + filter.value;
                            }
                            oldFacetItem = filter.filterKey;
                        } else {
                            searchUrl += "&" + URLEncoder.encode(filter.filterKey, "utf-8") + "=" + URLEncoder.encode(filter.value, "utf-8");
                        }
                    }
                }
                if(AppSetting.isSearchaniseSoldOutHidden()){
                    searchUrl += "&restrictBy[stock_status]=In Stock";
                }
                if (sortModel != null && sortModel.sortValue != null) {
                    if (sortModel.sortValue instanceof String &&
                            !TextUtils.isEmpty((String) sortModel.sortValue)) {
                        searchUrl += "&" + sortModel.sortValue;
                    }
                }
            } catch (Exception e) { }

        }


        return provider(searchUrl);
    }

    /**
     * minRating is the number before ':' or, if there is none, before '-', and 0.0 otherwise. The
     * chain rounds half up and clamps to 1 to 5: 3.5:5 returns 4, 2-5 returns 2, a value without
     * separator or anything under 1.5 returns 1, and 4.5 or more returns 5.
     */
    public static int starRating(FilterItem filter){
        double minRating = filter.value.contains(":") ? AppUtils.parseDoubleSafe(filter.value.split(":")[0]) : filter.value.contains("-") ? AppUtils.parseDoubleSafe(filter.value.split("-")[0]) : 0.0;
        if(minRating<1.5){
            return 1;
        } else if(minRating>1.49 && minRating < 2.5){
            return 2;
        } else if(minRating>2.49 && minRating < 3.5){
            return 3;
        } else if(minRating>3.49 && minRating < 4.5){
            return 4;
        } else if(minRating>4.49){
            return 5;
        }
        // Reached only when every comparison above is false, as for NaN.
        return 1;
    }

    /**
     * Any exception yields the input unchanged, so callers need no try around it.
     */
    private static String encodeUtf8(String value) {
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (Exception e) {
            return value;
        }
    }
}
