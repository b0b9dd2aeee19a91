/*
 * Builds and posts one notification per call: it makes sure the channel exists, wraps the intent
 * in an immutable PendingIntent, builds a text-style notification, optionally swaps in a picture
 * style, and posts it. Failures to load the picture or to post end as log lines rather than
 * exceptions.
 */
package app.analytics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;

/**
 * Shows the app's local notifications (the welcome and abandoned-basket pushes of the workers): a
 * title, a text, an optional picture loaded from its URL, and the intent a tap opens. Call it off
 * the main thread when a picture is given, as the workers do.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "belrito_push";
    private final Context context;

    public NotificationHelper(Context context) {
        // Keeps the application context, so the helper does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public void showNotification(String title, String message, Intent intent, String imageUrl) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; the channel is created once, named with the app's
        // label, and later calls find it by CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null
                && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code comes from the current time, so each call gets its own PendingIntent
        // instead of FLAG_UPDATE_CURRENT rewriting an earlier one's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                // submit().get() blocks until Glide delivers the bitmap; on success
                // BigPictureStyle replaces the BigTextStyle set above.
                Bitmap picture = Glide.with(context).asBitmap().load(imageUrl).submit().get();
                builder.setLargeIcon(picture)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture));
            } catch (Exception e) {
                // The notification goes out without its picture.
                Log.d("NotificationHelper", "picture not loaded: " + e.getMessage());
            }
        }
        try {
            // The id is also time-based, so notifications stack instead of replacing one another;
            // a SecurityException, thrown when posting is not permitted, is logged and swallowed.
            NotificationManagerCompat.from(context).notify((int) System.currentTimeMillis(), builder.build());
        } catch (SecurityException e) {
            Log.d("NotificationHelper", "notification not allowed: " + e.getMessage());
        }
    }
}
