package com.belrito.base.activity;

/**
 * The choice of the shipping rate of the checkout, opened from the review step; the rate chosen
 * goes back as its result.
 */
public class CommonSelectShippingActivity extends BelritoBaseActivity {

    /** The shipping rate chosen in the list. */
    public app.view.ApiModels.ShippingOption selectedRate;

    /** One row for each shipping rate: its title, and a check mark on the rate chosen. */
    public class ShippingRateAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<ShippingRateAdapter.ShippingRateViewHolder> {
        public final CommonSelectShippingActivity outer = CommonSelectShippingActivity.this;
        public final java.util.List<app.view.ApiModels.ShippingOption> rates;

        public ShippingRateAdapter(java.util.List<app.view.ApiModels.ShippingOption> rates) {
            this.rates = rates != null ? rates : new java.util.ArrayList<>();
        }

        @Override
        public ShippingRateViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            android.widget.LinearLayout row = new android.widget.LinearLayout(parent.getContext());
            int padding = app.analytics.AppUtils.dpToPx(parent.getContext(), 16);
            row.setPadding(padding, padding, padding, padding);
            return new ShippingRateViewHolder(row);
        }

        @Override
        public void onBindViewHolder(ShippingRateViewHolder holder, int position) {
            app.view.ApiModels.ShippingOption rate = rates.get(position);
            holder.titleText.setText(rate.getTitle());
            holder.checkImage.setImageDrawable(rate == selectedRate
                    ? outer.getResources().getDrawable(com.belrito.R.drawable.selected) : null);
            holder.itemView.setOnClickListener(new app.callbacks.ShippingRateClickListener(this, holder, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return rates.size();
        }

        /** A row: the check mark and the rate's title. */
        public class ShippingRateViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
            public final android.widget.ImageView checkImage;
            public final android.widget.TextView titleText;

            public ShippingRateViewHolder(android.widget.LinearLayout row) {
                super(row);
                checkImage = new android.widget.ImageView(row.getContext());
                titleText = new android.widget.TextView(row.getContext());
                row.addView(checkImage);
                row.addView(titleText);
            }
        }
    }
}
