/*
 * Result callback that handles a contact link result on the main thread. On success it saves the
 * received link to the user session and passes it on; on failure it saves and passes the link
 * given at construction instead. The wrapped callback gets true either way.
 */
package app.analytics;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.model.ContactLink;
import app.shopify.ResultCallback;

public class PostedResultCallback implements ResultCallback
{
    public final ResultCallback callback;
    public final ContactLink item;

    public PostedResultCallback(ResultCallback callback, ContactLink item)
    {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onResult(final boolean success, @Nullable final Object... results)
    {
        // Because the work is posted, the session save and callback happen after onResult returns,
        // even on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (success)
                {
                    // results[0] must be a ContactLink, or the cast throws.
                    UserSession.saveContactLink((ContactLink) results[0]);
                    PostedResultCallback.this.callback.onResult(true, results[0]);
                }
                else
                {
                    UserSession.saveContactLink(PostedResultCallback.this.item);
                    PostedResultCallback.this.callback.onResult(true, PostedResultCallback.this.item);
                }
            }
        });
    }
}
