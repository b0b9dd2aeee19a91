/*
 * Each test stores rows through UserSession or straight into the default Realm, then reads them
 * back through UserSession's finders and asserts ids, names and order. Helpers build rows the way
 * the app's mappers do, and ids() turns results into id lists, so assertions check order as well
 * as content. The realm opened before each test is the one passed to the finders, and rows saved
 * by the save methods that take no realm show up through it.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import app.model.CatalogItem;
import app.model.ConfigRecord;
import app.model.IdRecord;
import app.model.KeyedRecord;
import app.model.MenuItem;
import app.model.ProductItem;
import app.model.ProductModel;
import com.belrito.BelritoApplication;
import io.realm.Realm;
import io.realm.RealmList;
import io.swagger.client.JSON;
import io.swagger.client.model.MenuDtoV2;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The data layer through UserSession as the program calls it: menus, categories, products and the
 * config stored as start-up and the list screens store them, found again by the app's queries,
 * updated by primary key and cleared as logout and a store change do.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {
    /**
     * Three root menus with positions 1, 2 and 0, so the drawer order by position is all, home,
     * msg; the message-type menu exercises the sequence flag, and the collections menu holds one
     * child and three category relations, with c2 inactive. Single quotes keep the literal
     * readable and become double quotes before parsing.
     */
    private static final String MENUS = "[{'id':'home','name':'Home','type':'SHOWCASE','position':1},"
            + "{'id':'msg','name':'Inbox','type':'SHOPNEY_MESSAGE','position':2},"
            + "{'id':'all','name':'Collections','type':'ALL_COLLECTION','position':0,"
            + "'children':[{'id':'sub','name':'Sub','type':'CATEGORY','parentId':'all','position':0}],"
            + "'categoryRelations':[{'id':'c1','name':'Shoes','active':true},{'id':'c2','name':'Hidden','active':false},"
            + "{'id':'c3','name':'Bags','active':true}]}]";

    private Realm realm;

    @Before
    public void open() {
        realm = Realm.getDefaultInstance();
    }

    /** The config and menus as AppSession stores them from the initial data (persistMenus, then saveMessages). */
    private void storeStartUpData(boolean sequenceEnabled, String menusJson) {
        // The config row goes in first, in its own transaction; copyToRealmOrUpdate replaces any
        // row with the same primary key, so repeated calls do not duplicate it. Its
        // sequenceEnabled decides whether the drawer lists the message menu.
        ConfigRecord config = new ConfigRecord();
        config.appId = "app-1";
        config.sequenceEnabled = sequenceEnabled;
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(config);
        realm.commitTransaction();
        List<MenuItem> menus = new ArrayList<>();
        // An empty array, passed as "[]", stores no menus but still leaves the config row.
        for (MenuDtoV2 dto : (MenuDtoV2[]) new JSON().deserialize(menusJson.replace('\'', '"'), MenuDtoV2[].class)) {
            menus.add(DtoMapper.toMenu(dto));
        }
        UserSession.saveMessages(menus);
    }

    private static CatalogItem category(String id, String name, boolean hideFromSearch) {
        CatalogItem item = new CatalogItem();
        item.ra(id);
        item.e(name);
        item.N(name.toLowerCase());
        item.Ga(hideFromSearch);
        return item;
    }

    private static ProductItem product(String id, String name) {
        ProductItem item = new ProductItem();
        item.setItemId(id);
        item.setName(name);
        item.setSubtitle(name.toLowerCase()); // the handle, as DtoMapper stores it
        return item;
    }

    /**
     * Keeps the query's order, so a list assertion also fails on a reordering.
     */
    private static <T> List<String> ids(List<? extends T> rows, Function<T, String> id) {
        List<String> ids = new ArrayList<>();
        for (T row : rows) {
            ids.add(id.apply(row));
        }
        return ids;
    }

    @Test
    public void menusAreFoundByTheDrawerByIdAndByTheCollectionPages() {
        storeStartUpData(true, MENUS);

        // the drawer: root menus by position
        assertEquals(List.of("all", "home", "msg"), ids(UserSession.findDisplayMessages(realm), MenuItem::a));
        // Found by id although it is a child, which the drawer list leaves out.
        assertEquals("Sub", UserSession.findMessageById(realm, "sub").h());
        // the collections menu's categories, 20 a page; the visible page leaves out inactive ones
        assertEquals(List.of("c1", "c2", "c3"), ids(UserSession.getRootMenuPage(realm, "all", 0), ProductModel::a));
        assertEquals(List.of("c1", "c3"), ids(UserSession.getVisibleRootMenuPage(realm, "all", 0), ProductModel::a));
        assertEquals("Hidden", UserSession.findMenuItemById("c2").S0());
    }

    @Test
    public void categoriesAreFoundByIdHandleAndTheSearchLookup() {
        UserSession.saveCatalogItems(List.of(category("c1", "Shoes", false), category("c2", "Boots", true), category("c3", "Bags", false)));

        assertEquals("Shoes", UserSession.findCategoryByCategoryId(realm, "c1").h());
        assertEquals("c3", UserSession.findCategoryByHandle(realm, "bags").f4());
        // Bags before Shoes although Shoes was saved first, so the searchable list comes back
        // sorted by name, with the hidden c2 left out.
        assertEquals(List.of("Bags", "Shoes"), ids(UserSession.findSearchableCategories(realm), CatalogItem::h));
        // visible AND (c1 OR c2): the hidden c2 stays out
        assertEquals(List.of("c1"), ids(UserSession.findCategoriesByIds(realm, new RealmList<>("c1", "c2")), CatalogItem::f4));
    }

    @Test
    public void productsAreFoundByIdAndHandleAndUpdatedByIdKeepingTheUsersFavourites() {
        UserSession.saveItems(List.of(product("p1", "Shirt"), product("p2", "Hat")));
        // Changing a stored object needs a write transaction, so the favourite flag is set inside
        // one.
        realm.beginTransaction();
        UserSession.findItemById(realm, "p2").setFavouriteAtEnd(true);
        realm.commitTransaction();

        // The second save carries p2 with a new name and without a favourite flag.
        UserSession.saveItems(List.of(product("p2", "Cap")));

        // Two rows: saving updates p2 by primary key and keeps p1, which the second list did not
        // hold.
        assertEquals(2, realm.where(ProductItem.class).findAll().size());
        assertEquals("Cap", UserSession.findItemById(realm, "p2").getName());
        assertEquals("p1", UserSession.findItemByHandle(realm, "shirt").getItemId());
        // p2 is still a favourite, so a save does not clear the user's flag.
        assertEquals(List.of("p2"), ids(UserSession.findFavouriteItems(realm), ProductItem::getItemId));
    }

    @Test
    public void theStoredConfigTakesTheFirstAppSettings() {
        storeStartUpData(false, "[]");
        UserSession.updateFirstAppValue("seen");
        UserSession.updateFirstAppFlag(true);

        assertEquals("seen", UserSession.findConfig(realm).firstAppValue);
        assertEquals(Boolean.TRUE, UserSession.findConfig(realm).firstAppFlag);
    }

    @Test
    public void clearingTheUserDataKeepsOnlyTheSavedCards() {
        storeStartUpData(true, MENUS);
        UserSession.saveItems(List.of(product("p1", "Shirt")));
        IdRecord card = new IdRecord();
        card.setCode("k1");
        card.setId("card");
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(card);
        realm.commitTransaction();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // apply() writes to disk later but updates the in-memory preferences at once, so the
        // removal can be checked right after clearing.
        preferences.edit().putString("loginToken", "t").apply();

        // With both flags false, every row checked below goes except the IdRecord card row.
        UserSession.clearUserData(realm, RuntimeEnvironment.getApplication(), false, false);

        assertNull(UserSession.findConfig(realm));
        assertNull(UserSession.findMessageById(realm, "home"));
        assertNull(UserSession.findItemById(realm, "p1"));
        // The only id left is the card's, from the IdRecord row written above.
        assertEquals(List.of("card"), UserSession.getAllCategoryIds());
        assertFalse(preferences.contains("loginToken"));
    }

    @Test
    public void clearingAtStartKeepsTheMessagesWithTheirReadFlag() {
        KeyedRecord message = new KeyedRecord();
        message.setId("m1");
        message.setMessage("Free shipping this week");
        message.setIsRead(true);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(message);
        realm.commitTransaction();

        UserSession.clearUserData(realm, RuntimeEnvironment.getApplication(), true, true); // as AppSession does on each start

        // The read flag survives: the message is still found by isRead true after the start-up
        // clear.
        assertEquals(List.of("m1"), ids(realm.where(KeyedRecord.class).equalTo("isRead", true).findAll(), KeyedRecord::getId));
    }

    // ---- the rules the jobs rest on

    @Test
    public void menuPagesHoldTwentyRowsCountingHiddenOnesAndEndInNull() {
        // 25 relations, r100 to r124, all active but r103; the 20-row page 0 holds r100 to r119,
        // so its visible page has 20 - 1 = 19 rows, page 1 holds the last 5, and page 2, past the
        // end, is null rather than empty.
        StringBuilder relations = new StringBuilder();
        for (int i = 0; i < 25; i++) {
            // No comma before the first entry, and i != 3 makes only r103 inactive.
            relations.append(i == 0 ? "" : ",").append("{'id':'r").append(100 + i).append("','active':").append(i != 3).append('}');
        }
        storeStartUpData(true, "[{'id':'all','type':'ALL_COLLECTION','categoryRelations':[" + relations + "]}]");

        assertEquals(19, UserSession.getVisibleRootMenuPage(realm, "all", 0).size());
        assertEquals(List.of("r120", "r121", "r122", "r123", "r124"), ids(UserSession.getRootMenuPage(realm, "all", 1), ProductModel::a));
        assertNull(UserSession.getRootMenuPage(realm, "all", 2));
    }

    @Test
    public void withoutSequenceTheDrawerLeavesOutTheMessageMenu() {
        storeStartUpData(false, MENUS);
        // With the flag false the message-type menu drops out, while the others keep their
        // position order.
        assertEquals(List.of("all", "home"), ids(UserSession.findDisplayMessages(realm), MenuItem::a));
    }

    @Test
    public void clearingOnLoginKeepsTheUserAndTheGuestFavourites() {
        UserSession.saveItems(List.of(product("p1", "Shirt"), product("p2", "Hat")));
        realm.beginTransaction();
        UserSession.findItemById(realm, "p2").setFavouriteAtEnd(true);
        UserSession.findItemById(realm, "p1").setFavouriteAtEnd(true);
        realm.commitTransaction();
        // A stored user name with the epoch date, so there is a user row for the login clear to
        // keep.
        UserSession.setUserNameAndDate(realm, "Ann", new Date(0));

        // true, false as on login: the user row stays and the stored products go, while both
        // favourites end up in the application's guest favourites.
        UserSession.clearUserData(realm, RuntimeEnvironment.getApplication(), true, false);

        assertEquals("Ann", UserSession.findUserInfo(realm).Rc());
        assertNull(UserSession.findItemById(realm, "p1"));
        // The order is asserted too: p2 before p1, although p1 was saved first; p2 was also the
        // first marked.
        assertEquals(List.of("p2", "p1"), new ArrayList<>(BelritoApplication.instance.guestFavourites.keySet()));
    }
}
