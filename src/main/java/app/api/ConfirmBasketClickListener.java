/*
 * Opens a quantity dialog for one basket row when tapped. It passes the dialog a
 * BasketPositionCallback that carries the same adapter, position and cart line.
 */
package app.api;

import android.view.View;
import android.widget.RelativeLayout;

import com.belrito.base.adapter.CommonBasketAdapter2;

import app.analytics.AppDialogs;
import app.model.CartLine;

public final class ConfirmBasketClickListener implements View.OnClickListener {
    public final CommonBasketAdapter2 adapter;
    public final int position;
    public final CartLine basketItem;


    public ConfirmBasketClickListener(CommonBasketAdapter2 adapter, int position,
                                      CartLine basketItem) {
        this.adapter = adapter;
        this.position = position;
        this.basketItem = basketItem;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout loadingLayout = adapter.progressBar;
        // Taps are ignored while the loading overlay is visible, so no dialog opens during an
        // update.
        if (loadingLayout == null || loadingLayout.getVisibility() != 0) {
            // A new dialogs helper is built from the adapter's context on every tap.
            new AppDialogs(adapter.context).showQuantityDialog(new BasketPositionCallback(adapter, position, basketItem));
        }
    }
}
