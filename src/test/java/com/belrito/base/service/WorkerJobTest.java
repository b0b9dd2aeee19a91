/*
 * Runs the two local-push workers directly, with no backend: each test stores one ProductRule in
 * Realm, builds its worker with hand-made WorkerParameters, and calls doWork synchronously on the
 * test thread. The result object and the notification manager's contents are then checked through
 * Robolectric's shadows. Because Robolectric gives each test a fresh application, the first posted
 * notification is always the one this test made.
 */
package com.belrito.base.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.ProductRule;
import io.realm.Realm;

/** The two local pushes, each run once from the rule that start-up stores (AppSession's offline notifications). */
@RunWith(RobolectricTestRunner.class)
public class WorkerJobTest {

    /** The welcome rule's push shows once: a second run finds it sent. */
    @Test
    public void welcomeWorkerPostsOnce() {
        store("WELCOME", "Welcome!", "Have a look at our new arrivals.");
        Context context = RuntimeEnvironment.getApplication();
        // The first run finds the stored rule and posts its notification, returning success.
        assertEquals(ListenableWorker.Result.success(), new WelcomePushWorker(context, parameters()).doWork());
        assertEquals("Welcome!", shownTitle());
        // The same rule run again yields failure instead of posting a second notification.
        assertEquals(ListenableWorker.Result.failure(), new WelcomePushWorker(context, parameters()).doWork());
    }

    /** The abandoned-basket rule's push shows; its tap opens the app on the basket. */
    @Test
    public void abandonWorkerPosts() {
        store("ABANDONED", "Still thinking?", "Your basket is waiting.");
        assertEquals(ListenableWorker.Result.success(), new AbandonWorker(RuntimeEnvironment.getApplication(), parameters()).doWork());
        assertEquals("Still thinking?", shownTitle());
        Notification shown = shadowOf(manager()).getAllNotifications().get(0);
        // getBooleanExtra defaults to false, so this passes only if the tap intent really carries
        // abandonCart set to true.
        assertEquals(true, shadowOf(shown.contentIntent).getSavedIntent().getBooleanExtra("abandonCart", false));
    }

    /**
     * Maps a push onto a ProductRule: code holds the rule type that tells the two workers apart,
     * name the notification title, identifier its body; status and description are the same for
     * both tests.
     */
    private static void store(String type, String title, String body) {
        ProductRule rule = new ProductRule();
        rule.setCode(type);
        rule.setName(title);
        rule.setIdentifier(body);
        rule.setStatus("APP_CLOSED");
        rule.setDescription("0");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(rule);
        realm.commitTransaction();
    }

    /**
     * Builds WorkerParameters by hand with a random id, empty input data, no tags, run attempt 0
     * and its own single-thread executor; the trailing nulls leave the remaining collaborators
     * unset.
     */
    private static WorkerParameters parameters() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                0, Executors.newSingleThreadExecutor(), null, null, null, null);
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Reads the first active notification's title through its shadow; with one post per test,
     * index 0 is that post.
     */
    private static String shownTitle() {
        return shadowOf(manager().getActiveNotifications()[0].getNotification()).getContentTitle().toString();
    }
}
