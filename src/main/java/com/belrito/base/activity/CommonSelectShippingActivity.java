/*
 * Lets the customer pick a shipping rate for the current checkout. On creation it fetches the
 * checkout with retries and fills a list whose adapter marks the rate matching the checkout's
 * current shipping line. Row taps go to ShippingRateClickListener, and the continue button sends
 * the chosen rate in a mutation. Both network results are moved onto the main thread with
 * runOnUiThread before any view is touched. The loading view doubles as a busy flag: it is visible
 * while a request runs, and saveRate ignores taps then.
 */
package com.belrito.base.activity;

/**
 * The choice of the shipping rate of the checkout, opened from the review step (request 500): the
 * checkout's rates are read once the shop has them, and the rate chosen becomes the checkout's
 * shipping line; the screen then ends with RESULT_OK.
 */
public class CommonSelectShippingActivity extends BelritoBaseActivity {

    /** The shipping rate chosen in the list. */
    public app.view.ApiModels.ShippingOption selectedRate;
    public androidx.recyclerview.widget.RecyclerView rateList;
    /**
     * Visible from creation until the checkout fetch answers, and again while a save runs.
     * saveRate reads its visibility to refuse a second save.
     */
    public android.view.View loadingView;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        rateList = new androidx.recyclerview.widget.RecyclerView(this);
        rateList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        root.addView(rateList);
        loadingView = new com.belrito.base.view.ShopneyProgressBar(this);
        root.addView(loadingView);
        android.widget.TextView confirm = new android.widget.TextView(this);
        confirm.setText(com.belrito.R.string.button_title_continue);
        confirm.setOnClickListener(v -> saveRate());
        root.addView(confirm);
        setContentView(root);
        // On success results[0] holds the rate list; on failure showError reads results[0] as the
        // message.
        app.shopify.ShopifyRequests.fetchCheckoutWithRetry(this, (success, results) -> runOnUiThread(() -> {
            // Hidden on both outcomes, so the screen never stays in its loading state and saveRate
            // is no longer blocked by it.
            loadingView.setVisibility(android.view.View.GONE);
            if (!success) {
                showError(results);
                return;
            }
            // Unchecked cast: a successful fetch must deliver a List of ShippingOption as its
            // first result, or this throws ClassCastException.
            java.util.List<app.view.ApiModels.ShippingOption> rates = (java.util.List<app.view.ApiModels.ShippingOption>) results[0];
            app.view.ApiModels.OrderNode checkout = com.belrito.BelritoApplication.instance.checkout;
            for (app.view.ApiModels.ShippingOption rate : rates) {
                // Preselects the rate whose handle equals the checkout's shipping line handle.
                // With no checkout or no line yet, nothing is chosen, and continue does nothing
                // until a row is tapped. If several rates share a handle, the last one wins.
                if (checkout != null && checkout.getShippingLine() != null && rate.getHandle().equals(checkout.getShippingLine().getHandle())) {
                    selectedRate = rate;
                }
            }
            // A new adapter is made on each fetch. It reads selectedRate directly, so the
            // preselection must be set before this line for its check mark to show.
            rateList.setAdapter(new ShippingRateAdapter(rates));
        }));
    }

    /** Makes the chosen rate the checkout's shipping line (checkoutShippingLineUpdate). */
    public void saveRate() {
        // With nothing chosen, or with a request still running, the tap is a no-op, so the rate is
        // never sent twice at once.
        if (selectedRate == null || loadingView.getVisibility() == android.view.View.VISIBLE) {
            return;
        }
        loadingView.setVisibility(android.view.View.VISIBLE);
        // The mutation is built from the context directives and a MultiCallback carrying the
        // chosen rate.
        app.shopify.ShopifyRequests.executeMutation(app.view.ApiModels.buildMutation(app.analytics.AppUtils.getContextDirectives(),
                new app.callback3.MultiCallback(selectedRate)), (success, results) -> runOnUiThread(() -> {
            loadingView.setVisibility(android.view.View.GONE);
            if (success) {
                // RESULT_OK tells the screen that started this one that the checkout's shipping
                // line changed.
                setResult(RESULT_OK);
                finish();
            } else {
                showError(results);
            }
        }));
    }

    private void showError(Object[] results) {
        // Shows the first result as the message when it is present: results {"Rate unavailable"}
        // shows that text. A null array, an empty array or a null first entry falls back to the
        // generic error string.
        String message = results != null && results.length > 0 && results[0] != null ? String.valueOf(results[0])
                : getString(com.belrito.R.string.ann_error_has_occured);
        new app.analytics.AppDialogs(this).showWarningDialog(message, getString(com.belrito.R.string.button_title_ok).toUpperCase(), null, false);
    }

    /** One row for each shipping rate: its title and price, and a check mark on the rate chosen. */
    public class ShippingRateAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<ShippingRateAdapter.ShippingRateViewHolder> {
        /**
         * Kept so that code handed only the adapter, such as the row click listener, can reach the
         * activity.
         */
        public final CommonSelectShippingActivity outer = CommonSelectShippingActivity.this;
        public final java.util.List<app.view.ApiModels.ShippingOption> rates;

        public ShippingRateAdapter(java.util.List<app.view.ApiModels.ShippingOption> rates) {
            // A null list becomes an empty one, so getItemCount and onBindViewHolder never see
            // null.
            this.rates = rates != null ? rates : new java.util.ArrayList<>();
        }

        @Override
        public ShippingRateViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            // Rows are built in code; the view holder adds its three children to this row.
            android.widget.LinearLayout row = new android.widget.LinearLayout(parent.getContext());
            int padding = app.analytics.AppUtils.dpToPx(parent.getContext(), 16);
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ShippingRateViewHolder(row);
        }

        @Override
        public void onBindViewHolder(ShippingRateViewHolder holder, int position) {
            app.view.ApiModels.ShippingOption rate = rates.get(position);
            holder.titleText.setText(rate.getTitle());
            holder.priceText.setText(app.analytics.AppUtils.formatCurrency(rate.getPrice().getAmount(), rate.getPrice().getCurrencyCode().toString()));
            // The comparison is by reference: the check mark shows only on the exact
            // ShippingOption object held in selectedRate, which comes from this same list.
            holder.checkImage.setImageDrawable(rate == selectedRate
                    ? outer.getResources().getDrawable(com.belrito.R.drawable.selected) : null);
            // A new listener is made on each bind, carrying this adapter, the holder and the
            // position bound here.
            holder.itemView.setOnClickListener(new app.callbacks.ShippingRateClickListener(this, holder, position));
        }

        @Override
        public int getItemCount() {
            return rates.size();
        }

        /** A row: the check mark, the rate's title and its price. */
        public class ShippingRateViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
            public final android.widget.ImageView checkImage;
            public final android.widget.TextView titleText;
            public final android.widget.TextView priceText;

            public ShippingRateViewHolder(android.widget.LinearLayout row) {
                super(row);
                checkImage = new android.widget.ImageView(row.getContext());
                titleText = new android.widget.TextView(row.getContext());
                priceText = new android.widget.TextView(row.getContext());
                int size = app.analytics.AppUtils.dpToPx(row.getContext(), 24);
                android.widget.LinearLayout.LayoutParams checkParams = new android.widget.LinearLayout.LayoutParams(size, size);
                // Leaves half the 24dp icon size, 12dp, between the check mark and the title.
                checkParams.setMarginEnd(size / 2);
                row.addView(checkImage, checkParams);
                // Width 0 with weight 1 makes the title fill the space left over, pushing the
                // price to the row's end.
                row.addView(titleText, new android.widget.LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                row.addView(priceText);
            }
        }
    }
}
