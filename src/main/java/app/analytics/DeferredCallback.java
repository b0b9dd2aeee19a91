/*
 * Runnable that, when run, stores a contact link in the user session and then reports that same
 * link to a result callback as a success.
 */
package app.analytics;

import app.model.ContactLink;
import app.shopify.ResultCallback;

public class DeferredCallback implements Runnable
{
    public final ContactLink item;
    public final ResultCallback callback;

    public DeferredCallback(ContactLink item, ResultCallback callback)
    {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        UserSession.saveContactLink(this.item);
        this.callback.onResult(true, this.item);
    }
}
