/*
 * Reads the row's adapter position when it runs, not when the lookup started, so it follows the
 * row if the list changed meanwhile; the dialog closes in every case.
 */
package itemlist;

import android.app.AlertDialog;
import android.content.Intent;

import com.belrito.theme1.adapter.Theme1ItemListAdapter;

import app.analytics.AppUtils;

/**
 * Runs on the UI thread when the product of a list row has been looked up: the progress dialog
 * goes, and on success the product's detail screen opens.
 */
public final class ItemActionRunnable implements Runnable {
    public final Theme1ItemListAdapter.ItemListHolder holder;
    public final AlertDialog dialog;
    public final boolean success;

    public ItemActionRunnable(Theme1ItemListAdapter.ItemListHolder holder, AlertDialog dialog, boolean success) {
        this.holder = holder;
        this.dialog = dialog;
        this.success = success;
    }

    @Override
    public void run() {
        dialog.dismiss();
        int position = holder.getAdapterPosition();
        // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) once the holder is unbound, and
        // the upper bound guards against a shrunken items list; in either case nothing opens.
        if (success && position >= 0 && position < holder.outer.items.size()) {
            String productId = holder.outer.items.get(position).getId();
            Intent intent = new Intent(holder.outer.context, AppUtils.getActivityClass("productDetail", true));
            intent.putExtra("productId", productId);
            intent.putExtra("productIdList", new String[]{productId});
            holder.outer.context.startActivity(intent);
        }
    }
}
