/*
 * Is the common base of the app's activities. onCreate captures the launch extras, and onStart and
 * onStop tie EventBus registration to the started state. onResume records the foreground screen in
 * a static weak reference that getCurrentActivity reads. replaceFragment swaps a container's
 * fragment either as a new root or as a back stack entry, with fades while animationDuration is
 * positive. Small helpers build padded text buttons and a bar-over-content layout, and lazily
 * create a main-looper Handler.
 */
package com.belrito.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import app.analytics.AppUtils;

/**
 * The base of the app's screens: the launch extras, a main-thread handler, fragment replacement,
 * and the event bus registration of the screens that subscribe to events while they are started.
 */
public class BelritoBaseActivity extends AppCompatActivity {

    /** The extras of the launching intent, read in onCreate; null when there were none. */
    public Bundle extras;

    /** A static of the base screen kept by the shrinker; ProductDialogRunnable reads it. */
    public static int requestCode;

    /** Fragment changes are animated while this is above 0. */
    public int animationDuration = 320;

    /**
     * Created on the first getUiHandler call and reused after that.
     */
    private Handler handler;

    /** The app's screen last resumed, i.e. the one in the foreground. */
    private static java.lang.ref.WeakReference<BelritoBaseActivity> resumedActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras returns null for an intent without extras, so subclasses must null-check
        // extras.
        extras = getIntent().getExtras();
    }

    /** A button of the screens' bars: the word of the string text, with its click listener. */
    public static TextView button(Context context, int text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        // text is a string resource id, which setText(int) resolves.
        button.setText(text);
        // the words of a row of buttons stand apart, each with room to tap
        int padding = AppUtils.dpToPx(context, 12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    /** Shows content below the bar (a button or a row of them); content takes the rest of the screen. */
    public void setContentBelow(View bar, View content) {
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(bar);
        // Height 0 with weight 1 lets content take whatever height the bar leaves, because a
        // vertical LinearLayout shares leftover space by weight.
        screen.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(screen);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check stops a repeated onStart from registering twice, which EventBus would reject
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // a screen without @Subscribe methods receives no events
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reference is weak, so a finished screen can still be collected. It is replaced on
        // every resume and never cleared on pause.
        resumedActivity = new java.lang.ref.WeakReference<>(this);
    }

    @Override
    protected void onStop() {
        // Unregistering mirrors onStart, so a stopped screen receives no posted events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    public BelritoBaseActivity getActivityContext() {
        return this;
    }

    public Handler getUiHandler() {
        // The handler is bound to the main looper, so anything posted to it runs on the UI thread
        // whichever thread posts it.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Rebuilds the screen so that its views show the current data. */
    public void refreshView() {
        // recreate destroys and rebuilds the activity and runs onCreate again, so state not saved
        // in onSaveInstanceState is lost.
        recreate();
    }

    /**
     * Shows fragment in the container. Without a navigation type it becomes the root of the
     * container and the back stack is cleared; with one it is pushed on the back stack under tag.
     */
    public void replaceFragment(int containerId, FragmentActivity activity, Fragment fragment, String tag,
                                Short navigationType) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The clear is skipped once state is saved, because popBackStackImmediate would throw
        // then. The replace below still goes ahead.
        if (navigationType == null && !manager.isStateSaved()) {
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // With animationDuration at 0 or below, fragments switch without a fade. The value itself
        // is never used as a duration.
        if (animationDuration > 0) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
        }
        transaction.replace(containerId, fragment, tag);
        if (navigationType != null) {
            // Only pushed transactions are named with tag, so popping by tag works only for those
            // made with a navigation type.
            transaction.addToBackStack(tag);
        }
        // commitAllowingStateLoss lets the change go through after state is saved. The cost is
        // that the change is lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /** The screen in the foreground (the last one resumed); this screen when none is known. */
    public BelritoBaseActivity getCurrentActivity() {
        // The weak reference may never have been set or may have been cleared; both cases fall
        // back to this.
        BelritoBaseActivity activity = resumedActivity != null ? resumedActivity.get() : null;
        return activity != null ? activity : this;
    }

    /** Another name of {@link #getCurrentActivity()}. */
    public BelritoBaseActivity currentActivity() {
        return getCurrentActivity();
    }
}
