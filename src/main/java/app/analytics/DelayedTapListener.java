/*
 * Click listener that, on each click, defers its stored action by half a second, wrapping it in an
 * ActivityPostRunnable and posting it against the host's context.
 */
package app.analytics;

import android.view.View;

import app.callbacks.ActivityPostRunnable;

public final class DelayedTapListener implements View.OnClickListener
{
    public final AppDialogs host;
    public final Runnable action;

    /**
     * Despite their names, the parameters are the AppDialogs host and the action to defer.
     */
    public DelayedTapListener(AppDialogs delayedViewListener, Runnable runnableVar)
    {
        this.host = delayedViewListener;
        this.action = runnableVar;
    }

    @Override
    public final void onClick(View view)
    {
        AppDialogs hostFinal = this.host;
        Runnable actionFinal = this.action;

        // The same 500 ms delay as the press and click listeners applies.
        com.facebook.login.k_2.a(hostFinal.context)
                .postDelayed(new ActivityPostRunnable(actionFinal, 3), 500L);
    }
}
