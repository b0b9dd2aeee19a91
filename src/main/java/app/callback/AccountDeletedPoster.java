package app.callback;

import org.greenrobot.eventbus.EventBus;
import events.ItemClickEvent;

/**
 * Posts the event that follows a successful account deletion.
 */
public final class AccountDeletedPoster implements Runnable {
    /**
     * Stateless, so one shared instance serves as the dialog dismissal action.
     */
    public static final AccountDeletedPoster instance = new AccountDeletedPoster();

    @Override
    public void run() {
        EventBus.getDefault().post(new ItemClickEvent());
    }
}
