/*
 * Fills one featured-product row of the basket list on the UI thread. It copies the products into
 * a new list, sets the title when one is given, and passes the list with the holder's item view to
 * adapter.bindWidgetRow.
 */
package app.api;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.adapter.CommonBasketAdapter2;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FeaturedProductUpdater implements Runnable {
    public final CommonBasketAdapter2 adapter;
    public final List products;
    public final String title;
    public final BelritoTextView titleView;
    public final CommonBasketAdapter2.FeaturedProductHolder holder;

    @Override
    public final void run() {
        CommonBasketAdapter2 adapter = this.adapter;
        List products = this.products;
        String title = this.title;
        TextView titleView = this.titleView;
        RecyclerView.ViewHolder holder = this.holder;

        Objects.requireNonNull(adapter);
        // Building a fresh ArrayList means bindWidgetRow gets a list even when products is null;
        // in that case the list is empty.
        ArrayList modelList = new ArrayList<>();
        if (products != null) {
            modelList.addAll(products);
        }
        // A null or empty title leaves the text view's current text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        adapter.bindWidgetRow(modelList, holder.itemView);
    }

    public FeaturedProductUpdater(CommonBasketAdapter2 adapter, List products, String title, BelritoTextView titleView, CommonBasketAdapter2.FeaturedProductHolder holder) {
        this.adapter = adapter;
        this.products = products;
        this.title = title;
        this.titleView = titleView;
        this.holder = holder;
    }
}
