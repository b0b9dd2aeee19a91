/*
 * Launches ScanActivity under Robolectric against one backend server shared by the whole class,
 * and checks which alert the start ends on. It then clicks the alert's button and checks the view
 * intent that fires. The backend starts before all tests, so the API base path is set before any
 * activity is built, and it is reset to inactive after each test so the test that activates it
 * cannot affect the other. Native graphics mode lets the alert render into a real bitmap. Texts
 * and buttons are found by exact string among the dialog's visible TextViews.
 */
package com.belrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.shopify.StorefrontTestSupport;
import backend.BackendServer;
import com.belrito.base.activity.ScanActivity;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start in its host, against the stand-in backend: the launcher starts the session, which
 * authenticates, fetches the initial data and stops at a check that stays in force. Also the
 * README's start command: it prints the texts of what the start shows and draws it to
 * target/first-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StorefrontTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        StorefrontTestSupport.stopBackend(backend);
    }

    /** The device's id, which authenticate sends; Robolectric's device has none. */
    @Before
    public void deviceId() {
        StorefrontTestSupport.setDeviceId();
    }

    @After
    public void inactiveAgain() {
        // The inactive test never sets the state itself; it relies on this reset or the server's
        // initial state, so test order does not matter.
        backend.setActive(false);
    }

    /** The backend reports the app as not active: the 'disabled' alert; its button opens the shop's site. */
    @Test
    public void inactiveAppStopsAtDisabledAlert() throws Exception {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        Dialog alert = awaitAlert();
        List<TextView> texts = texts(alert.getWindow().getDecorView(), new ArrayList<>());
        print(alert, texts);
        assertTrue(contains(texts, activity.getString(R.string.application_alert_message_disable)));
        // The resource string is upper-cased to equal the view's text exactly. If no view matches,
        // button returns null and performClick throws NullPointerException.
        button(texts, activity.getString(R.string.no_connection_shop_web).toUpperCase()).performClick();
        // Advances the main looper's clock by a second, so tasks the click posted with a delay
        // also run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getNextStartedActivity returns null if nothing was started, and the next line then fails
        // with NullPointerException.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.belrito.example", opened.getDataString());
    }

    /** Set active by the test's own call: the API version is over a year old, so the force-update alert. */
    @Test
    public void activeAppStopsAtForceUpdateAlert() throws Exception {
        // Set before the activity is built, so the state is already in place when the launch's
        // requests reach the backend.
        backend.setActive(true);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        Dialog alert = awaitAlert();
        List<TextView> texts = texts(alert.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(contains(texts, activity.getString(R.string.application_alert_message_current_version)));
        button(texts, activity.getString(R.string.application_alert_button_title_force_update).toUpperCase()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.belrito.example/app", opened.getDataString());
    }

    /** Runs the main looper until the start's HTTP answers have been handed on and an alert shows. */
    private static Dialog awaitAlert() throws InterruptedException {
        // A dialog can exist before it is showing, so the wait requires both a latest dialog and
        // that it is shown.
        StorefrontTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Walks the tree depth-first, parents before children. Only a TextView's own visibility is
     * checked, so a visible TextView inside a hidden group is still collected. Buttons are
     * TextViews, which is why button can search this list.
     */
    private static List<TextView> texts(View view, List<TextView> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static boolean contains(List<TextView> texts, String text) {
        return button(texts, text) != null;
    }

    /**
     * Returns the first view in traversal order whose text equals the string exactly, case
     * included, or null if none does.
     */
    private static TextView button(List<TextView> texts, String text) {
        for (TextView view : texts) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    private static void print(Dialog alert, List<TextView> texts) throws IOException {
        StringBuilder out = new StringBuilder("First screen (alert):");
        for (TextView view : texts) {
            out.append("\n  ").append(view.getText());
        }
        System.out.println(out);
        View root = alert.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a decor view that was never laid out
        // still gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if no target directory exists there.
        try (FileOutputStream file = new FileOutputStream("target/first-screen.png")) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
    }
}
