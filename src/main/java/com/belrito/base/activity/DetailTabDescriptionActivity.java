package com.belrito.base.activity;

import android.content.Intent;
import android.view.View;

import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import app.model.ProductItem;

/** The full text of a product detail tab; links in it may open products. */
public class DetailTabDescriptionActivity extends BelritoBaseActivity {

    private View loadingView;

    public View loadingView() {
        return loadingView;
    }

    /** Opens the detail of product; nothing for a product that was not found. */
    public void openProduct(ProductItem product) {
        if (product == null) {
            return;
        }
        Intent intent = new Intent(this, Theme1ProductDetailActivity.class);
        intent.putExtra("productId", product.getSafeId());
        startActivity(intent);
    }
}
