/*
 * Click listener for one row of the shipping-rate list. It shows the selected check image on the
 * tapped row, records that row's rate as the activity's selectedRate, and then asks the adapter to
 * rebind all rows.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonSelectShippingActivity;

import com.belrito.R;

import java.util.Objects;

public final class ShippingRateClickListener implements View.OnClickListener {
    public final CommonSelectShippingActivity.ShippingRateAdapter adapter;
    public final CommonSelectShippingActivity.ShippingRateAdapter.ShippingRateViewHolder holder;
    public final int position;

    public ShippingRateClickListener(
            CommonSelectShippingActivity.ShippingRateAdapter adapter,
            CommonSelectShippingActivity.ShippingRateAdapter.ShippingRateViewHolder holder,
            int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CommonSelectShippingActivity.ShippingRateAdapter a = adapter;
        CommonSelectShippingActivity.ShippingRateAdapter.ShippingRateViewHolder h = holder;
        int index = position;
        Objects.requireNonNull(a);
        h.checkImage.setImageDrawable(
                a.outer.getResources().getDrawable(R.drawable.selected)
        );
        // position is captured at construction, e.g. position 1 selects rates.get(1); a list that
        // has since shrunk below it throws IndexOutOfBoundsException.
        a.outer.selectedRate = a.rates.get(index);
        a.notifyDataSetChanged();
    }
}
