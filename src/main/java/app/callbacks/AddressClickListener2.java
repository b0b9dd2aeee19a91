/*
 * Click listener serving two unrelated screens, selected by the mode field. Mode 0 opens checkout
 * with an address picked in the address chooser's list, and any other mode opens a sorted category
 * from a showcase item. target and item are stored untyped and cast in onClick, so whoever builds
 * the listener must pair each mode with the matching types, or the click throws
 * ClassCastException.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;

import app.analytics.AnalyticsTracker;
import app.analytics.AppUtils;
import app.analytics.ShowcaseBuilder;
import app.model.ShowcaseItem;
import app.view.ApiModels;

import java.util.Objects;

public final class AddressClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object item;

    public AddressClickListener2(final Object target, final Object item, final int mode) {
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
                Objects.requireNonNull(showcaseBuilder);
                // Category id, sort key and direction all come from the showcase item, which is
                // also passed along whole.
                showcaseBuilder.openCategorySorted(showcaseItem.getCategoryId(), showcaseItem.getSortKey(), showcaseItem.isAscending(), showcaseItem);
                return;
            }
            case 0: {
                final CommonChooseAdressActivity.AddressAdapter addressAdapter = (CommonChooseAdressActivity.AddressAdapter)this.target;
                final ApiModels.RequestConfig requestConfig = (ApiModels.RequestConfig)this.item;
                Objects.requireNonNull(addressAdapter);
                // putExtra and obj name the same Intent, so the "fromAccount" extra added through
                // obj is part of the intent started below.
                final Intent putExtra;
                // The chosen address travels as the "address" extra, and the origin is tagged as
                // "addressEdit" under "from".
                final Intent obj = putExtra = new Intent(addressAdapter.activity, AppUtils.getActivityClass("checkout", false)).putExtra("address", requestConfig).putExtra("from", "addressEdit");
                // Only a chooser opened from "MY_ACCOUNT" tracks the "address_edit" page event and
                // sets "fromAccount"; a null fromScreen counts as not coming from the account.
                if (addressAdapter.activity.fromScreen != null && addressAdapter.activity.fromScreen.equals("MY_ACCOUNT")) {
                    AnalyticsTracker.getInstance().trackPageEvent("address_edit", null);
                    obj.putExtra("fromAccount", true);
                }
                addressAdapter.activity.startActivity(putExtra);
                return;
            }
        }
    }
}
