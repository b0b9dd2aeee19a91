/*
 * WebView chrome client that serves file input requests from web pages by launching the chooser
 * intent built from the page's parameters. The page's ValueCallback is kept in the public
 * uploadCallback field; this class only ever passes null to it, when a new request replaces a
 * pending one, so the host must deliver the chosen Uri array after its activity result for request
 * code 100.
 */
package app.analytics;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class FileChooserClient extends WebChromeClient
{
    /**
     * Expected to be a Fragment or an Activity; for any other type onShowFileChooser launches
     * nothing yet still returns true.
     */
    public final Object host;
    public ValueCallback<Uri[]> uploadCallback;

    public FileChooserClient(Object host)
    {
        this.host = host;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams)
    {
        // Cancel any chooser request that is still pending
        if (this.uploadCallback != null)
        {
            this.uploadCallback.onReceiveValue(null);
            this.uploadCallback = null;
        }
        this.uploadCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        try
        {
            // Request code 100 is the code the host's result handling must match.
            if (this.host instanceof Fragment)
                ((Fragment)this.host).startActivityForResult(intent, 100);
            else if (this.host instanceof Activity)
                ((Activity)this.host).startActivityForResult(intent, 100);
        }
        catch (ActivityNotFoundException e)
        {
            // Dropping the callback and returning false tells the WebView that no chooser was
            // shown.
            this.uploadCallback = null;
            return false;
        }
        return true;
    }
}
