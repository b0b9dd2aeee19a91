/*
 * Tests the push path and the notification list against a backend started once for the class. A
 * data-only RemoteMessage is fed straight into the messaging service; the shown notification's
 * PendingIntent is then replayed into the launcher, whose start is carried past its checks by
 * storing a config record and calling launchApp directly. The read report reaches the backend
 * asynchronously, so the test polls the backend's record instead of asserting at once. The list
 * test builds a host activity by hand and loads the list fragment into it.
 */
package com.belrito.base.service;

import static app.shopify.StorefrontTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.shopify.StorefrontTestSupport;
import backend.BackendServer;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.ScanActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.fragment.CommonNotificationFragment;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.ConfigRecord;
import io.realm.Realm;

/** Push messages and the notification list against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    /**
     * Shared by both tests and stopped once in stopBackend.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StorefrontTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StorefrontTestSupport.stopBackend(backend);
    }

    @Before
    public void deviceId() {
        // Runs before each test so every launcher start finds a device id.
        StorefrontTestSupport.setDeviceId();
    }

    /**
     * A push arrives and shows; its tap starts the app with the push's ids, and once the app has
     * started (past the checks, as launchApp runs) the backend hears that the push was read.
     */
    @Test
    public void pushShowsAndOpenedPushIsReportedRead() throws Exception {
        // The bundle is the push's data payload: title and message become the notification's text,
        // notificationId is the id later reported as read, and the collection id reappears as the
        // tap intent's categoryId.
        Bundle data = new Bundle();
        data.putString("title", "Sale");
        data.putString("message", "20% off jackets this week.");
        data.putString("notificationId", "n-2");
        data.putString("shopifyCategoryUniqueId", "gid://shopify/Collection/3");
        // setupService creates the service through its lifecycle; calling onMessageReceived
        // directly skips any delivery through Firebase.
        Robolectric.setupService(FirebaseMessageService.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is the push posted just above, the only notification in this test's fresh
        // application.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Sale", shadowOf(shown).getContentTitle().toString());
        // getSavedIntent reads the intent wrapped in the PendingIntent, which is what a tap would
        // start.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ScanActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("gid://shopify/Collection/3", tap.getStringExtra("categoryId"));

        ScanActivity start = Robolectric.buildActivity(ScanActivity.class, tap).setup().get();
        // initialDataJson appearing in the session's preferences is the sign that the start's
        // initial data has loaded.
        await(() -> start.session.prefs.contains("initialDataJson"));
        // A config record is stored by hand so one exists when launchApp runs, as it would after
        // the start's checks.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(new ConfigRecord());
        realm.commitTransaction();
        start.session.launchApp();
        // The read report is sent in the background; await polls the backend's list of read ids
        // until n-2 shows up.
        await(() -> backend.readNotifications().contains("n-2"));
    }

    /** The notification list shows the backend's notifications, newest first. */
    @Test
    public void notificationListShowsNotifications() throws Exception {
        // Only the launcher's start is needed here, to obtain the access token the list load uses.
        Robolectric.buildActivity(ScanActivity.class).setup();
        await(() -> BelritoApplication.instance.accessToken != null);
        ThemeBaseActivity home = Robolectric.buildActivity(ThemeBaseActivity.class).setup().get();
        // The host gets a FrameLayout with the container id so that replaceFragment has a view to
        // place the list in.
        FrameLayout container = new FrameLayout(home);
        container.setId(R.id.container);
        home.setContentView(container);
        CommonNotificationFragment list = new CommonNotificationFragment();
        home.replaceFragment(R.id.container, home, list, "notification", null);
        // The adapter is assigned only once the load returns, so a non-null adapter means the data
        // has arrived.
        await(() -> list.notificationAdapter != null);
        // Two rows, with Sale at index 0 because the list is ordered newest first.
        assertEquals(2, list.notificationAdapter.getItemCount());
        assertEquals("Sale", list.notificationAdapter.notifications.get(0).getTitle());
        // hasNextPage false: both notifications came in a single page.
        assertTrue(!list.hasNextPage);
    }
}
