/*
 * Converts JSON and API responses from several search backends into the app's models: ProductItem
 * lists, FilterGroup facets holding FilterItem values, SortOption lists, Pagination objects, and
 * count or suggestion strings. The public entry points parseSearchProducts, parseFacets,
 * parseSortOptions, parsePaginationInfo, parseTotalCount and parseDidYouMean test the AppSetting
 * provider flags in a fixed order and hand the response to the format-specific parsers for the
 * first enabled provider. Product parsers read the selected currency from
 * BelritoApplication.instance to pick price keys, and some of them look up each product in the
 * default Realm to carry over its stored favourite flag. Most parsers catch their own exceptions
 * and report failure as null or as an empty list, so callers must handle both. parseFilterGroups
 * and buildFilterGroup map ApiModels.FilterOption objects onto the same FilterGroup and FilterItem
 * shapes.
 */
package app.search.parser;

import app.view.ApiModels;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.belrito.BelritoApplication;
import com.belrito.base.model.Media;

import app.model.ProductItem;
import app.model.CustomerAddress;
import app.model.CartLine;
import app.model.SortOption;
import app.model.AppSetting;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.UserSession;
import app.analytics.AppUtils;

import com.belrito.R;

public class FilterParser {
    /**
     * JSON key "label", shared by parseFilterOption, parseBucket, parseSortOptions, parseFacet,
     * parseFacetValue and buildFilterGroup.
     */
    private static String _label = "label";

    /**
     * Handles the unescaping of a query
     * @param query The query to unescape
     * @return The unescaped query
     */
    public static String unescapeQuery(String query) {
        // A null or empty query is returned unchanged, so null input gives null back.
        if (TextUtils.isEmpty(query)) {
            return query;
        }
        // Each step turns one backslash-escaped character into the bare character, replacing every
        // occurrence; the contains check only skips needless work. For example a\(b\)\:c ends up
        // as a(b):c after the bracket and colon steps.
        if(query.contains("\\+"))
            query = query.replace("\\+","+");
        if(query.contains("\\-"))
            query = query.replace("\\-","-");
        if(query.contains("\\="))
            query = query.replace("\\=","=");
        if(query.contains("\\&"))
            query = query.replace("\\&","&");
        if(query.contains("\\|"))
            query = query.replace("\\|","|");
        if(query.contains("\\>"))
            query = query.replace("\\>",">");
        if(query.contains("\\!"))
            query = query.replace("\\!","!");
        if(query.contains("\\("))
            query = query.replace("\\(","(");
        if(query.contains("\\)"))
            query = query.replace("\\)",")");
        if(query.contains("\\{"))
            query = query.replace("\\{","{");
        if(query.contains("\\}"))
            query = query.replace("\\}","}");
        if(query.contains("\\["))
            query = query.replace("\\[","[");
        if(query.contains("\\]"))
            query = query.replace("\\]","]");
        if(query.contains("\\^"))
            query = query.replace("\\^","^");
        if(query.contains("\\\""))
            query = query.replace("\\\"","\"");
        if(query.contains("\\~"))
            query = query.replace("\\~","~");
        if(query.contains("\\*"))
            query = query.replace("\\*","*");
        if(query.contains("\\?"))
            query = query.replace("\\?","?");
        if(query.contains("\\:"))
            query = query.replace("\\:",":");
        // The escaped-backslash step runs after the single-character steps, so an earlier step
        // takes the backslash first: the three characters \\+ become \+ at the plus step and are
        // no longer a backslash pair when this step runs. Reordering these steps changes the
        // results for such inputs.
        if(query.contains("\\\\"))
            query = query.replace("\\\\","\\");
        // The escaped comma is handled after the backslash pair, so backslash, backslash, comma
        // first collapses to \, and then to a bare comma.
        if(query.contains("\\,"))
            query = query.replace("\\,",",");

        return query;
    }

