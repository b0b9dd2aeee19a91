/*
 * Click listener that, on each click, schedules its stored action to run half a second later,
 * posting a runnable built from that action against the host's dialog builder context.
 */
package app.analytics;

import android.view.View;

public final class DelayedClickListener implements View.OnClickListener
{
    public final AppDialogs host;
    public final Runnable action;

    public DelayedClickListener(AppDialogs host, Runnable action)
    {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view)
    {
        AppDialogs hostFinal = this.host;
        Runnable actionFinal = this.action;

        // The 500L delay is in milliseconds; the context comes from hostFinal.dialogBuilder,
        // whereas the press and tap listeners use hostFinal.context.
        com.facebook.login.k_2.a(hostFinal.dialogBuilder.context)
                .postDelayed(new androidx.core.widget.a_2(actionFinal, 2), 500L);
    }
}
