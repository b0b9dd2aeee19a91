/*
 * Click listener that, on each click, schedules its stored action to run half a second later,
 * posting a runnable built from that action against the host's context.
 */
package app.analytics;

import android.view.View;

public final class DelayedPressListener implements View.OnClickListener
{
    public final AppDialogs host;
    public final Runnable action;

    /**
     * Despite its name, the first parameter is the AppDialogs host, not a listener.
     */
    public DelayedPressListener(AppDialogs delayedClickListener, Runnable runnableVar)
    {
        this.host = delayedClickListener;
        this.action = runnableVar;
    }

    @Override
    public final void onClick(View view)
    {
        AppDialogs hostFinal = this.host;
        Runnable actionFinal = this.action;

        // postDelayed takes milliseconds, so the action runs about 500 ms after the click rather
        // than inside onClick.
        com.facebook.login.k_2.a(hostFinal.context)
                .postDelayed(new androidx.core.widget.b_2(actionFinal, 4), 500L);
    }
}
