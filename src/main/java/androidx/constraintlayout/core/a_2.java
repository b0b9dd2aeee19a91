/*
 * c reads an app setting through AppSetting; d says whether the full address of a web request is
 * in a list.
 */
package androidx.constraintlayout.core;

import android.webkit.WebResourceRequest;

import java.util.List;

import app.model.AppSetting;

/** R8 outlines of the app: whether Branch is on; whether a web request's address is one of the given ones. */
public final class a_2 {
    private a_2() {
    }

    public static boolean c() {
        return AppSetting.isBranchEnabled();
    }

    public static boolean d(WebResourceRequest request, List<String> urls) {
        // A null list never matches; the request's Uri is compared as its whole text, so the query
        // and fragment must match too.
        return urls != null && urls.contains(request.getUrl().toString());
    }
}
