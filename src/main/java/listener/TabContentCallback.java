package listener;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.BooleanListener;
import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.shopify.AuthCallback;
import app.view.ApiModels;
import kotlin.jvm.internal.Ref;

/**
 * The answer for one tab-content page (pageByHandle): a page found is stored; when every key has
 * answered, the tab-content side is done, and when the page side is done too, the tabs are built
 * (on the UI thread).
 */
public final class TabContentCallback implements AuthCallback {
    public final Activity activity;
    public final Ref.ObjectRef<AtomicInteger> remaining;
    public final Ref.BooleanRef tabContentDone;
    public final Ref.BooleanRef pagesDone;
    public final BooleanListener onComplete;

    public TabContentCallback(Activity activity, Ref.ObjectRef<AtomicInteger> remaining, Ref.BooleanRef tabContentDone,
                              Ref.BooleanRef pagesDone, BooleanListener onComplete) {
        this.activity = activity;
        this.remaining = remaining;
        this.tabContentDone = tabContentDone;
        this.pagesDone = pagesDone;
        this.onComplete = onComplete;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... result) {
        if (success && result != null && result.length > 0 && result[0] instanceof ApiModels.PageNode) {
            UserSession.saveMessageThread(DtoMapper.toPage((ApiModels.PageNode) result[0], false));
        }
        if (remaining.element.decrementAndGet() == 0) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tabContentDone.element = true;
                    if (pagesDone.element) {
                        onComplete.onComplete(true);
                    }
                }
            });
        }
    }
}
