/*
 * Runs AppSession's backend calls against a local BackendServer that is started once for the
 * class. start() launches ScanActivity, waits until the initial data JSON is in prefs, stores an
 * empty ConfigRecord and then installs Recorder as the session's listener, so only calls made
 * after start report into errors. A Bugsnag OnErrorCallback adds the first error message of each
 * report to reported, and the tests compare those messages with request paths to count retries.
 * Each test triggers one fetch and waits on a prefs key, an application field or the error count.
 * The access token, API client, prefs and default Realm are shared state that the tests change
 * directly.
 */
package io.swagger.client;

import static app.shopify.StorefrontTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.analytics.ErrorListener;
import app.api.CallbackDispatcher;
import app.model.ConfigRecord;
import app.model.OptionSet;
import app.model.StringWrapper;
import app.shopify.AppSession;
import app.shopify.StorefrontTestSupport;

import backend.BackendServer;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ScanActivity;
import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.OnErrorCallback;

import io.realm.Realm;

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

/**
 * The backend calls of start-up through AppSession and the callbacks it passes, against the stand-in
 * backend on 127.0.0.1. The start (ScanActivity) authenticates and stops at the 'disabled' check;
 * the later stages are then called as AppSession calls them, with the token the start kept.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendApiTest {
    private static BackendServer backend;
    /** What the session's ErrorListener was told: status codes, and ErrorLogger's reports to Bugsnag. */
    private final List<Integer> errors = new ArrayList<>();
    private final List<String> reported = new ArrayList<>();
    /**
     * Returning false makes Bugsnag drop the event, so reports are recorded here and never
     * delivered.
     */
    private final OnErrorCallback report = event -> {
        reported.add(event.getErrors().get(0).getErrorMessage());
        return false;
    };

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StorefrontTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StorefrontTestSupport.stopBackend(backend);
    }

    @Before
    public void deviceIdAndReports() {
        // The device id is set before any call, because the session's requests are made after it.
        StorefrontTestSupport.setDeviceId();
        Bugsnag.addOnError(report);
    }

    /** Bugsnag's client outlives each test's application; a refusing callback would stop the next ones. */
    @After
    public void stopReports() {
        Bugsnag.removeOnError(report);
    }

    /**
     * The start as the launcher runs it, up to the stored initial data, plus the config record that
     * applyInitialData stores past the checks (the launch reads it); failures then reach this test.
     */
    private AppSession start() throws Exception {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // Authentication and the initial data fetch run asynchronously; the JSON in prefs marks
        // that the start has finished.
        await(() -> activity.session.prefs.contains("initialDataJson"));
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(new ConfigRecord());
        realm.commitTransaction();
        // Installed only after the start, so errors from the start itself never reach this test's
        // lists.
        activity.session.listener = new Recorder();
        return activity.session;
    }

    @Test
    public void authenticateKeepsTokenAndInitialDataReachesApplyInitialData() throws Exception {
        AppSession session = start();
        assertNotNull(BelritoApplication.instance.accessToken);
        String stored = session.prefs.getString("initialDataJson", "");
        assertTrue(stored.contains("\"appId\":\"app-4711\""));
        assertTrue(stored.contains("\"currencyCode\":\"EUR\""));
    }

    @Test
    public void showcasesReachShowcaseCallbackAndAreKept() throws Exception {
        AppSession session = start();
        session.fetchShowcase();
        // Also waits until no retry of the showcase call is pending, so the stored JSON is final
        // and no late error can arrive.
        await(() -> session.prefs.contains("multiShowcaseJson") && !session.retriedCalls.contains("showcase"));
        String stored = session.prefs.getString("multiShowcaseJson", "");
        assertTrue(stored.contains("\"Boots\""));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void reviewSortOptionsReachTheirCallbacksAndAreKept() throws Exception {
        AppSession session = start();
        session.fetchReviews();
        // Waits until the options field is set, which happens once the call completes.
        await(() -> BelritoApplication.instance.reviewSortOptions != null);
        assertEquals(4, BelritoApplication.instance.reviewSortOptions.size());
        assertTrue(BelritoApplication.instance.reviewSortOptions.get(0) instanceof StringWrapper);
        assertTrue(session.prefs.contains("reviewSortJson"));
    }

    /** The shop's currency (stored by the start's store config) against the chosen one. */
    @Test
    public void currencyRateIsComputedAndStored() throws Exception {
        AppSession session = start();
        OptionSet shop = new OptionSet();
        shop.currencyCode = "usd";
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(shop);
        realm.commitTransaction();
        // The shop's currency is usd and the chosen one is gbp; the callback gets true on success.
        session.prefs.edit().putString("shopneyMCSelectedCurrencyCode", "gbp").commit();
        List<Boolean> done = new ArrayList<>();
        AppSession.fetchCurrencyRate(done::add);
        await(() -> !done.isEmpty());
        assertTrue(done.get(0));
        // Expected 0.86 / 1.08 ≈ 0.7963; the tolerance of 1e-6 allows for the rate being stored as
        // a float.
        assertEquals(0.86 / 1.08, session.prefs.getFloat("shopneyMCCurrencyRate", 0), 1e-6);
    }

    /** An unknown app key: authenticate is retried once, then the initial data step reports the 400. */
    @Test
    public void unknownAppKeyReachesErrorListener() throws Exception {
        // Built directly with an unknown app key and Recorder as its listener, skipping start().
        AppSession session = new AppSession(RuntimeEnvironment.getApplication(), "not-this-app", null, null, null, null, null, false, null, new Recorder());
        session.syncFavorites();
        await(() -> !errors.isEmpty());
        assertEquals(List.of(400), errors);
        // Two reports for /authenticate (the call and its one retry), then one 400 for the
        // listener; no initial data is stored.
        assertEquals(List.of("/authenticate", "/authenticate"), reported);
        assertFalse(session.prefs.contains("initialDataJson"));
    }

    /** A token the backend never issued (showcases) and an unknown path (review sort): one retry, then the listener. */
    @Test
    public void badTokenAndUnknownPathReachErrorListenerAfterOneRetry() throws Exception {
        AppSession session = start();
        String token = BelritoApplication.instance.accessToken;
        // A forged token fails the showcase call with 401 after one retry, giving two reports for
        // the same path.
        BelritoApplication.instance.accessToken = "forged-token";
        session.fetchShowcase();
        await(() -> !errors.isEmpty());
        assertEquals(List.of(401), errors);
        assertEquals(List.of("/api/showcasesV3", "/api/showcasesV3"), reported);

        BelritoApplication.instance.accessToken = token;
        // With a valid token but a base path under /v0, the review call reaches an unknown path
        // and gets 404.
        BelritoApplication.instance.apiClient.setBasePath(backend.url() + "/v0");
        session.fetchReviews();
        await(() -> errors.size() == 2);
        assertEquals(Integer.valueOf(404), errors.get(1));
        // Four reports in all: two for each failing call.
        assertEquals(4, reported.size());
    }

    /** A failed review-sort call with options saved by an earlier start falls back to them. */
    @Test
    public void failedReviewSortFallsBackToSavedOptions() throws Exception {
        AppSession session = start();
        // Saved options with a single entry; the forged token then makes the live call fail.
        session.prefs.edit().putString("reviewSortJson", "[{\"value\":\"MOST_RECENT\"}]").commit();
        BelritoApplication.instance.accessToken = "forged-token";
        session.fetchReviews();
        await(() -> BelritoApplication.instance.reviewSortOptions != null);
        assertEquals(1, BelritoApplication.instance.reviewSortOptions.size());
        // The fallback also keeps the error from reaching the listener.
        assertTrue(errors.isEmpty());
    }

    /**
     * Inner, not static, so onError adds to the current test instance's errors list; the other
     * callbacks do nothing.
     */
    private class Recorder implements ErrorListener {
        @Override
        public void onError(AppSession session, Exception e, int code, CallbackDispatcher dispatcher) {
            errors.add(code);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
        }

        @Override
        public void onCancel() {
        }
    }
}