    //region boostsearch
    public static FilterGroup parseFilterOption(JSONObject json){
        // Builds one FilterGroup from an entry of the filter.options array that parseFacets reads.
        // Fields are copied only when present. The values become either a min/max pair or a list
        // of buckets. A present key of the wrong type throws into the outer catch, and the method
        // returns null; parseFacets treats that as failure of the whole list.
        try
        {
            FilterGroup filterGroup = new FilterGroup();

            if (json.has(_label))
            {
                filterGroup.label = json.getString(_label);
            }
            if (json.has("filterType"))
            {
                filterGroup.filterType = json.getString("filterType");
            }

            if (json.has("filterOptionId"))
            {                            
                // The key is filterOptionId plus "[]", so pf_p_price becomes pf_p_price[].
                // parseMinMaxValues and parseBucket give each FilterItem the same suffixed
                // filterKey, so the items match their group's key.
                filterGroup.key = json.getString("filterOptionId") + "[]";
            }
            if (json.has("displayType"))
            {
                filterGroup.displayType = json.getString("displayType");
            }
            if (json.has("collapse"))
            {
                json.getInt("collapse");
            }
            if (json.has("selectType"))
            {
                filterGroup.selectType = json.getString("selectType");
            }
            else
            {
                // Without a selectType field the group defaults to "multiple".
                filterGroup.selectType = "multiple";
            }

            if (json.has("status"))
            {
                // active is true only when status is exactly the string "active". Any other value,
                // including JSON null, sets it to false, and an absent status leaves the field at
                // its default.
                filterGroup.active = json.get("status").equals("active");
            }
            if (json.has("hierarchyDelimiter"))
            {                    
                filterGroup.hierarchyDelimiter = json.getString("hierarchyDelimiter");
            }
            if (json.has("showExactRating"))
            {
                filterGroup.showExactRating = json.getBoolean("showExactRating");
            }
            if (json.has("displayAllValuesInUppercaseForm"))
            {
                filterGroup.displayAllValuesInUppercaseForm = json.getBoolean("displayAllValuesInUppercaseForm");
            }
            if (json.has("prefix"))
            {
                // The prefix is unescaped here and later passed to parseBucket, which strips it
                // from every bucket label.
                filterGroup.prefix = unescapeQuery(json.getString("prefix"));
            }

            if (json.has("values"))
            {
                // An object under "values" is treated as a {min,max} range and an array as a list
                // of buckets. Both paths read filterOptionId with getString, so a group with
                // values but no filterOptionId throws and the whole method returns null.
                if (json.get("values") instanceof JSONObject)
                {
                    filterGroup.values = parseMinMaxValues(json.getJSONObject("values"), json.getString("filterOptionId"));
                }
                else
                {
                    JSONArray buckets = json.getJSONArray("values");
                    String filterOptionId = json.getString("filterOptionId");
                    // The group's filterType, showExactRating and prefix are copied into locals so
                    // that each bucket is parsed with the group's settings. These fields must be
                    // assigned above this point, which is why values are parsed last.
                    String valFilterType = filterGroup.filterType;
                    boolean valShowExactRating = filterGroup.showExactRating;
                    String valPrefix = filterGroup.prefix;
                    ArrayList<FilterItem> filterItems = null;
                    try
                    {
                        filterItems = new ArrayList<>();
                        for (int i = 0; i < buckets.length(); i++)
                        {
                            // Buckets are cast to JSONObject, so a non-object entry throws into
                            // the catch below. parseBucket returns null for zero-count or
                            // unparseable buckets, and those are skipped rather than added.
                            FilterItem filterItem = parseBucket((JSONObject) buckets.get(i), filterOptionId, valFilterType, valShowExactRating, valPrefix);
                            if (filterItem != null)
                            {
                                filterItems.add(filterItem);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // A failed bucket list leaves values null, but the group itself is still
                        // returned. parseFacets then drops it because it requires non-empty
                        // values.
                        filterItems = null;
                    }
                    // Sorting is skipped for percent_sale groups and when the response carries no
                    // sortType.
                    if (json.has("sortType") && !"percent_sale".equals(filterGroup.filterType))
                    {
                        // The condition is true, and sorting is skipped, only when manualValues is
                        // a non-empty array and sortManualValues is present and false; the
                        // server's order is then kept. JSONObject.NULL equals null, so a JSON null
                        // manualValues counts as absent.
                        if (!(json.has("manualValues") && !(json.get("manualValues").equals(null)) && json.get("manualValues") instanceof JSONArray && ((JSONArray)(json.get("manualValues"))).length() > 0 &&
                                json.has("sortManualValues") && !(json.getBoolean("sortManualValues"))))
                        {
                            if (filterItems != null && filterItems.size() > 0)
                            {
                                // The comparator reads sortType on each comparison. key-asc and
                                // key-desc compare labels ignoring case, and doc_count-asc and
                                // doc_count-desc compare counts. For counts 5, 12 and 3 with
                                // doc_count-desc, the order becomes 12, 5, 3.
                                Collections.sort(filterItems, new Comparator() {
                                    @Override
                                    public int compare(Object object, Object t1) {
                                        FilterItem filterItem1 = (FilterItem) object;
                                        FilterItem filterItem2 = (FilterItem) t1;
                                        int i = 1;
                                        try {
                                            if (json.getString("sortType").equals("key-asc"))
                                            {
                                                i = filterItem1.label.compareToIgnoreCase(filterItem2.label);
                                            }
                                            else if (json.getString("sortType").equals("key-desc"))
                                            {
                                                i = filterItem2.label.compareToIgnoreCase(filterItem1.label);
                                            }
                                            else if (json.getString("sortType").equals("doc_count-asc"))
                                            {
                                                i = Integer.compare(filterItem1.count, filterItem2.count);
                                            }
                                            else if (json.getString("sortType").equals("doc_count-desc"))
                                            {
                                                i = Integer.compare(filterItem2.count, filterItem1.count);
                                            }
                                        } catch (Exception ex){}
                                        return i;
                                    }
                                });
                            }
                        }
                    }
                    filterGroup.values = filterItems;
                }
            }
            return filterGroup;
        }
        catch (Exception ex)
        {
            // Any failure outside the bucket loop discards the group and returns null.
            return null;
        }
    }

    /**
     * Parses the "products" array into ProductItem objects, taking images, title, vendor,
     * availability, prices in the selected currency and tags, then copying the stored favourite
     * flag. A response without "products" gives an empty list, and so does any exception, so a
     * single malformed product empties the whole page.
     */
    public static ArrayList<ProductItem> parseProducts(JSONObject json){

        ArrayList<ProductItem> items = null;
        try
        {
            Locale locale = new Locale("en");
            if (!json.has("products"))
            {
                return new ArrayList<>();
            }
            JSONArray products = json.getJSONArray("products");
            items = new ArrayList();
            for (int i = 0; i < products.length(); i++)
            {
                ProductItem item = new ProductItem();
                JSONObject product = (JSONObject)products.get(i);
                if (product.has("id"))
                {
                    item.setItemId(AppUtils.productGid(product.getString("id")));
                }
                if (product.has("images"))
                {
                    JSONObject images = ((JSONObject)product.get("images"));
                    // The "images" object maps positions to URLs. The entry under "1" becomes the
                    // thumbnail, and attachImageMap turns every entry into a Media record.
                    if (images.has("1"))
                    {
                        item.setThumbnailImageUrl(product.getJSONObject("images").getString("1"));
                    }
                    attachImageMap((JSONObject) product.get("images"),item);

                }
                else if (product.has("images_info"))
                {
                    // images_info is used only when "images" is absent. The src of its first
                    // element becomes the thumbnail, and attachImages stores every src as an image
                    // record. A non-array images_info is ignored.
                    if (product.get("images_info") instanceof JSONArray)
                    {
                        JSONArray images = product.getJSONArray("images_info");
                        if (images.length() > 0)
                        {
                            JSONObject imageObj = (JSONObject) images.get(0);
                            if (imageObj.has("src"))
                            {
                                item.setThumbnailImageUrl(((JSONObject) images.get(0)).getString("src"));
                            }
                        }
                        attachImages(images, item);
                    }

                }
                if (product.has("title"))
                {
                    item.setName(product.getString("title"));
                }
                if (product.has("vendor"))
                {
                    item.setBrand(product.getString("vendor"));
                }
                if (product.has("available"))
                {
                    item.setAvailable(product.getBoolean("available"));
                }
                else
                {
                    // A product without an "available" field is treated as available.
                    item.setAvailable(true);
                }

                // The currency-specific key is tried first: selected code EUR gives price_min_eur
                // and compare_at_price_min_eur. A JSON null value counts as missing because
                // JSONObject.NULL equals null. A single CartLine built from the same values
                // becomes the item's only variant.
                if (product.has("price_min_" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale)) && !product.get("price_min_" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale)).equals(null))
                {                    item.setPrice(AppUtils.parseDoubleSafe(product.getString("price_min_" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale))));
                    RealmList<CartLine> productPrices = new RealmList();
                    CartLine prices = new CartLine();
                    prices.q5(AppUtils.parseDoubleSafe(product.getString("price_min_" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale))));
                    if (product.has("compare_at_price_min_" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale)) && !product.get("compare_at_price_min_" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale)).equals(null))
                    {
                        item.setOriginalPrice(AppUtils.parseDoubleSafe(product.getString("compare_at_price_min_" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale))));
                        prices.P4(AppUtils.parseDoubleSafe(product.getString("compare_at_price_min_" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale))));
                    }
                    item.setCurrencyCode(BelritoApplication.instance.getSelectedCurrency().code);
                    prices.o9(BelritoApplication.instance.getSelectedCurrency().code);
                    productPrices.add(prices);
                    item.setVariants(productPrices);
                }
                else if (product.has("price_min") && !product.get("price_min").equals(null))
                {
                    // When no usable currency-specific price exists, the unsuffixed price_min and
                    // compare_at_price_min are used, but the item is still labelled with the
                    // selected currency code. If neither key has a value, the item gets no price
                    // and no variants.
                    item.setPrice(AppUtils.parseDoubleSafe(product.getString("price_min")));
                    RealmList<CartLine> productPrices = new RealmList();
                    CartLine prices = new CartLine();
                    prices.q5(AppUtils.parseDoubleSafe(product.getString("price_min")));
                    if (product.has("compare_at_price_min") && !product.get("compare_at_price_min").equals(null))
                    {
                        item.setOriginalPrice(AppUtils.parseDoubleSafe(product.getString("compare_at_price_min")));
                        prices.P4(AppUtils.parseDoubleSafe(product.getString("compare_at_price_min")));
                    }
                    prices.o9(BelritoApplication.instance.getSelectedCurrency().code);
                    item.setCurrencyCode(BelritoApplication.instance.getSelectedCurrency().code);
                    productPrices.add(prices);
                    item.setVariants(productPrices);
                }
                RealmList<String> tags;
                if (product.has("tags"))
                {
                    JSONArray tagsObj = product.getJSONArray("tags");
                    // Tags are set only for a non-empty array, so an empty array leaves the item's
                    // tags untouched.
                    if (tagsObj.length() > 0)
                    {
                        tags = new RealmList();
                        for (int j=0; j < tagsObj.length();j++)
                        {
                            tags.add(tagsObj.getString(j));
                        }
                        item.setTags(tags);
                    }
                }
                // This runs after all fields are set, because the lookup needs the id assigned
                // above.
                copyStoredFavourite(item);
                items.add(item);
            }
        }
        catch (Exception ex)
        {
            // Returning a fresh empty list here means callers cannot tell a failed parse from a
            // response with no products.
            return new ArrayList<>();
        }
        return items;
    }

    /**
     * Turns a {min,max} object into two FilterItems labelled min and max, both keyed
     * filterOptionId plus "[]". If both values are JSON null, the result is null; a missing min or
     * max key throws and also yields null. For {"min":10,"max":250} the items carry the values
     * "10" and "250".
     */
    public static ArrayList<FilterItem> parseMinMaxValues(JSONObject json, String filterOptionId){
        try{
            if(json.get("min").equals(null)&&json.get("max").equals(null)){
                return null;
            }else{
                ArrayList<FilterItem> values = new ArrayList<FilterItem>();
                FilterItem min = new FilterItem();
                // String concatenation keeps numbers as written, and a JSON null on one side
                // becomes the text "null".
                min.value = ""+json.get("min");
                min.filterKey = filterOptionId+"[]";
                min.label = "min";
                FilterItem max = new FilterItem();
                max.value = ""+json.get("max");
                max.filterKey = filterOptionId+"[]";
                max.label = "max";
                values.add(min);
                values.add(max);
                return values;
            }
        }catch(Exception e){
            return null;
        }

    }

    /**
     * Builds one FilterItem from a bucket: a label for display and a value for filtering. Buckets
     * with "from" or "to" are ranges; the others are plain keys. Returns null for a zero doc_count
     * or on any exception, including a missing doc_count, and the caller treats null as "skip this
     * bucket".
     */
    public static FilterItem parseBucket(JSONObject json, String filterOptionId, String filterType, boolean showExactRating, @Nullable String prefix){
        try {
            if (json.has("doc_count") && json.getInt("doc_count") == 0) {
                return null;
            }
            FilterItem filterItem = new FilterItem();
            String str = "";

            if (!json.has("from") && !json.has("to"))
            {
                if (json.has("key"))
                {
                    // The key is HTML-decoded for the label, so "Tom &amp; Jerry" shows as "Tom &
                    // Jerry". The FROM_HTML_MODE_LEGACY overload exists from API 24; older devices
                    // use the one-argument form.
                    if (Build.VERSION.SDK_INT >= 24) {
                        str = Html.fromHtml(json.getString("key"), Html.FROM_HTML_MODE_LEGACY).toString();
                    } else {
                        str = Html.fromHtml(json.getString("key")).toString();
                    }
                }
                else if (json.has("displayName"))
                {
                    if (Build.VERSION.SDK_INT >= 24) {
                        str = Html.fromHtml(json.getString("displayName"), Html.FROM_HTML_MODE_LEGACY).toString();
                    } else {
                        str = Html.fromHtml(json.getString("displayName")).toString();
                    }
                }
            }
            else {
                String str2 = "";
                if (json.has("from")) {
                    // Range ends are formatted as money in the selected currency when the option
                    // id is pf_p_price or the filter type is price, and printed raw otherwise.
                    // Percent-sale ends get a "%" suffix.
                    str2 = (filterOptionId.equals("pf_p_price") || filterType.equals("price")) ? "" + AppUtils.formatCurrency(json.get("from"), BelritoApplication.instance.getSelectedCurrency().code) : "" + json.get("from");
                    if (filterOptionId.equals("pf_ps_percent_sale")) {
                        str2 = str2 + "%";
                    }
                }
                str = str2 + " - ";
                if (json.has("to")) {
                    str = (filterOptionId.equals("pf_p_price") || filterType.equals("price")) ? str + AppUtils.formatCurrency(json.get("to"), BelritoApplication.instance.getSelectedCurrency().code) : str + json.get("to");
                    if (filterOptionId.equals("pf_ps_percent_sale")) {
                        str = str + "%";
                    }
                }
                // Open ranges get words instead of a dash. With only to=50, the text " - 50"
                // becomes the filter_option_under string plus " 50". With only from=10, the text
                // "10 - " becomes "10 " followed by the filter_option_above string. With both ends
                // the label stays "10 - 50".
                if (str.startsWith(" - ")) {
                    str = str.replace(" - ", BelritoApplication.instance.getString(R.string.filter_option_under) + " ");
                } else if (str.endsWith(" - ")) {
                    str = str.replace(" - ", " " + BelritoApplication.instance.getString(R.string.filter_option_above));
                }
            }

            // An explicit label from the server overrides everything built above.
            if (json.has(_label))
            {
                str = json.getString(_label);
            }
            else if (!json.has("from") && !json.has("to") && str.contains(":"))
            {
                // A plain key in the form name:value keeps only the second segment, so "Color:Red"
                // shows "Red" and "a:b:c" shows "b". split drops trailing empty strings, so a key
                // such as "Size:" yields one element; the index then throws and the bucket is
                // dropped via the catch.
                str = str.split(":")[1];
            }
            if (!TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(str))
            {
                // Every occurrence of the group prefix is removed from the label: prefix "color_"
                // turns "color_Red" into "Red".
                str = str.replace(prefix, "");
            }
            filterItem.label = str;


            if (!json.has("from") && !json.has("to"))
            {
                // For stock filters, the value is "true" only when the key is in-stock, and
                // "false" otherwise. Other plain buckets use the raw key, not the decoded label,
                // falling back to tag and then to displayName.
                if (filterType.equals("stock")) {
                    if ("in-stock".equals(json.getString("key"))) {
                        filterItem.value = "true";
                    } else {
                        filterItem.value = "false";
                    }
                }
                else if (json.has("key"))
                    filterItem.value = json.getString("key");
                else if (json.has("tag"))
                {
                    filterItem.value = json.getString("tag");
                }
                else if (json.has("displayName"))
                {
                    filterItem.value = json.getString("displayName");
                }
            } else {
                // Range values are encoded as "from:to" with a missing end left empty: "10:50",
                // "10:" or ":50".
                if (json.has("from"))
                    str = "" + json.get("from");
                else
                    str = "";
                str = str + ":";
                if (json.has("to"))
                    str = str + json.get("to");
                filterItem.value = str;
            }
            filterItem.filterKey = filterOptionId+"[]";

            if(filterType!=null){
                filterItem.type = filterType;
            }

            // doc_count is required here; a bucket without it throws and is dropped by the catch.
            filterItem.count = json.getInt("doc_count");

            filterItem.exact = showExactRating;

            return filterItem;
        } catch (Exception e) {
            return null;
        }
    }
    //endregion

    /**
     * The favourite flag is copied from a stored product with the same id, if one exists; the
     * Realm opened to look it up is closed once the flag has been read.
     */
    private static void copyStoredFavourite(ProductItem item)
    {
        // This runs once per parsed product, so a page of N products opens N Realm instances in
        // turn. Products not found in Realm keep the favourite flag they already have.
        try (Realm realm = Realm.getDefaultInstance())
        {
            ProductItem productItem = UserSession.findItemById(realm, item.getSafeId());
            if (productItem != null)
            {
                item.setFavouriteAtEnd(productItem.isFavourite());
            }
        }
    }

    //region Legacy
    /**
     * Parse the legacy pagination info
     * @return A pagination object
     */
    public static Pagination parseLegacyPagination(JSONObject json, int page) throws JSONException{
        // pageCount is itemCount divided by the configured per-page size, rounded up. hasNext
        // compares the items covered through this page with the total. Without total_product the
        // Pagination keeps its default fields. A per-page size of zero throws ArithmeticException,
        // which parsePaginationInfo turns into null.
        Pagination pagination = new Pagination();
        if(json.has("total_product")){
            int itemCount = json.getInt("total_product");
            // Example: 45 items at 20 per page gives 45/20 = 2 with remainder 5, so one more page
            // is added, making 3 in total.
            int pageCount = itemCount/UserSession.findConfig(Realm.getDefaultInstance()).getDefaultPerPage();
            if(itemCount%UserSession.findConfig(Realm.getDefaultInstance()).getDefaultPerPage()!=0){
                pageCount ++;
            }
            // With 45 items and 20 per page, page 2 covers 40 items, so hasNext is true; page 3
            // covers 60, so it is false. previousPage is simply page-1, which is 0 on the first
            // page.
            pagination.hasNext = UserSession.findConfig(Realm.getDefaultInstance()).getDefaultPerPage()*page < itemCount;
            pagination.previousPage = page-1;
            pagination.currentPage = page;
            UserSession.findConfig(Realm.getDefaultInstance()).getDefaultPerPage();
            pagination.totalPages = pageCount;
        }
        return pagination;
    }
    //endregion

    //region SearchSpring
    public static String parseDidYouMean(JSONObject json){
        // Returns a suggested corrected query for the first enabled provider. The result is ""
        // when the response has no suggestion or reading it fails, since errors are swallowed in
        // each branch.
        String ret ="";
        if(AppSetting.isSearchspringEnabled()){
            try{
                if(json.has("didYouMean")){
                    JSONObject didyoumean = json.getJSONObject("didYouMean");
                    if(didyoumean.has("query")){
                        ret = didyoumean.getString("query");
                    }
                }
            }catch(Exception e){}
        }else if(AppSetting.isBoostsearchEnabled()){
            try{
                if(json.has("did_you_mean")){
                    JSONArray didyoumean = json.getJSONArray("did_you_mean");
                    if(didyoumean!=null &&
                            didyoumean.length()>0){
                        // The first suggestion is cast to String; a non-string element throws, is
                        // caught, and leaves "".
                        ret = (String)didyoumean.get(0);
                    }
                }
            }catch(Exception e){}
        }else if(AppSetting.isSearchaniseEnabled()){
            try{
                if(json.has("correctedQuery")){
                    // toString turns any JSON value, whether number or string, into the suggestion
                    // text.
                    ret = (String)json.get("correctedQuery").toString();
                }
            }catch(Exception e){}
        }
        return ret;
    }

    /**
     * When isSearchspringEnabled is true, the "results" array is parsed here; other providers
     * delegate to parseProducts or parseItemsProducts. With no provider enabled the result is
     * null. In this first branch any exception makes the whole result null, whereas the delegated
     * parsers return an empty list.
     */
    public static ArrayList<ProductItem> parseSearchProducts(JSONObject json) {
        ArrayList<ProductItem> items = null;
        if(AppSetting.isSearchspringEnabled()){

            try
            {//results
                JSONArray products = json.getJSONArray("results");
                items = new ArrayList();
                for (int i = 0; i < products.length(); i++)
                {
                    ProductItem item = new ProductItem();
                    JSONObject product = (JSONObject)products.get(i);
                    if (product.has("uid"))
                    {
                        // uid is passed through AppUtils.productGid, as the id fields are in the
                        // other product parsers.
                        item.setItemId(AppUtils.productGid(product.getString("uid")));
                    }
                    if (product.has("thumbnailImageUrl"))
                    {
                        item.setThumbnailImageUrl(product.getString("thumbnailImageUrl"));
                        // The thumbnail URL also becomes the item's only Media entry via
                        // attachSingleImage.
                        attachSingleImage((product.getString("thumbnailImageUrl")),item);
                    }
                    if (product.has("name"))
                    {
                        item.setName(product.getString("name"));
                    }
                    if (product.has("ss_on_sale"))
                    {
                        // The item is available only when ss_on_sale is exactly 1; an absent field
                        // means available.
                        item.setAvailable(product.getInt("ss_on_sale") == 1);
                    }
                    else
                    {
                        item.setAvailable(true);
                    }
                    if (product.has("price"))
                    {
                        item.setPrice(AppUtils.parseDoubleSafe(product.getString("price")));
                        item.setCurrencyCode(BelritoApplication.instance.getSelectedCurrency().code);
                        RealmList<CartLine> current = new RealmList();
                        CartLine cartLine = new CartLine();
                        cartLine.q5(AppUtils.parseDoubleSafe(product.getString("price")));
                        cartLine.o9(BelritoApplication.instance.getSelectedCurrency().code);
                        current.add(cartLine);
                        if (product.has("variant_compare_at_price"))
                        {
                            JSONArray priceVar = product.getJSONArray("variant_compare_at_price");

                            // The original price is the smallest of the variant compare-at prices,
                            // each parsed from a string, so ["30.00","25.00","40.00"] gives 25.0.
                            // The elements must be strings, and an empty array throws on get(0);
                            // either failure nulls the whole list.
                            double minPrice = AppUtils.parseDoubleSafe((String)priceVar.get(0));
                            if (priceVar.length() > 1)
                            {
                                for (int k=0; k < priceVar.length(); k++)
                                {
                                    if (minPrice > AppUtils.parseDoubleSafe((String)priceVar.get(k)))
                                    {
                                        minPrice = AppUtils.parseDoubleSafe((String)priceVar.get(k));
                                    }
                                }
                            }
                            item.setOriginalPrice(minPrice);
                            item.setCurrencyCode(BelritoApplication.instance.getSelectedCurrency().code);
                            cartLine.P4(minPrice);
                        }
                        item.setVariants(current);
                    }
                    if (product.has("ss_tags"))
                    {
                        JSONArray imgObj = product.getJSONArray("ss_tags");
                        RealmList<String> tags;
                        if (imgObj.length() > 0)
                        {
                            tags = new RealmList<>();
                            for (int j=0; j < imgObj.length();j++)
                            {
                                tags.add(imgObj.getString(j));
                            }
                            item.setTags(tags);
                        }
                    }
                    items.add(item);
                }
            }catch(Exception e){
                items = null;
            }
            return items;
        }
        if(AppSetting.isBoostsearchEnabled()){
			return parseProducts(json);
        }
        if(AppSetting.isSearchaniseEnabled()){
            return parseItemsProducts(json);
        }
        return items;
    }

    public static Pagination parsePaginationInfo(JSONObject json, int page){
        // Only two providers have pagination here. Any other setting, or any exception from the
        // parsers, gives null.
        try{
            if(AppSetting.isSearchspringEnabled()){
                return parseShopifyPagination(json);
            }
            if(AppSetting.isBoostsearchEnabled()){
                return parseLegacyPagination(json, page);
            }
        }catch (Exception ex){}
        return null;
    }

    public static String parseTotalCount(JSONObject json){
        String ret = "";
        // The total is returned as text. Errors in this first branch give null, while the other
        // branches keep "" on error, so callers must handle both.
        if(AppSetting.isSearchspringEnabled()){
            try{
                if(json.has("pagination")){
                    JSONObject pagination = json.getJSONObject("pagination");
                    if(pagination.has("totalResults")){
                        ret = String.valueOf(pagination.getInt("totalResults"));
                    }
                }
            }catch(Exception e){
                ret = null;
            }
        }
        else if(AppSetting.isBoostsearchEnabled()){
            try{
                if(json.has("total_product")){
                    ret = json.get("total_product").toString();
                }
            }catch(Exception e){}
        }
        else if(AppSetting.isSearchaniseEnabled()){
            try{
                if(json.has("totalItems")){
                    ret = json.get("totalItems").toString();
                }
            }catch(Exception e){}
        }
        return ret;
    }

    @NotNull
    public static Pagination parseShopifyPagination(JSONObject json) throws JSONException {
        // Every key read from the pagination object must be present with an integer value, or a
        // JSONException reaches the caller.
        Pagination pagination = new Pagination();
        JSONObject paginationInfo =json.getJSONObject("pagination");
        pagination.currentPage = paginationInfo.getInt("currentPage");
        paginationInfo.getInt("nextPage");
        pagination.previousPage = paginationInfo.getInt("previousPage");
        paginationInfo.getInt("defaultPerPage");
        pagination.totalPages = paginationInfo.getInt("totalPages");
        // hasNext is true while totalPages exceeds currentPage: page 2 of 5 has more, and page 5
        // of 5 does not.
        pagination.hasNext = pagination.totalPages - pagination.currentPage > 0;
        return pagination;
    }

    public static boolean hasMoreItems(JSONObject json){
        try{
            // Decides from totalItems, startIndex and currentItemCount whether another page
            // exists; absent fields count as 0.
            int itemCount = 0;
            int startIndex = 0;
            int currentItemCount = 0;
            if(json.has("totalItems")){
                itemCount = (Integer)json.get("totalItems");
            }
            if(json.has("startIndex")){
                startIndex = (Integer)json.get("startIndex");
            }
            if(json.has("currentItemCount")){
                currentItemCount = (Integer)json.get("currentItemCount");
            }
            // More items exist unless this page ends exactly at the total. 80 + 20 against 100
            // gives false, and 0 + 20 against 100 gives true. A response with none of the fields
            // gives 0 = 0, which is false.
            return startIndex+currentItemCount!=itemCount;
        }catch(Exception e){}
        // A field holding something other than an Integer makes the cast throw, and the method
        // then answers true.
        return true;
    }

    public static ArrayList<FilterGroup> parseFacets(JSONObject json){
        ArrayList<FilterGroup> facets = null;
        // Each provider branch filters in its own way. A null return means the facets could not be
        // parsed, while an empty list means none qualified.
        if(AppSetting.isSearchspringEnabled()){
            try{
                JSONArray facetGroups = json.getJSONArray("facets");
                facets = new ArrayList<FilterGroup>();
                for(int i=0;i<facetGroups.length();i++){
                    FilterGroup facetGroup = parseFacet((JSONObject)facetGroups.get(i));
                    if(facetGroup!=null){
                        // Only these facets are kept: hierarchy facets with single selection, grid
                        // and palette facets, and the vendor facet.
                        if( (facetGroup.displayType != null && facetGroup.displayType.equals("hierarchy")&& facetGroup.selectType.equals("single")) ||
                                (facetGroup.displayType != null && facetGroup.displayType.equals("grid")) ||
                                (facetGroup.key.equals("vendor"))||
                                (facetGroup.displayType != null && facetGroup.displayType.equals("palette")))
                        {
                            // A kept facet must also be active or have at least one value.
                            if(facetGroup.active || (facetGroup.values!=null && facetGroup.values.size()>0)){
                                facets.add(facetGroup);
                            }
                        }
                    }
                }
            }catch(Exception e){
                facets = null;
            }
        }else if(AppSetting.isBoostsearchEnabled()){
			try
			{
				JSONObject filterObj = (JSONObject) json.get("filter");
				JSONArray filterGroups = (JSONArray) filterObj.get("options");
				facets = new ArrayList<>();
				for (int i = 0; i < filterGroups.length(); i++)
				{
					FilterGroup facetGroup = parseFilterOption((JSONObject) filterGroups.get(i));
					if (facetGroup == null)
					{
						// One unparseable option aborts the whole list with null, not just that
						// option.
						return null;
					}
					// The option must be active and have values, so inactive groups never appear.
					if (facetGroup.active && (facetGroup.values != null && facetGroup.values.size() > 0))
					{
						facets.add(facetGroup);
					}
				}
			}
			catch (Exception e)
			{
				facets = null;
			}
			return facets;
        }else if(AppSetting.isSearchaniseEnabled()){
            try{
                JSONArray filterGroups = (JSONArray)(json.get("facets"));
                facets = new ArrayList<>();
                for(int i=0;i<filterGroups.length();i++){
					// Collection facets are skipped when the hide_collection_filter setting is the
					// string "true".
					if (AppSetting.getSettingValue("searchanise", "hide_collection_filter").equals("true") && (((JSONObject) filterGroups.get(i)).has("attribute")
					&& ((JSONObject) filterGroups.get(i)).get("attribute").equals("collections")))
					{
						continue;
					}
					// Stock-status facets are skipped when AppSetting.isSearchaniseSoldOutHidden
					// is true.
					if (AppSetting.isSearchaniseSoldOutHidden() && (((JSONObject) filterGroups.get(i)).has("attribute")
							&& ((JSONObject) filterGroups.get(i)).get("attribute").equals("stock_status")))
					{
						continue;
					}
					// A facet whose show_on_mobile is anything other than "Y" is skipped; facets
					// without the field are kept.
					if (((JSONObject) filterGroups.get(i)).has("show_on_mobile")
							&& !((JSONObject) filterGroups.get(i)).get("show_on_mobile").equals("Y"))
					{
						continue;
					}
                    FilterGroup facetGroup = parseSearchaniseFacet((JSONObject)filterGroups.get(i));
                    if(facetGroup == null){
                        // As in the other branch, one facet that fails to parse returns null for
                        // the whole list.
                        return null;
                    }
                    if(facetGroup.values!=null && facetGroup.values.size()>0){
                        facets.add(facetGroup);
                    }
                }
            }catch(Exception e){
                facets = null;
            }
       }
        return facets;
    }

    public static ArrayList<SortOption> parseSortOptions(JSONObject json){
        ArrayList<SortOption> sortOptions = null;
        // In this branch, a null json or a response without sorting.options leaves the result
        // null. The other provider branches return a fixed list, and with no provider enabled the
        // result is an empty list.
        if(AppSetting.isSearchspringEnabled()){
            try{
               ArrayList<SortOption> parsed = new ArrayList<SortOption>();
               if(json!=null && json.has("sorting")){
                   JSONObject sorting = json.getJSONObject("sorting");
                   if(sorting.has("options")){
                       JSONArray options = sorting.getJSONArray("options");
                       for(int i=0;i<options.length();i++){
                           JSONObject option =(JSONObject)options.get(i);
                           SortOption sortOption = new SortOption();
                           if(option.has("field")){
                                sortOption.sortValue = option.getString("field");
                           }
                           if(option.has("direction")){
                               // Any direction value other than "asc" makes the option descending;
                               // without a direction field the default is kept.
                               sortOption.descending = !option.getString("direction").equals("asc");
                           }
                           if(option.has(_label)){
                               sortOption.label = option.getString(_label);
                           }
                           parsed.add(sortOption);
                       }
                       sortOptions = parsed;
                   }
               }
            }catch(Exception e){}
        } else if(AppSetting.isBoostsearchEnabled()){
            // A fixed list of eight options with labels from string resources, in the order they
            // are added; sortValue holds the token for each ordering.
            sortOptions = new ArrayList<SortOption>();
            SortOption sortOption = new SortOption();
            sortOption.sortValue = "manual";
            sortOption.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_featured);
            sortOptions.add(sortOption);
            SortOption sortOption1 = new SortOption();
            sortOption1.sortValue = "created-descending";
            sortOption1.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_newest);
            sortOptions.add(sortOption1);
            SortOption sortOption2 = new SortOption();
            sortOption2.sortValue = "created-ascending";
            sortOption2.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_oldest);
            sortOptions.add(sortOption2);
            SortOption sortOption3 = new SortOption();
            sortOption3.sortValue = "best-selling";
            sortOption3.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_best_sellers);
            sortOptions.add(sortOption3);
            SortOption sortOption4 = new SortOption();
            sortOption4.sortValue = "price-ascending";
            sortOption4.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_price_low_to_high);
            sortOptions.add(sortOption4);
            SortOption sortOption5 = new SortOption();
            sortOption5.sortValue = "price-descending";
            sortOption5.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_price_high_to_low);
            sortOptions.add(sortOption5);
            SortOption sortOption6 = new SortOption();
            sortOption6.sortValue = "title-ascending";
            sortOption6.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_price_a_to_z);
            sortOptions.add(sortOption6);
            SortOption sortOption7 = new SortOption();
            sortOption7.sortValue = "title-descending";
            sortOption7.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_price_z_to_a);
            sortOptions.add(sortOption7);
        }else if(AppSetting.isSearchaniseEnabled()){
            // Here each sortValue is a ready query-string fragment of sortBy and sortOrder. The
            // price options come high-to-low first, the reverse of the list above.
            sortOptions = new ArrayList<SortOption>();
            SortOption sortOption = new SortOption();
            sortOption.sortValue = "sortBy=relevance";
            sortOption.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_featured);
            sortOptions.add(sortOption);
            SortOption sortOption1 = new SortOption();
            sortOption1.sortValue = "sortBy=created&sortOrder=desc";
            sortOption1.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_newest);
            sortOptions.add(sortOption1);
            SortOption sortOption2 = new SortOption();
            sortOption2.sortValue = "sortBy=created&sortOrder=asc";
            sortOption2.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_oldest);
            sortOptions.add(sortOption2);
            SortOption sortOption3 = new SortOption();
            sortOption3.sortValue = "sortBy=sales_amount&sortOrder=desc";
            sortOption3.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_best_sellers);
            sortOptions.add(sortOption3);
            SortOption sortOption4 = new SortOption();
            sortOption4.sortValue = "sortBy=price&sortOrder=desc";
            sortOption4.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_price_high_to_low);
            sortOptions.add(sortOption4);
            SortOption sortOption5 = new SortOption();
            sortOption5.sortValue = "sortBy=price&sortOrder=asc";
            sortOption5.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_price_low_to_high);
            sortOptions.add(sortOption5);
            SortOption sortOption6 = new SortOption();
            sortOption6.sortValue = "sortBy=title&sortOrder=asc";
            sortOption6.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_price_a_to_z);
            sortOptions.add(sortOption6);
            SortOption sortOption7 = new SortOption();
            sortOption7.sortValue = "sortBy=title&sortOrder=desc";
            sortOption7.label = BelritoApplication.instance.getResources().getString(R.string.sort_button_title_price_z_to_a);
            sortOptions.add(sortOption7);
        }else{
            sortOptions = new ArrayList<SortOption>();
        }
        return sortOptions;
    }

    /**
     * Expands a hierarchical facet into one FilterItem per ancestor path, followed by the original
     * items. The first branch uses only the group's first value. When the group has no values,
     * every item in filterItems whose filterKey equals the group key is expanded in turn.
     * numberProducts, when not null, must be a decimal integer string, or parseInt throws out of
     * this method.
     */
    public static ArrayList<FilterItem> buildHierarchyValues(FilterGroup facetGroup, ArrayList<FilterItem> filterItems,String numberProducts){

        ArrayList<FilterItem> values =new ArrayList<FilterItem>();
        // expand each hierarchical value into its ancestor paths, e.g. cats -> cats/fun -> cats/fun/apples
        if(facetGroup.values!=null && facetGroup.values.size()>0){
            String values0 = facetGroup.values.get(0).value;
            // split takes a regular expression, so a delimiter such as "." or "|" is treated as a
            // pattern, not as literal text.
            String[] subItems = values0.split(facetGroup.hierarchyDelimiter);
            // The last segment gets no ancestor item of its own, because the original value
            // appended after the loop stands for it. For "cats/fun/apples" with delimiter "/", the
            // loop runs for i = 0 and 1, making items labelled cats with value cats, and fun with
            // value cats/fun.
            for(int i=0;i<subItems.length-1;i++){
                String value = subItems[i];
                FilterItem item = new FilterItem();
                item.filterKey = facetGroup.key;
                item.label = value;

                String buildString = subItems[0];
                //then append with delimeters
                if(i>0){
                    for(int j=0;j<i;j++){
                        // The value for index i joins segments 0 through i with the delimiter, so
                        // i = 1 gives cats/fun.
                        buildString = buildString+facetGroup.hierarchyDelimiter+subItems[j+1];
                    }
                }
                item.value = buildString;
                item.hierarchical = true;
                // numberProducts goes only on the deepest ancestor, i = 1 in the example, which is
                // the item directly above the original value.
                if(i==subItems.length-2&&numberProducts!=null){
                    item.count =  Integer.parseInt(numberProducts);;
                }
                values.add(item);
            }
            //add normal values, last category
            values.addAll(facetGroup.values);
        }else if(filterItems!=null && filterItems.size()>0){
            for(FilterItem allHierarchicalItem: filterItems){
                if(allHierarchicalItem.filterKey.equals(facetGroup.key)){
                    String values0 = allHierarchicalItem.value;
                    String[] subItems = values0.split(facetGroup.hierarchyDelimiter);
                    for(int i=0;i<subItems.length-1;i++){
                        String value = subItems[i];
                        FilterItem item = new FilterItem();
                        item.filterKey = facetGroup.key;
                        item.label = value;
                        //then append with delimeters
                        String buildString = subItems[0];
                        if(i>0){
                            for(int j=0;j<i;j++){
                                buildString = buildString+facetGroup.hierarchyDelimiter+subItems[j+1];
                            }
                        }
                        item.value = buildString;
                        item.hierarchical = true;
                        if(i==subItems.length-2&&numberProducts!=null){
                            item.count =  Integer.parseInt(numberProducts);;
                        }
                        values.add(item);
                    }
                    // Each matching item follows its own ancestors, so two values produce two
                    // separate ancestor chains, possibly with repeated ancestors.
                    values.add(allHierarchicalItem);
                }
            }
        }

        return values;
    }

    /**
     * Parse the price range
     * @param json The json object containing the price
     * @param key The filter key
     * @return A list of two pricerange items, one for the minumum range, one for the maximum range
     */
    public static ArrayList<FilterItem> parsePriceRange(JSONObject json, String key){
        // A missing "price" key throws and returns null, as does a JSON null price; any other
        // error also gives null.
        try{
            if(json.get("price").equals(null)){
                return null;
            }
            else{
                if(!json.get("price").equals(null)){
                    json = json.getJSONObject("price");
                    Log.d("gelendataobj", ""+json.get("max"));
                }
                ArrayList<FilterItem> values = new ArrayList<>();
                FilterItem min = new FilterItem();
                min.value = ""+json.get("min");
                // The filter key gets a "[]" suffix unless AppSetting.isShopifyFilterEnabled is
                // true, in which case the key is used as given. For {"price":{"min":5,"max":80}}
                // the items carry "5" and "80".
                if(!AppSetting.isShopifyFilterEnabled()){
                    min.filterKey = key+"[]";
                }else{
                    min.filterKey = key;
                }
                min.label = "min";

                FilterItem max = new FilterItem();
                max.value = ""+json.get("max");
                if(!AppSetting.isShopifyFilterEnabled()){
                    max.filterKey = key+"[]";
                }else{
                    max.filterKey = key;
                }
                max.label = "max";

                values.add(min);
                values.add(max);

                return values;
            }
        }catch(Exception e){
            return null;
        }
    }
    /**
     * Maps one facet object to a FilterGroup: label, field as key, type as display type, and
     * values through parseFacetValue. Returns null on any exception outside the value loop.
     */
    public static FilterGroup parseFacet(JSONObject json){
        try{
            FilterGroup filterGroup = new FilterGroup();
            if(json.has(_label)){
               filterGroup.label = json.getString(_label);
            }

            if(json.has("field")){
                filterGroup.key = json.getString("field");
            }

            if(json.has("type")){
                filterGroup.displayType = json.getString("type");
            }

            if(json.has("collapse")){
                json.getInt("collapse");
            }

            if(json.has("multiple")){
                // selectType takes the raw text of the "multiple" field and defaults to "multiple"
                // when the field is absent; parseFacets compares it with "single".
                filterGroup.selectType = json.getString("multiple");
            }else{
                filterGroup.selectType = "multiple";
            }

            if(json.has("facet_active")){
                // active is true only when facet_active is the integer 1.
                filterGroup.active = (json.getInt("facet_active")==1);
            }

            if(json.has("hierarchyDelimiter")){
                filterGroup.hierarchyDelimiter = json.getString("hierarchyDelimiter");
            }

            if(json.has("values")){
                JSONArray buckets = json.getJSONArray("values");
                String filterOptionId = filterGroup.key;
                ArrayList<FilterItem> filterItems = null;
                try
                {
                    filterItems = new ArrayList<FilterItem>();

                    for(int i=0;i<buckets.length();i++){
                        // The field name becomes each value's filterKey without the "[]" suffix
                        // that parseFilterOption adds.
                        FilterItem filterItem = parseFacetValue((JSONObject)buckets.get(i),filterOptionId);
                        if(filterItem!=null){
                            filterItems.add(filterItem);
                        }
                    }

                }
                catch (Exception e)
                {
                    // A non-object entry in values makes the whole values list null, while the
                    // group is still returned.
                    filterItems = null;
                }
                filterGroup.values = filterItems;
            }
            return filterGroup;
        }catch(Exception e){
            return null;
        }
    }

    /**
     * Copies type, value, label and count when present; absent fields keep their defaults. A
     * present field of the wrong type throws, and null is returned, which parseFacet skips.
     */
    public static FilterItem parseFacetValue(JSONObject json, String filterOptionId){
        try{
            FilterItem filterItem = new FilterItem();

            if(json.has("active")){
                // read but not used
                json.getBoolean("active");
            }

            if(json.has("type")){
                filterItem.type = json.getString("type");
            }

            if(json.has("value")){
                filterItem.value = json.getString("value");
            }

            if(json.has(_label)){
                filterItem.label = json.getString(_label);
            }

            if(json.has("count")){
                filterItem.count = json.getInt("count");
            }

            filterItem.filterKey = filterOptionId;

            return filterItem;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Maps one facet with title, attribute, type, appearance and buckets to a FilterGroup whose
     * selectType is set to "multiple". Returns null on any exception.
     */
    public static FilterGroup parseSearchaniseFacet(JSONObject json){
        try{
            FilterGroup filterGroup = new FilterGroup();
            if(json.has("title")){
                filterGroup.label = json.getString("title");
            }

            if(json.has("attribute")){
                filterGroup.filterType = json.getString("attribute");
            }
            // The key equals filterType, the attribute name, so the group and its items share the
            // attribute as filter key.
            filterGroup.key = filterGroup.filterType;

            if(json.has("type")){
                filterGroup.displayType = json.getString("type");
            }

            if(json.has("appearance")){
                String appearance = json.getString("appearance");
                // A color appearance overrides the display type read just above.
                if("color".equals(appearance)){
                    filterGroup.displayType = "color";
                }
            }

            if(json.has("collapse")){
                json.getInt("collapse");
            }

            filterGroup.selectType = "multiple";

            if(json.has("buckets")){
                // Only the first bucket decides the kind. A non-empty "from" makes the facet a
                // range built from that one bucket, and the rest are ignored. An empty buckets
                // array throws here, so the facet becomes null, and with it parseFacets's whole
                // list.
                if(json.getJSONArray("buckets").getJSONObject(0).has("from") && !TextUtils.isEmpty(json.getJSONArray("buckets").getJSONObject(0).get("from").toString())){
                    filterGroup.displayType = "range";
                    filterGroup.values = parseRangeValues(json.getJSONArray("buckets").getJSONObject(0),filterGroup.filterType);
                }else{
                    JSONArray buckets = json.getJSONArray("buckets");
                    String filterOptionId = filterGroup.filterType;
                    ArrayList<FilterItem> filterItems = null;
                    try
                    {
                        filterItems = new ArrayList<FilterItem>();

                        for(int i=0;i<buckets.length();i++){
                            // The attribute is passed both as the filter key and as the item type.
                            FilterItem filterItem = parseBucketValue((JSONObject)buckets.get(i),filterOptionId,filterOptionId);
                            if(filterItem!=null){
                                filterItems.add(filterItem);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        filterItems = null;
                    }
                    filterGroup.values = filterItems;
                }
            }

            return filterGroup;
        }catch(Exception e){
            return null;
        }
    }

    /**
     * Parses the "items" array into ProductItems, like parseProducts but with different field
     * names. A missing "items" array, or any exception, returns an empty list.
     */
    public static ArrayList<ProductItem> parseItemsProducts(JSONObject json){

        ArrayList<ProductItem> items = null;
        try
        {
            Locale locale = new Locale("en");
            JSONArray products = json.getJSONArray("items");
            items = new ArrayList();
            for (int i = 0; i < products.length(); i++)
            {
                ProductItem item = new ProductItem();
                JSONObject product = (JSONObject)products.get(i);
                if (product.has("product_id"))
                {
                    item.setItemId(AppUtils.productGid(product.getString("product_id")));
                }
                if (product.has("image_link"))
                {
                    item.setThumbnailImageUrl(product.getString("image_link"));

                }
                if (product.has("title"))
                {
                    item.setName(product.getString("title"));
                }
                if (product.has("vendor"))
                {
                    item.setBrand(product.getString("vendor"));
                }
                if (product.has("available"))
                {
                    item.setAvailable(product.getBoolean("available"));
                }
                else if (product.has("shopify_variants"))
                {
                    item.setAvailable(false);
                    // Without an "available" field, the product is available when any
                    // shopify_variants entry has an available value whose text is "1", so
                    // [{"available":0},{"available":1}] gives true. Without either field the
                    // product counts as available.
                    JSONArray variantArr = product.getJSONArray("shopify_variants");

                    for (int j=0; j < variantArr.length(); j++)
                    {
                        if (((JSONObject)variantArr.get(j)).get("available").toString().equals("1"))
                        {
                            item.setAvailable(true);
                            break;
                        }
                    }
                }
                else
                {
                    item.setAvailable(true);
                }

                // Price keys here have no underscore before the code: USD gives priceusd and
                // list_priceusd, with plain price and list_price as the fallback below.
                if (product.has("price" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale)) && !product.get("price" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale)).equals(null))
                {
                    item.setPrice(AppUtils.parseDoubleSafe(product.getString("price" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale))));
                    RealmList<CartLine> productPrices = new RealmList();
                    CartLine prices = new CartLine();
                    prices.q5(AppUtils.parseDoubleSafe(product.getString("price" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale))));
                    if (product.has("list_price" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale)) && !product.get("list_price" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale)).equals(null))
                    {
                        item.setOriginalPrice(AppUtils.parseDoubleSafe(product.getString("list_price" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale))));
                        prices.P4(AppUtils.parseDoubleSafe(product.getString("list_price" + BelritoApplication.instance.getSelectedCurrency().code.toLowerCase(locale))));
                    }
                    item.setCurrencyCode(BelritoApplication.instance.getSelectedCurrency().code);
                    prices.o9(BelritoApplication.instance.getSelectedCurrency().code);
                    productPrices.add(prices);
                    item.setVariants(productPrices);
                }
                else if (product.has("price") && !product.get("price").equals(null))
                {
                    item.setPrice(AppUtils.parseDoubleSafe(product.getString("price")));
                    RealmList<CartLine> productPrices = new RealmList();
                    CartLine prices = new CartLine();
                    prices.q5(AppUtils.parseDoubleSafe(product.getString("price")));
                    if (product.has("list_price") && !product.get("list_price").equals(null))
                    {
                        item.setOriginalPrice(AppUtils.parseDoubleSafe(product.getString("list_price")));
                        prices.P4(AppUtils.parseDoubleSafe(product.getString("list_price")));
                    }
                    prices.o9(BelritoApplication.instance.getSelectedCurrency().code);
                    item.setCurrencyCode(BelritoApplication.instance.getSelectedCurrency().code);
                    productPrices.add(prices);
                    item.setVariants(productPrices);
                }

                product.has("tags");

                copyStoredFavourite(item);

                items.add(item);
            }
        }
        catch (Exception ex)
        {
            // As in parseProducts, any failure gives an empty list rather than null.
            return new ArrayList<>();
        }
        return items;
    }

    /**
     * Turns one range bucket into min and max items from its from and to fields. A JSON null or
     * missing "value" returns null. Both items use filterOptionId as filter key and as type, with
     * no "[]" suffix. For a bucket with from 10 and to 50, the items carry "10" and "50".
     */
    public static ArrayList<FilterItem> parseRangeValues(JSONObject json, String filterOptionId){
        try{
            if(json.get("value").equals(null)){
                return null;
            }else{
                ArrayList<FilterItem> values = new ArrayList<FilterItem>();
                FilterItem min = new FilterItem();
                min.value = ""+json.get("from");
                if(!AppSetting.isShopifyFilterEnabled()){
                    min.filterKey = filterOptionId;
                }else{
                    min.filterKey = filterOptionId;
                }
                min.label = "min";
                min.type = filterOptionId;

                FilterItem max = new FilterItem();
                max.value = ""+json.get("to");
                if(!AppSetting.isShopifyFilterEnabled()){
                    max.filterKey = filterOptionId;
                }else{
                    max.filterKey = filterOptionId;
                }
                max.label = "max";
                max.type = filterOptionId;

                values.add(min);
                values.add(max);

                return values;
            }
        }catch(Exception e){
            return null;
        }
    }

    /**
     * Builds a FilterItem from a bucket's count, value or title, and optional color_code.
     * Zero-count buckets return null, as does a bucket missing count, since getInt throws below.
     */
    public static FilterItem parseBucketValue(JSONObject json, String filterOptionId, String filterType){
        try{
            if(json.has("count") && json.getInt("count") == 0){
                return null;
            }
            FilterItem filterItem = new FilterItem();

            String str = "";
            // The label is the HTML-decoded value, falling back to the decoded title. The item
            // value keeps the raw text, so "A &amp; B" shows as "A & B" but stays as written in
            // value.
            if(json.has("value")){
                if (Build.VERSION.SDK_INT >= 24) {
                    str= Html.fromHtml((String)json.getString("value"),Html.FROM_HTML_MODE_LEGACY).toString();
                } else {
                    str= Html.fromHtml((String)json.getString("value")).toString();
                }
            }else if(json.has("title")){
                if (Build.VERSION.SDK_INT >= 24) {
                    str= Html.fromHtml((String)json.getString("title"),Html.FROM_HTML_MODE_LEGACY).toString();
                } else {
                    str= Html.fromHtml((String)json.getString("title")).toString();
                }
            }

            if(json.has("color_code")){
                filterItem.colorCode = json.getString("color_code");
            }
            filterItem.label = str;



            if(json.has("value")){
                // A bucket with only a title gets a label but no value.
                filterItem.value = json.getString("value");
            }

            filterItem.filterKey = filterOptionId;

            if(filterType!=null){
                filterItem.type = filterType;
            }

            filterItem.count = json.getInt("count");

            return filterItem;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Processes the image array (boostsearch)
     * @param images The image objects, each with a "src"
     * @param productItem The product receiving the images
     */
    public static void attachImages(JSONArray images, ProductItem productItem){
        try{
            // Each image is held as a CustomerAddress record with a recordId and a url.
            RealmList<CustomerAddress> addresses = new RealmList();

            for(int i=0;i<images.length();i++){
                JSONObject img = (JSONObject)images.get(i);
                if(img.has("src")){
                    CustomerAddress address = new CustomerAddress();
                    // The record id is the product's safe id, then "image", then the array index,
                    // e.g. p1image0 and p1image2. Entries without src are skipped but still
                    // advance the index.
                    address.recordId = productItem.getSafeId()+"image"+i;
                    address.url = img.getString("src");
                    addresses.add(address);
                }
            }
            // An empty result leaves existing images untouched. An exception partway through also
            // leaves them untouched, because the list is set only at the end.
            if(!addresses.isEmpty()){
                productItem.setImages(addresses);
            }
        }catch(Exception ex){}
    }

    /**
     * Processes the image map
     * @param images The image urls keyed by position
     * @param productItem The product receiving the media
     */
    public static void attachImageMap(JSONObject images, ProductItem productItem){
        // Every key of the object becomes one Media whose url and preview image are both the
        // mapped URL.
        Iterator<String> keys = images.keys();
        RealmList<Media> medias = new RealmList();

        try
        {
            while( keys.hasNext() )
            {
                String key = keys.next();
                Media media = new Media();
                media.url = images.getString(key);
                media.previewImage = images.getString(key);
                // The id is the safe id followed by the key, so safe id abc with key 2 gives abc2.
                // An exception stops the loop before setMedia, leaving the product's media
                // unchanged.
                media.id = productItem.getSafeId()+key;
                medias.add(media);
            }
            if(medias.size()>0){
                productItem.setMedia(medias);
            }
        }catch(Exception ex){}
    }

    /**
     * Processes the single image
     * @param imageUrl The image url
     * @param productItem The product receiving the media
     */
    public static void attachSingleImage(String imageUrl,ProductItem productItem){
        // One Media is built with the URL as both url and preview image. Its id is the safe id
        // plus "1", the same id attachImageMap gives the entry under key "1".
        RealmList<Media> medias = new RealmList();
        try
        {
            Media media = new Media();
            media.url = imageUrl;
            media.previewImage = imageUrl;
            media.id = productItem.getSafeId()+"1";
            medias.add(media);
            if(medias.size()>0){
                productItem.setMedia(medias);
            }
        }catch(Exception ex){}
    }
    //endregion

    //region common helpers
    public static ArrayList<FilterGroup> parseFilterGroups(List<ApiModels.FilterOption> filters)
    {
        // Converts API filter options into FilterGroups. One option that buildFilterGroup cannot
        // convert makes the whole result null. Every option needs a type: without one, displayType
        // is null or buildFilterGroup fails, and the method returns null either way.
        try
        {
            ArrayList<FilterGroup> facets = new ArrayList<>();
			for (int i = 0; i < filters.size(); i++)
			{
				ApiModels.FilterOption filterGroup = filters.get(i);

				FilterGroup facetGroup = buildFilterGroup(filterGroup);
				if (facetGroup == null)
				{
					return null;
				}
				// Every group is marked multi-select and keyed by the option key; range groups are
				// also tagged with filterType price.
				facetGroup.selectType = "multiple";
				facetGroup.key = filterGroup.getKey();
				if (facetGroup.displayType.equals("range"))
				{
					facetGroup.key = facetGroup.key;
					facetGroup.filterType = "price";
				}
				if (facetGroup.values != null && facetGroup.values.size() > 0)
				{
					// A non-range group is kept only when its item counts add up to more than
					// zero. A range group is kept whenever it has values, since its min and max
					// items are created without counts.
					int countFacet = 0;
					for (FilterItem filterItem : facetGroup.values)
					{
						countFacet += filterItem.count;
					}
					if (countFacet > 0 || facetGroup.displayType.equals("range"))
					{
						facets.add(facetGroup);
					}
				}
			}
            return facets;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public static FilterGroup buildFilterGroup(ApiModels.FilterOption filterGroup)
    {
		FilterGroup facetGroup;
		// Builds the display type, label and values for one API option. PRICE_RANGE options become
		// range groups, the three color keys become color, the vendor key becomes vendor, and
		// other types use the type's name(). Any exception returns null.
		try
        {
            ArrayList<FilterItem> values;
            facetGroup = new FilterGroup();
            if (filterGroup.getType() != null)
            {
                if (TextUtils.equals(filterGroup.getType().toString(), "PRICE_RANGE"))
                {
                    facetGroup.displayType = "range";
                }
				else if (TextUtils.equals(filterGroup.getKey(), "filter.v.option.color") || TextUtils.equals(filterGroup.getKey(), "filter.p.m.color.value") || TextUtils.equals(filterGroup.getKey(), "filter.p.m.global.color"))
                {
                    facetGroup.displayType = "color";
                }
				else if (TextUtils.equals(filterGroup.getKey(), "filter.p.vendor"))
                {
                    facetGroup.displayType = "vendor";
                }
				else
                {
                    facetGroup.displayType = filterGroup.getType().name();
                }
            }

            // The label is read through get with the "label" key and cast to String.
            if ((String) filterGroup.get(_label) != null)
            {
                facetGroup.label = (String) filterGroup.get(_label);
            }
            if (filterGroup.getValues() != null)
            {
				FilterItem filterItem;

				values = new ArrayList<>();
                for (int j = 0; j < filterGroup.getValues().size(); j++) {
                    ApiModels.FilterValue filterValue = filterGroup.getValues().get(j);
                    filterItem = new FilterItem();
					// Only values with a positive count become items. A missing count makes the
					// unboxing throw, which makes the whole group null.
					if ((Integer) filterValue.get("count") > 0)
                    {
                        filterItem.label = (String) filterValue.get(_label);
                        filterItem.filterKey = filterGroup.getKey();
                        filterItem.count = (Integer) filterValue.get("count");
                        // How each item's value is read depends on the key prefix, tested in this
                        // order. For variant options, the value and name come from variantOption:
                        // {"variantOption":{"name":"Size","value":"M"}} gives value M and
                        // metafieldKey Size.
                        if (filterGroup.getKey().startsWith("filter.v.option"))
                        {
                            try
                            {
                                JSONObject valObj = new JSONObject(filterValue.getJson());
                                JSONObject variantOpt = valObj.getJSONObject("variantOption");

                                filterItem.value = variantOpt.getString("value");
								filterItem.metafieldKey = variantOpt.getString("name");
                            }
                            catch (Throwable e)
                            {
                                // Any problem reading variantOption falls back to the raw JSON
                                // text as the value and leaves metafieldKey unset.
                                filterItem.value = filterValue.getJson();
                            }
                        }
                        else if (TextUtils.equals(filterGroup.getKey(), "filter.v.availability"))
                        {
                            // Availability becomes "true" or "false" from the available flag.
                            JSONObject avail = new JSONObject(filterValue.getJson());
                            Boolean isAvailable = avail.getBoolean("available");
                            filterItem.value = isAvailable.toString();
                        }
                        else if (filterGroup.getKey().startsWith("filter.p.product_type"))
                        {
                            JSONObject avail = new JSONObject(filterValue.getJson());
                            filterItem.value = avail.getString("productType");
                        }
                        else if (filterGroup.getKey().startsWith("filter.p.vendor"))
                        {
                            JSONObject valObj = new JSONObject(filterValue.getJson());
                            filterItem.value = valObj.getString("productVendor");
                        }
                        else if (filterGroup.getKey().startsWith("filter.p.tag"))
                        {
                            JSONObject valObj = new JSONObject(filterValue.getJson());
                            filterItem.value = valObj.getString("tag");
                        }
                        else if (filterGroup.getKey().startsWith("filter.p.m"))
                        {
                            // Product metafield filters keep namespace, key and value:
                            // {"productMetafield":{"namespace":"custom","key":"material","value":"cotton"}}
                            // gives value cotton with namespace custom and key material. The
                            // variant case below reads variantMetafield the same way.
                            JSONObject valObj = new JSONObject(filterValue.getJson());
                            JSONObject metaFieldObj = valObj.getJSONObject("productMetafield");
                            String namespace = metaFieldObj.getString("namespace");
                            String key = metaFieldObj.getString("key");
                            filterItem.value = metaFieldObj.getString("value");
                            filterItem.metafieldNamespace = namespace;
                            filterItem.metafieldKey = key;
                        }
                        else if (filterGroup.getKey().startsWith("filter.v.m"))
                        {
                            JSONObject valObj = new JSONObject(filterValue.getJson());
                            JSONObject metaFieldObj = valObj.getJSONObject("variantMetafield");
                            String namespace = metaFieldObj.getString("namespace");
                            String key = metaFieldObj.getString("key");
                            filterItem.value = metaFieldObj.getString("value");
                            filterItem.metafieldNamespace = namespace;
                            filterItem.metafieldKey = key;
                        }
                        else
                        {
                            // Any other key keeps the raw JSON text as the value.
                            filterItem.value = filterValue.getJson();
                        }
                        values.add(filterItem);
                    }
                    // For price ranges, each pass replaces the group's values with
                    // parsePriceRange's min and max pair, whatever the value's count, so the last
                    // value that parses wins; a failed parse keeps the previous pair.
                    if (TextUtils.equals(filterGroup.getType().toString(), "PRICE_RANGE"))
                    {
						try
                        {
						    JSONObject filterObj = new JSONObject(filterValue.getJson());
							facetGroup.values = parsePriceRange(filterObj, filterGroup.getKey());
						}
						catch (Throwable e)
                        {

                        }
                    }
                }
                // Price-range groups keep the pair from parsePriceRange instead of the collected
                // items.
                if (!TextUtils.equals(filterGroup.getType().toString(), "PRICE_RANGE"))
                {
					facetGroup.values = values;
                }
            }
            return facetGroup;
        }
        catch (Exception e)
        {
            return null;
        }
    }
    //endregion
}
