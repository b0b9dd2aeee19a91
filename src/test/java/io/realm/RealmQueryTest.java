package io.realm;

import static io.realm.CategoryStoreTest.category;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import app.model.CatalogItem;
import app.model.CustomerAddress;
import app.model.RealmFloatRange;
import app.model.VariantInfo;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the Realm stand-in's queries and writes that the data layer rests on. */
@RunWith(RobolectricTestRunner.class)
public class RealmQueryTest {
    private Realm realm;

    @Before
    public void store() {
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        CatalogItem a = category("a", "Alpha", "a", false);
        a.y9(true);
        a.t("m1");
        a.F(new CustomerAddress());
        CatalogItem b = category("b", null, "b", false);
        b.y9(false);
        b.t("m1");
        CatalogItem c = category("c", "Gamma", "c", true);
        c.y9(true);
        for (CatalogItem item : new CatalogItem[] {a, b, c}) {
            realm.copyToRealm(item);
        }
        realm.commitTransaction();
    }

    private List<String> ids(RealmQuery<CatalogItem> query) {
        List<String> ids = new ArrayList<>();
        for (CatalogItem item : query.findAll()) {
            ids.add(item.f4());
        }
        return ids;
    }

    private RealmQuery<CatalogItem> where() {
        return realm.where(CatalogItem.class);
    }

    @Test
    public void andBindsTighterThanOrAndGroupsComeFirst() {
        assertEquals(List.of("a", "b"), ids(where().equalTo("handle", "a").or().equalTo("handle", "b").equalTo("active", false)));
        assertEquals(List.of("b"), ids(where().beginGroup().equalTo("handle", "a").or().equalTo("handle", "b").endGroup().equalTo("active", false)));
        assertThrows(UnsupportedOperationException.class, () -> where().beginGroup().equalTo("handle", "a").findAll());
    }

    @Test
    public void nullsMatchIsNullAndNotEqualTo() {
        assertEquals(List.of("c"), ids(where().notEqualTo("menuId", "m1")));
        assertEquals(List.of("b"), ids(where().isNull("name")));
        assertEquals(List.of("a"), ids(where().isNotNull("image")));
        assertThrows(IllegalArgumentException.class, () -> where().equalTo("nickname", "x"));
    }

    @Test
    public void sortPutsNullsFirstAndDistinctKeepsTheFirst() {
        assertEquals(List.of("b", "a", "c"), ids(where().sort("name")));
        assertEquals(List.of("c", "a", "b"), ids(where().sort("name", Sort.DESCENDING)));
        assertEquals(List.of("c", "a"), ids(where().sort("name", Sort.DESCENDING).distinct("menuId")));
    }

    @Test
    public void maxOfAFieldIsNullWithoutValues() {
        assertNull(realm.where(RealmFloatRange.class).max("latitude"));
        realm.beginTransaction();
        for (float latitude : new float[] {3f, 7.5f, -1f}) {
            RealmFloatRange range = new RealmFloatRange();
            range.x8(latitude);
            realm.copyToRealm(range);
        }
        realm.commitTransaction();
        assertEquals(7.5, realm.where(RealmFloatRange.class).max("latitude").doubleValue(), 0);
    }

    @Test
    public void writesNeedATransactionAndAPrimaryKeyForUpdates() {
        CatalogItem stored = where().equalTo("categoryID", "a").findFirst();
        assertThrows(IllegalStateException.class, () -> stored.e("Changed"));
        assertThrows(IllegalStateException.class, () -> realm.copyToRealm(category("d", "D", "d", false)));
        realm.beginTransaction();
        try {
            assertThrows(IllegalArgumentException.class, () -> realm.copyToRealm(category("a", "Again", "a", false)));
            assertThrows(IllegalArgumentException.class, () -> realm.copyToRealmOrUpdate(new VariantInfo()));
            // an unmanaged object added to a stored list is copied into the Realm
            stored.y0().add(category("e", "Epsilon", "e", false));
        } finally {
            realm.commitTransaction();
        }
        assertEquals("Epsilon", where().equalTo("categoryID", "e").findFirst().h());
        assertEquals(4, where().findAll().size());
    }
}
