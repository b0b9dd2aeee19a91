package app.analytics;

import android.view.View;

import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;

import app.model.ProductItem;

/**
 * Quick add of a grid product: a product with one variant goes straight to the basket
 * (AppUtils.handleVariantAction, tracked as coming from a showcase); one with several opens the
 * quick add sheet, where the customer chooses the variant.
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
        if (product.getVariants() != null && product.getVariants().size() > 1) {
            QuickAddToCartBottomSheetFragment.newInstance(product.getSafeId())
                    .show(adapter.activity.getSupportFragmentManager(), "quickAdd");
            return;
        }
        AppUtils.handleVariantAction(adapter.activity, holder.quickAddTv, product, null, null, null, null, null, "SHOWCASE");
    }
}
