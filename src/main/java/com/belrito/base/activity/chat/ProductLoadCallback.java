/*
 * Finishes a tap on a product in the chat. Once the loader reports, it dismisses the waiting
 * dialog on the UI thread and, only on success, opens the product screen with the same product id.
 */
package com.belrito.base.activity.chat;

import android.app.AlertDialog;
import android.content.Intent;

import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import app.analytics.BooleanCallback;

/** A product sent in the chat was loaded: the loading dialog goes and the product opens. */
public class ProductLoadCallback implements BooleanCallback {

    public final MessageScreenActivity.MessageAdapter adapter;
    public final AlertDialog dialog;
    public final String productId;

    public ProductLoadCallback(MessageScreenActivity.MessageAdapter adapter, AlertDialog dialog, String productId) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.productId = productId;
    }

    @Override
    public void onResult(boolean res) {
        // Both steps run through runOnUiThread, since the dialog and the screen start need the
        // main thread whichever thread reports.
        adapter.screen.runOnUiThread(() -> {
            dialog.dismiss();
            // On failure the dialog just closes and nothing opens.
            if (res) {
                Intent intent = new Intent(adapter.context, Theme1ProductDetailActivity.class);
                intent.putExtra("productId", productId);
                adapter.screen.startActivity(intent);
            }
        });
    }
}
