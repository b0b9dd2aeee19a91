/*
 * Click listener with the same mode split as AddressClickListener2. Any mode other than 0 opens a
 * sorted category from a showcase item. Mode 0 does not start checkout itself and defers its work
 * to the address chooser activity's UI thread. target and item are untyped and cast on click, so
 * each mode must be built with matching types.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;

import app.analytics.ShowcaseBuilder;
import app.model.ShowcaseItem;
import app.view.ApiModels;

import java.util.Objects;

public final class AddressRunnableClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object item;

    public AddressRunnableClickListener(final Object target, final Object item, final int mode) {
        this.mode = mode;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                final ShowcaseBuilder showcaseBuilder = (ShowcaseBuilder)this.target;
                final ShowcaseItem showcaseItem = (ShowcaseItem)this.item;
                // Fails fast with NullPointerException if target is null, before the showcase item
                // is read.
                Objects.requireNonNull(showcaseBuilder);
                showcaseBuilder.openCategorySorted(showcaseItem.getCategoryId(), showcaseItem.getSortKey(), showcaseItem.isAscending(), showcaseItem);
                return;
            }
            case 0: {
                final CommonChooseAdressActivity.AddressAdapter addressAdapter = (CommonChooseAdressActivity.AddressAdapter)this.target;
                final ApiModels.RequestConfig requestConfig = (ApiModels.RequestConfig)this.item;
                // The adapter, chosen address and the constant 2 go to a task run through
                // runOnUiThread, which runs it at once on the UI thread or queues it from any
                // other thread.
                addressAdapter.activity.runOnUiThread(new com.appsflyer.internal.e_2(addressAdapter, requestConfig, 2));
                return;
            }
        }
    }
}
