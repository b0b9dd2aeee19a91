/*
 * Shared, stateless runnable that posts a new ListEvent to the default EventBus each time it runs.
 */
package app.callback;

import com.belrito.base.fragment.BaseListFragment;

import org.greenrobot.eventbus.EventBus;
import app.events.ListEvent;

public final class PostEventRunnable implements Runnable {
    public static final PostEventRunnable INSTANCE = new PostEventRunnable();

    @Override
    public final void run() {
        String str = BaseListFragment.TAG;
        EventBus.getDefault().post(new ListEvent());
    }
}
