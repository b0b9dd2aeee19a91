/*
 * Opens product lists the way the app's own callers do and checks them in Robolectric, using the
 * shop rule from StorefrontTestSupport. The lists covered are a paged collection, sort and
 * filters, search (the shop's own and a search provider's), favourites and recently viewed.
 * Settings are switched on through enable, which writes an AppSetting to Realm. Screens are driven
 * by clicking visible text through click and find. awaitRows is the common wait: it runs the main
 * looper until a list's adapter holds the expected number of rows, its progress bar is not
 * visible, and its child count matches.
 */
package app.shopify;

import static app.shopify.StorefrontTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;
import com.belrito.theme1.adapter.Theme1ItemListAdapter;
import com.belrito.theme1.fragment.Theme1CategoryFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.graphql.EntityId;
import app.model.AppSetting;
import app.model.NamedValue;
import app.model.ProductItem;
import app.listeners.ProductListScrollListener;
import io.realm.Realm;
import io.realm.RealmList;
import shopserver.SearchProviderServer;
import shopserver.StorefrontServer;

/** Product lists, sort, filters and search, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ProductListJobTest {
    @Rule
    public final TestRule shop = StorefrontTestSupport.shop();

    /** A collection in pages of two: the first page, the next one on scrolling, and a row opens its product. */
    @Test
    public void collectionListPagesAndOpensAProduct() throws Exception {
        // Both the server's page limit and the stored page size are set to 2, so the first page
        // holds two rows and scrolling loads the next two.
        StorefrontServer.maxPageSize = 2;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UserSession.findConfig(realm).pageSize = 2;
        realm.commitTransaction();
        CommonCategoryActivity activity = openCollection("gid://shopify/Collection/1");
        Theme1CategoryFragment list = (Theme1CategoryFragment) activity.getSupportFragmentManager().findFragmentByTag("category");
        awaitRows(list, 2);
        // A scroll of dy = 10 is passed straight to a new scroll listener on the list, which asks
        // for the next page.
        new ProductListScrollListener(list).onScrolled(list.recyclerView, 0, 10);
        awaitRows(list, 4);
        RecyclerView.ViewHolder last = list.recyclerView.findViewHolderForAdapterPosition(3);
        last.itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // Row 3, the last row of the second page, opens Product/7, and that product is already in
        // Realm.
        assertEquals("gid://shopify/Product/7", detail.getStringExtra("productId"));
        assertNotNull(UserSession.findItemById(Realm.getDefaultInstance(), "gid://shopify/Product/7"));
    }

    /**
     * Sort: the panel's "Price: low to high" lists the collection again, cheapest first. Filters
     * (on in the stored settings): a brand keeps its products; a product type none of them has
     * leaves no row; the filter screen's "Clear" drops them all.
     */
    @Test
    public void sortAndFiltersChangeTheList() throws Exception {
        enable("shopifyFilter");
        CommonCategoryActivity activity = openCollection("gid://shopify/Collection/1");
        Theme1CategoryFragment list = (Theme1CategoryFragment) activity.getSupportFragmentManager().findFragmentByTag("category");
        awaitRows(list, 4);
        list.getSortTextView().performClick();
        // Idling lets the sort panel appear before its list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sorts = list.getRootView().findViewById(R.id.sortRv);
        click(sorts, "Price: low to high");
        awaitRows(list, 4);
        assertEquals(List.of("Wool Scarf", "Linen Shirt", "Canvas Sneaker", "Denim Jacket"), names(list));

        assertEquals(View.VISIBLE, list.filterButton.getVisibility());
        chooseFilters(activity, list, "Brand", "Belrito", "Apply");
        awaitRows(list, 2);
        assertEquals(List.of("Wool Scarf", "Linen Shirt"), names(list));
        // The type filter comes on top of the brand filter still chosen, so the two brand rows
        // drop to none.
        chooseFilters(activity, list, "Product type", "Jackets", "Apply");
        awaitRows(list, 0);
        chooseFilters(activity, list, "Clear");
        awaitRows(list, 4);
    }

    /**
     * The search screen as the app opens it: typing shows the shop's predictive suggestions;
     * submitting lists the products found; a text nothing matches leaves the empty state.
     */
    @Test
    public void searchWithAndWithoutResults() throws Exception {
        enable("shopifyFilter");
        IntegrationSearchFilterActivity search = openSearch(null);
        search.searchView.setQuery("shirt", false);
        SearchRecentAndPopularFragments suggestions = (SearchRecentAndPopularFragments)
                search.getSupportFragmentManager().findFragmentByTag("suggestions");
        // Typing without submitting fills the suggestions fragment's adapter with the shop's
        // predictive terms.
        await(() -> suggestions.adapter.items.contains("linen shirt"));
        search.searchView.setQuery("shirt", true);
        Theme1CategoryFragment list = (Theme1CategoryFragment) search.getSupportFragmentManager().findFragmentByTag("results");
        awaitRows(list, 2);
        assertEquals(List.of("Linen Shirt", "Oxford Shirt"), names(list));
        search.searchView.setQuery("umbrella", true);
        awaitRows(list, 0);
        assertEquals(View.VISIBLE, list.noProductLayout.getVisibility());
    }

    /**
     * The search screen's reset button clears the chosen filter (a brand none of them has) and the
     * sort chosen on the results list, and searches again in the shop's own order.
     */
    @Test
    public void searchResetClearsTheFiltersAndSort() throws Exception {
        enable("shopifyFilter");
        // Opens search for "shirt" with "Northway" as the chosen brand filter. No shirt has that
        // brand, so the list starts empty.
        AppUtils.openSearchFilter(BelritoApplication.instance, "TYPE1", "shirt", "Search", null, "Northway", "PRODUCT");
        Intent intent = shadowOf(BelritoApplication.instance).getNextStartedActivity();
        IntegrationSearchFilterActivity search = Robolectric.buildActivity(IntegrationSearchFilterActivity.class, intent).setup().get();
        Theme1CategoryFragment list = (Theme1CategoryFragment) search.getSupportFragmentManager().findFragmentByTag("results");
        awaitRows(list, 0);
        // With no results the list's rootLy view is GONE.
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.rootLy).getVisibility());
        click(search.getWindow().getDecorView(), "Sort");
        click(list.getRootView().findViewById(R.id.sortRv), "Price: high to low");
        awaitRows(list, 0);
        click(search.getWindow().getDecorView(), "Clear");
        // After Clear the same search lists both shirts in the shop's order, with no filter and a
        // null sort.
        awaitRows(list, 2);
        assertEquals(List.of("Linen Shirt", "Oxford Shirt"), names(list));
        assertEquals(0, search.selectedFilterList.size());
        assertEquals(null, search.sortOption);
    }

    /** A search provider (Searchanise, on in the settings) answers the search from the stand-in provider. */
    @Test
    public void providerSearch() throws Exception {
        SearchProviderServer provider = SearchProviderServer.start(0);
        // The search API reads its endpoint from this system property. The finally block clears it
        // and stops the provider, so later tests do not use it.
        System.setProperty(SearchApi.ENDPOINT_PROPERTY, provider.endpoint());
        try {
            enable("searchanise", "api_key", SearchProviderServer.API_KEY);
            IntegrationSearchFilterActivity search = openSearch("jacket");
            Theme1CategoryFragment list = (Theme1CategoryFragment) search.getSupportFragmentManager().findFragmentByTag("results");
            awaitRows(list, 2);
            assertEquals(List.of("Denim Jacket", "Rain Jacket"), names(list));
            assertEquals("2 items", search.detailView.getText().toString());
        } finally {
            System.clearProperty(SearchApi.ENDPOINT_PROPERTY);
            provider.stop();
        }
    }

    /** The favourites list shows the product whose heart was tapped; the recently viewed list the products opened, last first. */
    @Test
    public void favouritesAndRecentlyViewedLists() throws Exception {
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        // Products 1 and 3 are loaded first, so their detail screens have them to show.
        AppSession.loadProductsBatch(result, new ArrayList<>(List.of(new EntityId("gid://shopify/Product/1"), new EntityId("gid://shopify/Product/3"))));
        assertEquals(true, result.await()[0]);
        detail("gid://shopify/Product/1").findViewById(R.id.favoriteLv).performClick();
        detail("gid://shopify/Product/3");
        assertEquals(List.of("Linen Shirt"), names(openList("FAVORITES")));
        // Recently viewed puts the product opened last, 3, ahead of product 1.
        assertEquals(List.of("Denim Jacket", "Linen Shirt"), names(openList("RECENTLY_VIEWED")));
    }

    private static Theme1ProductDetailActivity detail(String id) {
        Intent intent = new Intent(BelritoApplication.instance, Theme1ProductDetailActivity.class).putExtra("productId", id);
        Theme1ProductDetailActivity activity = Robolectric.buildActivity(Theme1ProductDetailActivity.class, intent).setup().get();
        // Idling lets the detail screen finish what it posted while opening, such as recording the
        // product as viewed.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The product list of a menu type, as CommonCategoryActivity hands it "from". */
    private static Theme1CategoryFragment openList(String from) {
        Intent intent = new Intent(BelritoApplication.instance, CommonCategoryActivity.class).putExtra("from", from);
        CommonCategoryActivity activity = Robolectric.buildActivity(CommonCategoryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (Theme1CategoryFragment) activity.getSupportFragmentManager().findFragmentByTag("category");
    }

    /** The search screen as AppUtils.openSearchFilter starts it, with a text to search or none. */
    static IntegrationSearchFilterActivity openSearch(String query) {
        AppUtils.openSearchFilter(BelritoApplication.instance, "TYPE1", query, "Search", null, null, "PRODUCT");
        Intent intent = shadowOf(BelritoApplication.instance).getNextStartedActivity();
        assertEquals(IntegrationSearchFilterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(IntegrationSearchFilterActivity.class, intent).setup().get();
    }

    /** The list's filter button, the filter screen's texts tapped in turn, and "Show results" back to the list. */
    private static void chooseFilters(CommonCategoryActivity activity, Theme1CategoryFragment list, String... taps) {
        list.filterButton.performClick();
        // The started intent is taken with its request, so it can be passed back to receiveResult
        // below.
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        CommonFiltersActivity filters = Robolectric.buildActivity(CommonFiltersActivity.class, open).setup().get();
        for (String tap : taps) {
            click(filters.getWindow().getDecorView(), tap);
        }
        click(filters.getWindow().getDecorView(), "Show results");
        // The filter screen's result intent goes back to the category screen as RESULT_OK, which
        // updates the list.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
    }

    static CommonCategoryActivity openCollection(String id) {
        Intent intent = new Intent(BelritoApplication.instance, CommonCategoryActivity.class).putExtra("categoryId", id);
        return Robolectric.buildActivity(CommonCategoryActivity.class, intent).setup().get();
    }

    /** What start-up stores for an integration of the settings, with its options (name, value, ...). */
    static void enable(String key, String... options) {
        AppSetting setting = new AppSetting();
        setting.key = key;
        setting.options = new RealmList<>();
        // Options come as name, value pairs. For example enable("searchanise", "api_key", KEY)
        // gives one option, api_key = KEY. An odd number of strings makes options[i + 1] throw.
        for (int i = 0; i < options.length; i += 2) {
            NamedValue option = new NamedValue();
            option.name = options[i];
            option.value = options[i + 1];
            setting.options.add(option);
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyToRealmOrUpdate replaces a stored setting with the same key.
        realm.copyToRealmOrUpdate(setting);
        realm.commitTransaction();
    }

    static List<String> names(Theme1CategoryFragment list) {
        List<String> names = new ArrayList<>();
        // The names come from the adapter's items, not from the views shown, cast to
        // Theme1ItemListAdapter.
        for (ProductItem item : ((Theme1ItemListAdapter) list.adapter).items) {
            names.add(item.getSafeName());
        }
        return names;
    }

    /** Clicks the first view under root whose text starts with text (laying out the screen first). */
    static void click(View root, String text) {
        // Idling before the search lets pending layout and posted work run; idling after the click
        // runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\"");
        }
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // A match must be a shown TextView whose text starts with text. The search is depth-first,
        // so the first match in child order wins; "Clear" would also match "Clear all".
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits, running the main looper, until the list holds and shows count rows. */
    static void awaitRows(Theme1CategoryFragment list, int count) throws InterruptedException {
        // The wait gives up after 20 s, and the asserts below then fail with the counts seen.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && (list.recyclerView.getAdapter() == null
                || list.recyclerView.getAdapter().getItemCount() != count || list.progressBar.getVisibility() == 0)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, list.recyclerView.getAdapter().getItemCount());
        // The child count check makes sure the rows are laid out and shown, not only counted by
        // the adapter.
        assertEquals(count, list.recyclerView.getChildCount());
    }
}
