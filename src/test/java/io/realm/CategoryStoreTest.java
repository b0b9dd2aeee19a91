/*
 * Checks how Realm stores objects that link to other objects, working through UserSession and the
 * default Realm. The first test saves a category with a linked image and one child, then saves a
 * second version under the same id and reads both results through the managed object obtained
 * before the update. The second test copies a search lookup whose tag list holds the same
 * unmanaged Tag twice, then overwrites that tag with a new object. Objects are built through
 * short-named setters and read back through short-named getters, with the expected values taken
 * from what was set.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.analytics.UserSession;
import app.model.CatalogItem;
import app.model.CustomerAddress;
import app.model.KeyValuePair2;
import app.model.SearchLookup;
import app.model.Tag;
import io.realm.internal.RealmObjectProxy;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The generated proxies' own copy code under the data layer: a category's linked image and children
 * stored with it and replaced on an update by primary key (CategoryRealmProxy), and one tag row linked
 * twice from the search lookup (SearchLookupRealmProxy, CategoryShortRealmProxy, TagRealmProxy).
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryStoreTest {
    /**
     * Passes its arguments in order to ra, e, N and Ga; the Boolean is handed on as given, so a
     * null would reach Ga unchanged.
     */
    private static CatalogItem category(String id, String name, String handle, Boolean hideFromSearch) {
        CatalogItem item = new CatalogItem();
        item.ra(id);
        item.e(name);
        item.N(handle);
        item.Ga(hideFromSearch);
        return item;
    }

    @Test
    public void anUpdateByPrimaryKeyReplacesTheLinkedImageAndChildren() {
        Realm realm = Realm.getDefaultInstance();
        CatalogItem shoes = category("c1", "Shoes", "shoes", false);
        CustomerAddress image = new CustomerAddress();
        image.setId("u1");
        image.setUrl("https://shop.test/shoes.png");
        shoes.F(image);
        shoes.g1(new RealmList<>(category("c2", "Boots", "boots", true)));
        // The category, its image and its child are saved in one call.
        UserSession.saveCatalogItems(List.of(shoes));

        CatalogItem stored = UserSession.findCategoryByCategoryId(realm, "c1");
        // A managed proxy, not the unmanaged input, so it reflects the later update without being
        // queried again.
        assertTrue(stored instanceof RealmObjectProxy);
        assertEquals("https://shop.test/shoes.png", stored.D().getUrl());
        assertEquals("Boots", ((CatalogItem) stored.y0().get(0)).h());

        // Same id c1, no image, and a different single child, c4.
        CatalogItem renamed = category("c1", "Footwear", "shoes", false);
        renamed.g1(new RealmList<>(category("c4", "Sandals", "sandals", false)));
        UserSession.saveCatalogItems(List.of(renamed));

        // Three rows (c1, c2 and c4): the replaced child c2 stays stored as its own row and is
        // only unlinked.
        assertEquals(3, realm.where(CatalogItem.class).findAll().size());
        assertEquals("Footwear", stored.h());
        // The image link is cleared because the new version had none.
        assertNull(stored.D());
        // The child list is replaced, not appended to: one entry, Sandals.
        assertEquals(1, stored.y0().size());
        assertEquals("Sandals", ((CatalogItem) stored.y0().get(0)).h());
    }

    @Test
    public void searchLookupLinksStoredCategoriesAndTags() {
        Realm realm = Realm.getDefaultInstance();
        SearchLookup lookup = new SearchLookup();
        KeyValuePair2 shoes = new KeyValuePair2();
        shoes.b("c1");
        shoes.e("Shoes");
        Tag sale = new Tag();
        sale.b("sale");
        sale.e("Sale");
        lookup.l1(new RealmList<>(shoes));
        // The same unmanaged Tag appears twice in the list.
        lookup.Q(new RealmList<>(sale, sale));

        realm.beginTransaction();
        realm.copyToRealm(lookup);
        Tag renamed = new Tag();
        renamed.b("sale");
        renamed.e("Final sale");
        // renamed has the same b value as sale, and copyToRealmOrUpdate overwrites the stored row
        // rather than adding a second one.
        realm.copyToRealmOrUpdate(renamed);
        realm.commitTransaction();

        SearchLookup stored = realm.where(SearchLookup.class).findFirst();
        assertEquals("Shoes", stored.A0().get(0).h());
        // one tag row, linked twice, renamed through its primary key
        assertEquals(1, realm.where(Tag.class).findAll().size());
        // Both list positions remain and point at the single row, so either position reads the new
        // value.
        assertEquals(2, stored.U().size());
        assertEquals("Final sale", stored.U().get(1).h());
    }
}
