/*
 * Static helpers for view code: iterating an order's line-item edges, applying a font and letter
 * spacing to a text view, appending three strings, and testing a web request's URL for a
 * substring.
 */
package app.api;

import android.content.Context;
import android.webkit.WebResourceRequest;

import app.analytics.AppUtils;
import app.model.FontWeight;
import app.view.ApiModels;

import com.belrito.base.view.BelritoTextView;

import java.util.Iterator;

public final class ViewUtils {
    public static Iterator iterateItems(ApiModels.OrderItem orderItem) {
        return orderItem.getLineItems().getEdges().iterator();
    }

    public static void bindSpacedText(FontWeight fontWeight, Context context, BelritoTextView belritoTextView, Context context2, float f) {
        // The font is looked up through the first context using the weight's toString() as the
        // key, but applied through the second context.
        belritoTextView.setFont(context2, AppUtils.getFont(context, fontWeight.toString()));
        belritoTextView.setSpacing(f);
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static boolean urlContains(WebResourceRequest webResourceRequest, String str) {
        // A plain substring test on the whole URL string, so a match in the host, path, query or
        // fragment all count.
        return webResourceRequest.getUrl().toString().contains(str);
    }
}
