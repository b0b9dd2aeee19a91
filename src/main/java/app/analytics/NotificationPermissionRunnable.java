/*
 * Runnable that runs a wrapped action and then stores false under the notificationPermission key
 * in the application's shared preferences.
 */
package app.analytics;

import com.belrito.BelritoApplication;

public class NotificationPermissionRunnable implements Runnable
{
    public final Runnable action;

    public NotificationPermissionRunnable(AppDialogs dialogsHelper, Runnable runnable)
    {
        this.action = runnable;
    }

    @Override
    public void run()
    {
        this.action.run();
        // The flag is written only after the action returns, and commit writes it synchronously.
        BelritoApplication.instance.sharedPreferences.edit().putBoolean("notificationPermission", false).commit();
    }
}
