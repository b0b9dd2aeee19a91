package listener;

import android.app.Activity;

import app.analytics.BooleanListener;
import kotlin.jvm.internal.Ref;

/**
 * The pages that the product's tabs show have been fetched: the page side is done, and when the
 * tab-content side is done too, the tabs are built (on the UI thread).
 */
public final class PageSearchCallback implements BooleanListener {
    public final Activity activity;
    public final Ref.BooleanRef pagesDone;
    public final Ref.BooleanRef tabContentDone;
    public final BooleanListener onComplete;

    public PageSearchCallback(Activity activity, Ref.BooleanRef pagesDone, Ref.BooleanRef tabContentDone, BooleanListener onComplete) {
        this.activity = activity;
        this.pagesDone = pagesDone;
        this.tabContentDone = tabContentDone;
        this.onComplete = onComplete;
    }

    @Override
    public void onComplete(boolean completed) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pagesDone.element = true;
                if (tabContentDone.element) {
                    onComplete.onComplete(true);
                }
            }
        });
    }
}
