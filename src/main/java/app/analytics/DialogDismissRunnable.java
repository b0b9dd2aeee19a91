/*
 * Runnable that dismisses a dialog and, only when navigate is true, adds a product variant to the
 * cart through AppUtils.addVariantToCart. It passes the captured context, product, position, names
 * and name unchanged.
 */
package app.analytics;

import android.app.AlertDialog;
import android.content.Context;

import app.model.ProductItem;

public final class DialogDismissRunnable implements Runnable {
    public final AlertDialog dialog;
    public final boolean navigate;
    public final Context context;
    public final ProductItem item;
    public final int position;
    public final String[] names;
    public final String name;

    @Override public final void run() {
        AlertDialog dialog = this.dialog;
        boolean navigate = this.navigate;
        Context context = this.context;
        ProductItem item = this.item;
        int position = this.position;
        String[] names = this.names;
        String name = this.name;
        // Dismissal comes first and happens whether or not the cart step runs.
        dialog.dismiss();
        if (navigate) {
            AppUtils.addVariantToCart(context, item, position, names, name);
        }
    }

    public DialogDismissRunnable(AlertDialog dialog, boolean navigate, Context context, ProductItem item, int position, String[] names, String name) {
        this.dialog = dialog;
        this.navigate = navigate;
        this.context = context;
        this.item = item;
        this.position = position;
        this.names = names;
        this.name = name;
    }
}
