/*
 * Robolectric tests of the review screens against a backend server on a port chosen once for the
 * class, with a new BackendServer and Storefront server for each test. setUp repeats the app's
 * start up to its first alert: it launches ScanActivity so the session authenticates, then waits
 * for the alert and dismisses it. It then starts the shop, stores the theme and integrations from
 * the initial data the session saved, creates the analytics tracker on the test thread, and
 * batch-loads the one product every test uses. Each test then builds the detail, list or form
 * activity with a productId extra and waits on the main looper for its results.
 */
package com.belrito.base.activity;

import static app.shopify.StorefrontTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrito.R;
import com.belrito.base.adapter.ReviewListAdapter;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.graphql.EntityId;
import app.analytics.AnalyticsTracker;
import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.shopify.AppSession;
import app.shopify.StorefrontTestSupport;
import backend.BackendServer;
import io.realm.Realm;
import io.swagger.client.model.InitialDataConfigDto;
import shopserver.StorefrontServer;

/**
 * Reviews against the backend stand-in: the product screen's rating row opens them, the list loads
 * page by page, a vote is counted, a review is written, and one with an empty field is refused.
 * The launcher authenticates first (the token the review calls send), as the app's start does; the
 * test goes on behind the start's checks, with the product stored as a list's batch load stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobTest {
    /**
     * The only product loaded into the app in setUp; the tests open its detail, list and form by
     * this id.
     */
    private static final String LINEN_SHIRT = "gid://shopify/Product/1";
    /** One port for the class (the app reads its base path when it is made), a fresh backend on it for each test. */
    private static int port;
    private BackendServer backend;
    private StorefrontServer server;

    @BeforeClass
    public static void basePath() throws Exception {
        // Port 0 lets the system pick a free port, and the socket is closed at once so the backend
        // can bind that port in each test.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty("belrito.api.basePath", "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void clearBasePath() {
        System.clearProperty("belrito.api.basePath");
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets a new BackendServer on the class's port, so a review written in one test
        // does not change the count another test expects, such as 15 after a refused send.
        backend = new BackendServer().start(port);
        // Set before the launch, because the start authenticates during setup.
        StorefrontTestSupport.setDeviceId();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // the start authenticates, then stops at the 'disabled' alert (the stand-in's app is not active)
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        server = StorefrontTestSupport.startShop();
        // what start-up stores past the checks: the theme and the integrations ("review" among them)
        InitialDataConfigDto data = scan.session.createGson().fromJson(scan.session.prefs.getString("initialDataJson", ""), InitialDataConfigDto.class);
        // Saved under the same app id that startShop uses for its records.
        UserSession.saveProductData(DtoMapper.toThemeConfig(data.getThemeConfig(), "belrito-app"), Realm.getDefaultInstance());
        UserSession.saveCollections(DtoMapper.toIntegrationConfigs(data.getIntegrations()));
        // past the checks, the start's app-open events make the trackers on the main thread
        AnalyticsTracker.getInstance();
        ArrayList<EntityId> ids = new ArrayList<>();
        ids.add(new EntityId(LINEN_SHIRT));
        StorefrontTestSupport.Result result = new StorefrontTestSupport.Result();
        // Stores the product as a list's batch load stores it. await returns [success, ...], and
        // setUp fails unless that flag is true.
        AppSession.loadProductsBatch(result, ids);
        assertEquals(true, result.await()[0]);
    }

    @After
    public void tearDown() {
        server.stop();
        backend.stop();
    }

    private static CommonReviewListActivity openList() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonReviewListActivity.class).putExtra("productId", LINEN_SHIRT);
        CommonReviewListActivity list = Robolectric.buildActivity(CommonReviewListActivity.class, intent).setup().get();
        // The tests take progressLayout being gone to mean the first page has loaded, and they
        // read totalCount and the adapter right after.
        await(() -> list.progressLayout.getVisibility() == View.GONE);
        return list;
    }

    /** With the "review" integration on, the product's rating row shows its count, and a tap opens its reviews. */
    @Test
    public void ratingRowOpensTheReviews() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Theme1ProductDetailActivity.class).putExtra("productId", LINEN_SHIRT);
        Theme1ProductDetailActivity detail = Robolectric.buildActivity(Theme1ProductDetailActivity.class, intent).setup().get();
        View row = detail.findViewById(R.id.ratingBarLinearLayoutRB);
        // The count is read only after the row is visible. 15 is the number of reviews the backend
        // holds for this product, shown in parentheses.
        await(() -> row.getVisibility() == View.VISIBLE);
        assertEquals("(15)", ((TextView) detail.findViewById(R.id.comment_number)).getText().toString());
        row.performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommonReviewListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(LINEN_SHIRT, opened.getStringExtra("productId"));
    }

    /** 15 reviews: a page of 10, the other 5 when the list is scrolled to its end; then an up-vote on the newest. */
    @Test
    public void listLoadsTwoPagesAndCountsAVote() throws Exception {
        CommonReviewListActivity list = openList();
        ReviewListAdapter adapter = list.reviewAdapter;
        assertEquals(10, adapter.getItemCount());
        assertEquals(15, list.totalCount);
        // A scroll far past the end reaches the bottom of the list, which loads the second page of
        // 5. The wait ends when the adapter holds 10 + 5 = 15.
        list.reviewRecyclerView.scrollBy(0, 100000);
        await(() -> adapter.getItemCount() == 15);

        list.reviewRecyclerView.scrollToPosition(0);
        // Scrolls back and lays out again, because findViewHolderForAdapterPosition returns null
        // for a position that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        ReviewListAdapter.ReviewHolder first = (ReviewListAdapter.ReviewHolder) list.reviewRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Runs small", adapter.reviews.get(0).getTitle());
        first.upVoteView.performClick();
        // The down-vote is disabled by the click itself, before the backend answers. The up-vote
        // count is then awaited until it reaches 10.
        assertFalse(first.downVoteView.isEnabled());
        await(() -> adapter.reviews.get(0).getVoteUp() == 10);
        assertTrue(ReviewListAdapter.votedReviewIds.contains(adapter.reviews.get(0).getId()));
    }

    /** The form as the list's write button opens it, filled in. */
    private static CommonCreateReviewListActivity form(String name) {
        CommonReviewListActivity list = Robolectric.buildActivity(CommonReviewListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonReviewListActivity.class).putExtra("productId", LINEN_SHIRT)).setup().get();
        // The form is built from the intent the write button starts, so it gets whatever extras
        // the list puts on it.
        list.findViewById(R.id.writeReviewBtn).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        CommonCreateReviewListActivity form = Robolectric.buildActivity(CommonCreateReviewListActivity.class, intent).setup().get();
        // The name comes from the parameter so a test can leave it empty. Every other field is
        // filled with valid text and a rating of 4.
        form.nameField.setText(name);
        form.emailField.setText("ann@belrito.example");
        form.titleField.setText("Nice linen");
        form.messageField.setText("Light and cool in summer.");
        form.ratingBar.setRating(4);
        return form;
    }

    /** A filled form is sent: the success alert shows, and the list then holds 16 reviews, the new one first. */
    @Test
    public void writtenReviewIsSentAndListed() throws Exception {
        CommonCreateReviewListActivity form = form("Ann");
        form.findViewById(R.id.sendReviewBtn).performClick();
        String success = form.getString(R.string.write_review_alert_message_success);
        // The wait ends only on a dialog whose texts include the success message, not on any
        // dialog that shows.
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(success));
        // A new list fetches again, so the count of 16 and the new review at index 0 both come
        // from the backend.
        CommonReviewListActivity list = openList();
        assertEquals(16, list.totalCount);
        assertEquals("Nice linen", list.reviewAdapter.reviews.get(0).getTitle());
        assertEquals("Ann", list.reviewAdapter.reviews.get(0).getAuthorName());
    }

    /** A review of a product not stored here (only the Linen Shirt is) is sent under the product's id. */
    @Test
    public void reviewOfAProductNotStoredIsSent() throws Exception {
        String oxford = "gid://shopify/Product/2";
        // The form is built directly with the second product's id, which setUp never loaded.
        CommonCreateReviewListActivity form = Robolectric.buildActivity(CommonCreateReviewListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonCreateReviewListActivity.class).putExtra("productId", oxford)).setup().get();
        form.nameField.setText("Ann");
        form.emailField.setText("ann@belrito.example");
        form.titleField.setText("Crisp collar");
        form.messageField.setText("Keeps its shape after washing.");
        form.ratingBar.setRating(5);
        form.findViewById(R.id.sendReviewBtn).performClick();
        String success = form.getString(R.string.write_review_alert_message_success);
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(success));
        CommonReviewListActivity list = Robolectric.buildActivity(CommonReviewListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonReviewListActivity.class).putExtra("productId", oxford)).setup().get();
        await(() -> list.progressLayout.getVisibility() == View.GONE);
        // A count of 1 shows the review was filed under the id given, with no earlier reviews for
        // that product.
        assertEquals(1, list.totalCount);
        assertEquals("Crisp collar", list.reviewAdapter.reviews.get(0).getTitle());
    }

    /** An empty name: its line turns red and nothing is sent. */
    @Test
    public void reviewWithEmptyFieldIsNotSent() throws Exception {
        CommonCreateReviewListActivity form = form("");
        form.findViewById(R.id.sendReviewBtn).performClick();
        // Idles so that anything the click posted has run before the form and the backend are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast assumes the line's background is a ColorDrawable; if it is not, the cast throws
        // ClassCastException.
        assertEquals(Color.RED, ((ColorDrawable) form.nameLine.getBackground()).getColor());
        assertEquals(Color.RED, form.nameField.getCurrentHintTextColor());
        // The backend still holds its 15 reviews, so the refused form sent nothing.
        assertEquals(15, openList().totalCount);
    }

    /**
     * Collects the text of every TextView, visible or not, depth-first. A TextView is never
     * searched for children.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
