package app.shopify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.theme1.fragment.Theme1CategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.analytics.UserSession;
import app.listeners.ProductListScrollListener;
import io.realm.Realm;
import shopserver.StorefrontServer;

/** Product lists, sort, filters and search, opened as their callers open them. */
@RunWith(RobolectricTestRunner.class)
public class ProductListJobTest {
    private StorefrontServer server;

    @Before
    public void setUp() throws Exception {
        server = StorefrontTestSupport.startShop();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A collection in pages of two: the first page, the next one on scrolling, and a row opens its product. */
    @Test
    public void collectionListPagesAndOpensAProduct() throws Exception {
        StorefrontServer.maxPageSize = 2;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        UserSession.findConfig(realm).pageSize = 2;
        realm.commitTransaction();
        Intent intent = new Intent(BelritoApplication.instance, CommonCategoryActivity.class)
                .putExtra("categoryId", "gid://shopify/Collection/1");
        CommonCategoryActivity activity = Robolectric.buildActivity(CommonCategoryActivity.class, intent).setup().get();
        Theme1CategoryFragment list = (Theme1CategoryFragment) activity.getSupportFragmentManager().findFragmentByTag("category");
        awaitRows(list, 2);
        new ProductListScrollListener(list).onScrolled(list.recyclerView, 0, 10);
        awaitRows(list, 4);
        RecyclerView.ViewHolder last = list.recyclerView.findViewHolderForAdapterPosition(3);
        last.itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("gid://shopify/Product/7", detail.getStringExtra("productId"));
        assertNotNull(UserSession.findItemById(Realm.getDefaultInstance(), "gid://shopify/Product/7"));
    }

    /** Waits, running the main looper, until the list shows count rows. */
    static void awaitRows(Theme1CategoryFragment list, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && (list.recyclerView.getAdapter() == null
                || list.recyclerView.getAdapter().getItemCount() != count || list.progressBar.getVisibility() == 0)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, list.recyclerView.getAdapter().getItemCount());
    }
}
