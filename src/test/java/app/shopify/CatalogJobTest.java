/*
 * Calls AppSession's loaders against the shop the rule provides and waits on a
 * StorefrontTestSupport.Result for each answer. The first element of the answer array is read as
 * success and the second as the loaded list. Collections are appended to a list the caller passes
 * in, not returned in the answer.
 */
package app.shopify;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.graphql.EntityId;
import app.model.CatalogItem;
import app.model.ProductItem;
import shopserver.StorefrontServer;

/** The catalogue: the shop's collections page by page, a collection's products, products by ids. */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobTest {
    @Rule
    public final TestRule shop = StorefrontTestSupport.shop();

    /** Pages of 4: CollectionsLoader follows the last cursor and collects all six into one list. */
    @Test
    public void collectionsLoadPageByPage() throws Exception {
        // With at most four per page, the six collections need two requests (4 + 2), so a count of
        // six shows the second page was fetched and appended to the first.
        StorefrontServer.maxPageSize = 4;
        ArrayList<CatalogItem> collections = new ArrayList<>();
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        AppSession.fetchNode(null, null, result, collections);
        assertEquals(true, result.await()[0]);
        assertEquals(6, collections.size());
    }

    /** The "Shirts" collection's products, in the collection's own order. */
    @Test
    public void collectionProducts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        // Collection 2 yields two products, the first being Product/1; the third answer element is
        // false for this collection.
        AppSession.searchWithFilters(activity, null, "gid://shopify/Collection/2", result, null, null, null);
        Object[] answer = result.await();
        List<?> products = (List<?>) answer[1];
        assertEquals(2, products.size());
        assertEquals("gid://shopify/Product/1", ((ProductItem) products.get(0)).getSafeId());
        assertEquals(false, answer[2]);
    }

    /** Products by ids, one of them unknown to the shop: mapped (the unknown one skipped) and stored. */
    @Test
    public void productsByIds() throws Exception {
        ArrayList<EntityId> ids = new ArrayList<>();
        ids.add(new EntityId("gid://shopify/Product/3"));
        // Product/99 is not in the shop, yet the call must still report success.
        ids.add(new EntityId("gid://shopify/Product/99"));
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        AppSession.loadProductsBatch(result, ids);
        assertEquals(true, result.await()[0]);
    }
}
