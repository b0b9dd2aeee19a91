package app.analytics;

import android.view.View;

import app.model.ProductItem;

/**
 * Quick add of a grid product: adds its only variant to the basket, or asks the customer to
 * choose one (AppUtils.handleVariantAction), tracked as coming from a showcase.
 */
public final class QuickAddClickListener implements View.OnClickListener {
    public final ShowcaseBuilder.GridAdapter adapter;
    public final ShowcaseBuilder.GridAdapter.GridViewHolder holder;
    public final ProductItem product;
    public final int position;

    public QuickAddClickListener(ShowcaseBuilder.GridAdapter adapter, ShowcaseBuilder.GridAdapter.GridViewHolder holder,
                                 ProductItem product, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.handleVariantAction(adapter.activity, holder.quickAddTv, product, null, null, null, null, null, "SHOWCASE");
    }
}
