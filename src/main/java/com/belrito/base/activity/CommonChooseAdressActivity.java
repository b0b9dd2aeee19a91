/*
 * Runs the address step screen. onCreate hands view setup to ActivityActionRunnable kind 1.
 * loadAddressList then copies the found views into the working fields and asks for the stored
 * customer's addresses, and MultiCallbackHandler kind 0 takes the answer. AddressAdapter turns
 * each address into a row of non-empty lines, marks the one held in selectedAddress, and in the
 * account's address book adds edit and delete actions. The activity, the adapter and the callback
 * classes share state by reading and writing the public fields directly (from, selectedAddress,
 * the view fields), so setup must run before loadAddressList or the adapter reads them.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.analytics.AppUtils;
import app.ui.dispatch.UiActionRunnable;
import app.view.ApiModels;

/**
 * The address step of the checkout: the choice of the shipping address among the logged-in
 * customer's addresses (set up by ActivityActionRunnable kind 1; the list is loaded by
 * loadAddressList), and with local pick-up the pick-up tab. Opened from the account ("from"
 * MY_ACCOUNT) or the review ("review") it is a plain list of the addresses.
 */
public class CommonChooseAdressActivity extends BelritoBaseActivity {

    public static int N = 200;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The setup runs first because the copy into fromScreen below reads from, which would
        // still be null if the two steps were swapped.
        new app.callbacks.ActivityActionRunnable(this, 1).run();
        // the "from" extra under the name the add and edit entries read
        fromScreen = from;
    }

    /**
     * Loads the logged-in customer (MultiCallbackHandler), then the customer's addresses, which
     * ResultListener kind 0 shows; without a logged-in customer the list stays empty.
     */
    public void loadAddressList() {
        // These aliases are the names other code uses for the screen's views. They hold nothing
        // until setup has found nextBtn, progressBar, addressRecycler and scrollView.
        selectButton = nextBtn;
        progressLayout = progressBar;
        recyclerView = addressRecycler;
        addressLayout = scrollView;
        // The stored customer is read from the default Realm, and the value of its getAddress()
        // serves as the token the addresses are asked with. With no stored customer the token is
        // null.
        app.model.PersonName user = app.analytics.UserSession.getCurrentCustomer(io.realm.Realm.getDefaultInstance());
        customerToken = user != null ? user.getAddress() : null;
        // TextUtils.isEmpty covers both a null token and an empty one. Either way the spinner is
        // hidden and no request is sent.
        if (TextUtils.isEmpty(customerToken)) {
            progressBar.setVisibility(View.GONE);
            // from the account, no customer is a failed load of the customer (shown by MultiCallbackHandler)
            if ("MY_ACCOUNT".equals(from)) {
                // Outside the account's address book a missing customer ends quietly with an empty
                // list. Here the handler is called with false and no result objects.
                new app.callbacks.MultiCallbackHandler(this, 0).onResult(false, (Object[]) null);
            }
            return;
        }
        // The spinner shows before the query goes out, and the query's answer goes to the same
        // handler kind as the failure branch above.
        progressBar.setVisibility(View.VISIBLE);
        app.shopify.ShopifyRequests.queryWithValue(customerToken, new app.callbacks.MultiCallbackHandler(this, 0));
    }

    /** Back from an address form of the account's address book: the list is loaded again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the address book reloads on return, so an address added or edited on a form shows
        // without reopening the screen. The checkout's list is not asked again.
        if ("MY_ACCOUNT".equals(from)) {
            loadAddressList();
        }
    }

    /**
     * Copied from from in onCreate, so it holds the same value once setup has run.
     */
    public String fromScreen;
    /**
     * Working aliases filled by loadAddressList; they are null before its first call.
     */
    public View selectButton;
    public View progressLayout;
    public View addressLayout;
    public RecyclerView recyclerView;

    /**
     * Goes on to a step of the checkout ("review", ...) with the chosen address: the checkout opens
     * at that step, and its result comes back with request code 600.
     */
    public void showStep(String step) {
        // The checkout activity class is looked up by the name "checkout" instead of being
        // referenced directly.
        Intent intent = new Intent(this, AppUtils.getActivityClass("checkout", false));
        // The "from" extra tells the checkout it was opened from this address step.
        intent.putExtra("from", "address");
        intent.putExtra("step", step);
        // Request code 600 tells the checkout's result apart from other results this screen
        // receives.
        startActivityForResult(intent, 600);
    }

    /** The shipping section (the address form) and the pick-up section, shown one at a time. */
    public View scrollView;
    public View pickUpListRootLy;
    /** The icons and titles of the shipping and pick-up section tabs. */
    public android.widget.ImageView sectionShippingIv;
    public com.belrito.base.view.BelritoTextView sectionShippingTv;
    public android.widget.ImageView sectionPickupIv;
    public com.belrito.base.view.BelritoTextView sectionPickupTv;

    /** Marks a section tab as chosen. */
    public void selectSection(android.widget.ImageView icon, TextView title) {
        // Icon and title are set together so a tab's two views never disagree. The caller
        // deselects the other tab itself.
        icon.setSelected(true);
        title.setSelected(true);
    }

    /** Marks a section tab as not chosen. */
    public void deselectSection(android.widget.ImageView icon, TextView title) {
        icon.setSelected(false);
        title.setSelected(false);
    }

    /** The logged-in customer, its id, and the access token its addresses are asked with. */
    public ApiModels.Customer customer;
    public app.graphql.EntityId customerId;
    public String customerToken;

    /** Loads the customer's addresses again and shows them. */
    public void reloadAddresses() {
        loadAddressList();
    }

    /** The addresses could not be loaded: the error is shown. */
    public void onLoadFailed() {
        // Posted with runOnUiThread so it can be called from any thread; the runnable then touches
        // the views on the UI thread.
        runOnUiThread(new UiActionRunnable(this, null, 1));
    }

    /** One row for each address; a tap selects it. */
    public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The enclosing activity, which holds selectedAddress and the from value the rows depend
         * on.
         */
        public final CommonChooseAdressActivity activity = CommonChooseAdressActivity.this;
        public final ArrayList<?> addresses;
        public int selectedPosition;

        public AddressAdapter(ArrayList<?> addresses) {
            this.addresses = addresses;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row's children are kept in a fixed order: 0 the check mark, 1 the address text
            // (weight 1, so it takes the spare width), and in the address book 2 edit and 3
            // delete. onBindViewHolder reaches them by these indices.
            android.widget.LinearLayout row = new android.widget.LinearLayout(parent.getContext());
            // 16 dp is used both as the padding and, doubled, as the 32 dp square of the check
            // mark.
            int padding = AppUtils.dpToPx(parent.getContext(), 16);
            row.setPadding(padding, padding, padding, padding);
            android.widget.ImageView check = new android.widget.ImageView(parent.getContext());
            row.addView(check, new android.widget.LinearLayout.LayoutParams(padding * 2, padding * 2));
            row.addView(new TextView(parent.getContext()), new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // from is read here and again when binding, so a row built for one mode is only bound
            // in the same mode.
            if ("MY_ACCOUNT".equals(from)) {
                // the address book's rows: edit and delete
                for (int label : new int[]{com.belrito.R.string.address_edit, com.belrito.R.string.address_delete}) {
                    TextView action = new TextView(parent.getContext());
                    action.setText(label);
                    action.setPadding(padding, 0, 0, 0);
                    row.addView(action);
                }
            }
            return new AddressViewHolder(row, check);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each element is cast to RequestConfig, so the list must hold only addresses of that
            // type.
            ApiModels.RequestConfig address = (ApiModels.RequestConfig) addresses.get(position);
            ArrayList<String> lines = new ArrayList<>();
            // Parts are joined only when both are present, e.g. a first name alone gives just that
            // name, and zip "10115" with city "Berlin" gives "10115 Berlin".
            String name = join(" ", address.getFirstName(), address.getLastName());
            String cityLine = join(" ", address.getZip(), address.getCity());
            for (String line : new String[]{name, address.getCompany(), address.getAddress1(), address.getAddress2(),
                    cityLine, address.getProvince(), address.getCountry()}) {
                // Empty parts are dropped, so an address without a company or second line shows no
                // blank line.
                if (!TextUtils.isEmpty(line)) {
                    lines.add(line);
                }
            }
            AddressViewHolder row = (AddressViewHolder) holder;
            ((TextView) ((ViewGroup) row.itemView).getChildAt(1)).setText(TextUtils.join("\n", lines));
            // The mark compares by reference, so it shows only on the very object stored in
            // selectedAddress. A reloaded list made of new objects shows no mark until a row is
            // tapped again.
            row.checkImage.setImageDrawable(address == activity.selectedAddress
                    ? activity.getResources().getDrawable(com.belrito.R.drawable.selected) : null);
            // A new listener is made on every bind, so it always carries the row's current address
            // after recycling.
            row.itemView.setOnClickListener(new app.callbacks.AddressSelectClickListener(this, row, address));
            if ("MY_ACCOUNT".equals(from)) {
                ((ViewGroup) row.itemView).getChildAt(2).setOnClickListener(new app.callbacks.AddressClickListener2(this, address, 0));
                ((ViewGroup) row.itemView).getChildAt(3).setOnClickListener(new app.callbacks.AddressRunnableClickListener(this, address, 0));
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of failing.
            return addresses == null ? 0 : addresses.size();
        }

        /** An address row with the mark of the chosen address. */
        public class AddressViewHolder extends RecyclerView.ViewHolder {
            public final android.widget.ImageView checkImage;

            public AddressViewHolder(View itemView, android.widget.ImageView checkImage) {
                super(itemView);
                this.checkImage = checkImage;
            }
        }

        /**
         * Joins two optional parts: ("a", "") gives "a", ("", "b") gives "b", ("a", "b") gives "a
         * b"; two empty parts give the second as it was, which may be null.
         */
        private String join(String separator, String first, String second) {
            if (TextUtils.isEmpty(first)) {
                return second;
            }
            return TextUtils.isEmpty(second) ? first : first + separator + second;
        }
    }

    /** The list of the shop's pick-up locations. */
    public RecyclerView pickUpListRv;

    /** Other name of {@link #pickUpListRv}. */
    public RecyclerView getLocationRecycler() {
        return pickUpListRv;
    }

    /** The address chosen in the list, and its id. */
    public ApiModels.RequestConfig selectedAddress;
    public app.graphql.EntityId selectedAddressId;

    /** The shop's checkout page, loaded in the background to offer its pick-up option. */
    public android.webkit.WebView webView;
    /** The overlay shown while the checkout page loads. */
    public View loadingLayout;
    /** The step of the checkout page last reached ("" when it is past the named steps). */
    public String checkoutStep;

    /**
     * Only records the step; nothing else on this screen reacts to it.
     */
    public void onCheckoutStepChanged(String step) {
        checkoutStep = step;
    }

    /** Whether the basket has a checkout yet. */
    public boolean hasCheckout() {
        // Reads the checkout held on the application instance, which is shared by all screens.
        return com.belrito.BelritoApplication.instance.checkout != null;
    }

    /** The address is saved: the checkout goes on at step. */
    public void goToCheckout(String step) {
        // Goes through showStep, so the checkout opens at step with request code 600.
        showStep(step);
    }

    // The views of activity_choose_address, found when the screen is set up (ActivityActionRunnable
    // kind 1), and where the screen was opened from ("review", "MY_ACCOUNT", ...).
    public static int requestCode = 200;
    public String from;
    public android.widget.LinearLayout pickupAndShippingSectionRootLy;
    public android.widget.LinearLayout sectionShippingLy;
    public android.widget.LinearLayout sectionPickUpLy;
    public RecyclerView addressRecycler;
    public android.widget.LinearLayout addNewLayout;
    public android.widget.ImageView backIv;
    public com.belrito.base.view.BelritoButton nextBtn;
    public com.belrito.base.view.BelritoTextView addAddressTv;
    public com.belrito.base.view.BelritoTextView titleTv;
    public com.belrito.base.view.ShopneyProgressBar progressBar;
    public android.widget.LinearLayout tabBar;
    public com.belrito.base.view.BelritoTextView shippingTv;
    public com.belrito.base.view.BelritoTextView paymentTv;
    public com.belrito.base.view.BelritoTextView reviewTv;
    public android.widget.RelativeLayout paymentLayout;
    public android.widget.ImageView shippingLogo;

    /** The window takes the app's colours. */
    public void applyWindowStyle() {
        AppUtils.applyWindowStyle(this);
    }

    /** Whether the screen chooses the shipping address ("isShipping" extra, by default), else the billing one. */
    public boolean isShipping() {
        // With no "isShipping" extra the screen works as the shipping address choice.
        return getIntent().getBooleanExtra("isShipping", true);
    }
}
