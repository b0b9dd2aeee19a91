/*
 * Shared, stateless click listener that posts a new ShowcaseEvent to the default EventBus on every
 * click, whatever view was clicked; subscribers decide what follows.
 */
package app.callback;

import android.view.View;

import com.belrito.base.fragment.CommonShowcaseFragment;

import org.greenrobot.eventbus.EventBus;
import app.events.ShowcaseEvent;

public final class ShowcaseClickListener implements View.OnClickListener {
    public static final ShowcaseClickListener INSTANCE = new ShowcaseClickListener();

    @Override
    public final void onClick(View view) {
        String str = CommonShowcaseFragment.TAG;
        EventBus.getDefault().post(new ShowcaseEvent());
    }
}
