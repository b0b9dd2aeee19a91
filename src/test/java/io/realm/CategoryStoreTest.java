package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.model.CatalogItem;
import app.model.CustomerAddress;
import app.model.KeyValuePair2;
import app.model.SearchLookup;
import app.model.Tag;
import io.realm.internal.RealmObjectProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Categories and the search lookup kept through their proxies (CategoryRealmProxy) in the default Realm: stored, found by id
 * and by the search lookup's query, updated by primary key, deleted and cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryStoreTest {
    static CatalogItem category(String id, String name, String handle, Boolean hideFromSearch) {
        CatalogItem item = new CatalogItem();
        item.ra(id);
        item.e(name);
        item.N(handle);
        item.Ga(hideFromSearch);
        return item;
    }

    @Test
    public void categoriesAreStoredFoundUpdatedAndCleared() {
        Realm realm = Realm.getDefaultInstance();
        CatalogItem shoes = category("c1", "Shoes", "shoes", false);
        CustomerAddress image = new CustomerAddress();
        image.setId("u1");
        image.setUrl("https://shop.test/shoes.png");
        shoes.F(image);
        RealmList<CatalogItem> children = new RealmList<>();
        children.add(category("c2", "Boots", "boots", true));
        shoes.g1(children);

        realm.beginTransaction();
        CatalogItem stored = realm.copyToRealmOrUpdate(shoes);
        realm.copyToRealmOrUpdate(category("c3", "Bags", "bags", false));
        realm.commitTransaction();

        assertTrue(stored instanceof RealmObjectProxy);
        assertEquals(3, realm.where(CatalogItem.class).findAll().size());
        CatalogItem byId = realm.where(CatalogItem.class).equalTo("categoryID", "c1").findFirst();
        assertEquals("Shoes", byId.h());
        assertEquals("https://shop.test/shoes.png", byId.D().getUrl());
        assertEquals("Boots", ((CatalogItem) byId.y0().get(0)).h());
        assertEquals("c3", realm.where(CatalogItem.class).equalTo("handle", "bags").findFirst().f4());

        // the search lookup: categories not hidden from search, by name
        RealmResults<CatalogItem> searchable = realm.where(CatalogItem.class)
                .equalTo("hideFromSearch", Boolean.FALSE).sort("name", Sort.ASCENDING).findAll();
        assertEquals(2, searchable.size());
        assertEquals("Bags", searchable.get(0).h());
        assertEquals("Shoes", searchable.get(1).h());

        // the same primary key updates the stored category instead of adding one
        realm.beginTransaction();
        CatalogItem renamed = category("c1", "Footwear", "shoes", false);
        renamed.g1(new RealmList<>(category("c4", "Sandals", "sandals", false)));
        CatalogItem updated = realm.copyToRealmOrUpdate(renamed);
        realm.commitTransaction();
        assertEquals(4, realm.where(CatalogItem.class).findAll().size());
        assertEquals("Footwear", byId.h());
        assertEquals(1, updated.y0().size());
        assertEquals("Sandals", ((CatalogItem) byId.y0().get(0)).h());

        // a deleted object turns invalid; clearing the class leaves nothing
        realm.beginTransaction();
        CatalogItem bags = realm.where(CatalogItem.class).equalTo("categoryID", "c3").findFirst();
        RealmObject.deleteFromRealm(bags);
        assertFalse(RealmObject.isValid(bags));
        realm.delete(CatalogItem.class);
        realm.commitTransaction();
        assertFalse(RealmObject.isValid(byId));
        assertNull(realm.where(CatalogItem.class).findFirst());
        assertSame(realm, Realm.getDefaultInstance());
        realm.close();
        realm.close();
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
        lookup.Q(new RealmList<>(sale, sale));

        realm.beginTransaction();
        realm.copyToRealm(lookup);
        Tag renamed = new Tag();
        renamed.b("sale");
        renamed.e("Final sale");
        realm.copyToRealmOrUpdate(renamed);
        realm.commitTransaction();

        SearchLookup stored = realm.where(SearchLookup.class).findFirst();
        assertEquals("Shoes", stored.A0().get(0).h());
        // one tag row, linked twice, renamed through its primary key
        assertEquals(1, realm.where(Tag.class).findAll().size());
        assertEquals(2, stored.U().size());
        assertEquals("Final sale", stored.U().get(1).h());
    }
}
