package app.analytics;

import android.view.View;

import app.model.ProductItem;

/**
 * Opens the product detail of a recently viewed product row.
 */
public final class RecentlyViewedClickListener implements View.OnClickListener {
    public final ShowcaseBuilder presenter;
    public final ProductItem product;

    public RecentlyViewedClickListener(ShowcaseBuilder presenter, ProductItem product) {
        this.presenter = presenter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        presenter.openProductDetail(new String[]{product.getSafeId()});
    }
}
