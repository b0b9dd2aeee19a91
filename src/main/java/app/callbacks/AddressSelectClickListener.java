/*
 * Handles a tap on one row of the address picker: it marks that row's check image as selected,
 * records the row's address as the picker activity's choice and as the app-wide request
 * configuration, then redraws the list.
 */
package app.callbacks;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;

import com.belrito.R;
import app.view.ApiModels;

public final class AddressSelectClickListener implements View.OnClickListener {
    public final CommonChooseAdressActivity.AddressAdapter adapter;

    public final CommonChooseAdressActivity.AddressAdapter.AddressViewHolder holder;

    public final ApiModels.RequestConfig address;

    public AddressSelectClickListener(CommonChooseAdressActivity.AddressAdapter adapter, CommonChooseAdressActivity.AddressAdapter.AddressViewHolder holder, ApiModels.RequestConfig address) {
        this.adapter = adapter;
        this.holder = holder;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        // Only the tapped holder's image is set here; notifyDataSetChanged below rebinds every
        // row, so how other rows show their mark depends on the adapter's binding.
        holder.checkImage.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.selected));
        CommonChooseAdressActivity activity = adapter.activity;
        activity.selectedAddress = address;
        // The same address is also stored on the application instance, so code outside this
        // activity can read it.
        BelritoApplication.instance.requestConfig = address;
        activity.selectedAddressId = address.getId();
        adapter.notifyDataSetChanged();
    }
}
