/*
 * Registers a subscriber on the default EventBus, runs the shared poster once and counts the
 * ItemClickEvent deliveries.
 */
package app.callback;

import static org.junit.Assert.assertEquals;

import events.ItemClickEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The action run after an account is deleted posts, on the app's event bus, the event on which the
 * home screen reopens its default menu item.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDeletedPosterTest {
    public static class HomeScreen {
        int reopened;

        /**
         * EventBus's default posting mode calls this on the posting thread before post returns, so
         * the count is final once run returns.
         */
        @Subscribe
        public void onEvent(ItemClickEvent event) {
            reopened++;
        }
    }

    @Test
    public void deletedAccountReopensDefaultItem() {
        HomeScreen home = new HomeScreen();
        EventBus.getDefault().register(home);
        try {
            AccountDeletedPoster.instance.run();
        } finally {
            // Unregistered in finally, so a failure cannot leave it on the bus that other tests
            // share.
            EventBus.getDefault().unregister(home);
        }
        assertEquals(1, home.reopened);
    }
}
