/*
 * The shipping and address step of checkout, with its form built in code. onAttach keeps the host
 * when it is a CommonCheckoutActivity. onCreateView builds the name, street, city, zip, country
 * and state fields, a hidden country picker, the shipping note and the continue button, and fills
 * the form from an "address" extra when one is given. Choosing a country runs setAddressFormat,
 * which shows or hides the province and zip fields and decides whether the province is typed or
 * picked from a dialog. saveFormAddress sends the form either as the checkout's shipping address,
 * which then moves the checkout on with a CheckoutStepEvent, or, from MY_ACCOUNT, as a customer
 * address, which closes the screen.
 */
package com.belrito.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.R;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.view.BelritoTextView;
import com.hbb20.CountryCodePicker;

import app.callback.ShippingEmailRunnable;
import app.callbacks.ResultListener;
import app.model.AddressFormat;
import app.shopify.AuthCallback;
import app.shopify.ShopifyRequests;
import app.view.ApiModels;

/**
 * The shipping step of the checkout: the shipping option chosen for the order, and the button
 * that goes on to the next step once one is chosen; with "from" addressCreate or addressEdit, the
 * address form (the country from the picker, the province from the country's list).
 */
public class CommonShippingFragment extends BaseFragment {
    /**
     * 302 is the step's fixed code; requestCode below starts equal to it but is a static that can
     * be changed.
     */
    public static final int REQUEST_CODE = 302;
    public static int sharedState;
    public static int requestCode = REQUEST_CODE;

    /** The checkout screen the step is shown in (null until attached to one). */
    public CommonCheckoutActivity checkoutActivity;
    /** The same screen, as other callers name it. */
    public CommonCheckoutActivity activity;
    /** The shipping address chosen or entered for the order. */
    public ApiModels.RequestConfig requestConfig;
    /** The step's content, shown once the shipping page has loaded. */
    public View contentLayout;
    /** Whether the order is picked up in store rather than shipped. */
    public boolean isPickupFlow;
    /** The list of the stores to pick up from. */
    public RecyclerView pickupRecyclerView;
    /** The shipping page of the web checkout. */
    public WebView webView;
    /** The scroll position the shipping page is kept at. */
    public int minScrollY;
    /** Whether the customer's e-mail was set on the checkout. */
    public boolean isEmailUpdated;
    /** The two delivery choices (ship or pick up): their panels, radio buttons and labels. */
    public View firstOptionLayout;
    public View secondOptionLayout;
    public View firstOptionButton;
    public View secondOptionButton;
    public BelritoTextView firstOptionText;
    public BelritoTextView secondOptionText;

    /** Hears which shipping rate the customer chose (null: none). */
    public interface ShippingItemListener {
        void onItemSelected(ApiModels.ShippingOption option);
    }

    /** Told when the customer chooses a shipping rate or clears the choice. */
    public ShippingItemListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // With any other host, both fields stay null; onCreateView then skips the checkout's
        // loading view.
        if (context instanceof CommonCheckoutActivity) {
            checkoutActivity = (CommonCheckoutActivity) context;
            activity = checkoutActivity;
        }
    }

    /** The context of the screen the step is (or was last) shown in. */
    public Context getContextSafe() {
        return getHostContext();
    }

    /** Loads the checkout's shipping rates again; the first one is chosen when they come. */
    public void loadShippingRates() {
        // ResultListener of kind 2 receives the checkout and is given this fragment.
        ShopifyRequests.fetchCheckoutWithRetry(getContextSafe(), new ResultListener(this, 2));
    }

    /** Takes the address form of the chosen country: the province and zip fields show as it has them. */
    public void setAddressFormat(AddressFormat format) {
        addressFormat = format;
        // The fields only exist after onCreateView, so before that only addressFormat is kept.
        if (provinceText != null) {
            provinceText.setVisibility(format.hasProvince ? View.VISIBLE : View.GONE);
            if (format.provinceLabel != null) {
                provinceText.setHint(format.provinceLabel);
            }
        }
        if (provinceText != null) {
            // a country with a list of provinces has its province chosen in a dialog (MultiActionClickListener kind 0)
            boolean listed = format.provinces != null && !format.provinces.isEmpty();
            // Focus is turned off both ways, so a listed province never brings up the keyboard.
            // The listener is set to null for a country without a list, so the dialog of a
            // previously chosen country stops opening.
            provinceText.setFocusable(!listed);
            provinceText.setFocusableInTouchMode(!listed);
            provinceText.setOnClickListener(listed ? new app.callback.MultiActionClickListener(this, format, 0) : null);
        }
        if (zipCodeText != null) {
            // The zip field follows the format in the same way as the province; a null zipLabel
            // keeps the old hint.
            zipCodeText.setVisibility(format.hasZip ? View.VISIBLE : View.GONE);
            if (format.zipLabel != null) {
                zipCodeText.setHint(format.zipLabel);
            }
        }
    }

    /**
     * The country chosen in the picker: the address form of that country, its code and its name in
     * the country field (the picker's listener in the first commit is ShopActionCallback.e(), which
     * stays out of the build).
     */
    public void onCountryChosen() {
        setAddressFormat(new AddressFormat(getContext(), countryCodePicker.getSelectedCountryNameCode().replace("\u0130", "I")));
        selectedCountryCode = countryCodePicker.getSelectedCountryNameCode();
        selectedCountryName = countryCodePicker.getSelectedCountryName();
        countryText.setText(selectedCountryName);
    }

    /** Shows the shop's shipping note on the step (hidden when there is none). */
    public void showShippingNote(String note) {
        if (shippingNoteText == null) {
            return;
        }
        shippingNoteText.setText(note);
        // TextUtils.isEmpty is true for null as well, so a null or empty note hides the row.
        shippingNoteText.setVisibility(TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE);
    }

    /** Marks a delivery choice as the chosen one. */
    public void selectOption(View button, BelritoTextView label) {
        // Both the radio view and its label are marked, so selector drawables on either change
        // together.
        button.setSelected(true);
        label.setSelected(true);
    }

    /** Marks a delivery choice as not chosen. */
    public void deselectOption(View button, BelritoTextView label) {
        button.setSelected(false);
        label.setSelected(false);
    }

    public ApiModels.ShippingOption selectedShippingOption;
    public BelritoTextView continueButton;
    /** The state (province) field of the address form. */
    public AppCompatEditText stateEditText;
    /** The e-mail field of the step (the checkout's e-mail). */
    public AppCompatEditText emailEditText;
    /** The address form's fields; provinceText is the state field above. */
    public AppCompatEditText countryText;
    public AppCompatEditText cityText;
    public AppCompatEditText provinceText;
    public AppCompatEditText zipCodeText;
    /** The address form of the chosen country (whether it has a province and a zip code). */
    public AddressFormat addressFormat;
    /** The shop's shipping note, shown on the step when the shop has one. */
    public BelritoTextView shippingNoteText;
    /** The country picker of the address form. */
    public CountryCodePicker countryCodePicker;
    /** The country chosen for the address: its code and its name. */
    public String selectedCountryCode;
    public String selectedCountryName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        contentLayout = root;
        firstNameText = field(root, R.string.checkout_hint_first_name);
        lastNameText = field(root, R.string.checkout_hint_last_name);
        address1Text = field(root, R.string.checkout_hint_address1);
        cityText = field(root, R.string.checkout_hint_city);
        zipCodeText = field(root, R.string.checkout_hint_zip);
        countryText = field(root, R.string.checkout_hint_country);
        stateEditText = field(root, R.string.address_hint_state);
        // Both names refer to the same field, so setAddressFormat's changes to provinceText apply
        // to the state field.
        provinceText = stateEditText;
        // the country field opens the country picker, whose choice sets the form's country
        countryCodePicker = new CountryCodePicker(inflater.getContext());
        // The picker is never shown; only its selection dialog is used, opened from the country
        // field.
        countryCodePicker.setVisibility(View.GONE);
        root.addView(countryCodePicker);
        countryCodePicker.setOnCountryChangeListener(this::onCountryChosen);
        // Not focusable, so a tap opens the dialog instead of the keyboard.
        countryText.setFocusable(false);
        countryText.setOnClickListener(v -> countryCodePicker.launchCountrySelectionDialog());
        // the picker offers the countries the shop ships to (ShippingDataCallback), loaded meanwhile
        if (checkoutActivity != null) {
            // Shown only when the host is a checkout activity; the request below is made either
            // way.
            checkoutActivity.loadingView.setVisibility(View.VISIBLE);
        }
        ShopifyRequests.fetchShippingCountries(new app.callback.ShippingDataCallback(this)::onResult);
        shippingNoteText = new BelritoTextView(inflater.getContext());
        shippingNoteText.setVisibility(View.GONE);
        root.addView(shippingNoteText);
        continueButton = new BelritoTextView(inflater.getContext());
        continueButton.setText(R.string.button_title_continue);
        // ShippingClickListener of kind 1 handles continue, given this fragment.
        continueButton.setOnClickListener(new app.callbacks.ShippingClickListener(this, 1));
        root.addView(continueButton);
        // an address of the address book being edited ("address" extra of AddressClickListener2) fills the form
        Object edited = getActivity() != null ? getActivity().getIntent().getSerializableExtra("address") : null;
        // instanceof is false for null or any other type, so the form then stays empty.
        if (edited instanceof ApiModels.RequestConfig) {
            ApiModels.RequestConfig address = (ApiModels.RequestConfig) edited;
            firstNameText.setText(address.getFirstName());
            lastNameText.setText(address.getLastName());
            address1Text.setText(address.getAddress1());
            cityText.setText(address.getCity());
            zipCodeText.setText(address.getZip());
            countryText.setText(address.getCountry());
            provinceText.setText(address.getProvince());
        }
        return root;
    }

    /** The first and last name and the street of the address form. */
    public AppCompatEditText firstNameText;
    public AppCompatEditText lastNameText;
    public AppCompatEditText address1Text;

    /**
     * Each field is added to root as it is made, so the form's order is the order of the calls
     * above.
     */
    private static AppCompatEditText field(LinearLayout root, int hint) {
        AppCompatEditText field = new AppCompatEditText(root.getContext());
        field.setHint(hint);
        root.addView(field);
        return field;
    }

    /** What the address part of the step does: "addressEdit", "addressCreate", or the address page to open. */
    public static class AddressInfo {
        public String mode;
    }

    /**
     * mode is null until openAddressForm sets it.
     */
    public AddressInfo addressInfo = new AddressInfo();
    /** Whether the order needs an address typed in the form (no saved address can be used). */
    public boolean needsAddressForm;

    /** Saves the edited address of the form as the checkout's shipping address, then goes on. */
    public void saveEditedAddress() {
        saveFormAddress();
    }

    /** Saves the new address of the form as the checkout's shipping address, then goes on. */
    public void saveCreatedAddress() {
        saveFormAddress();
    }

    /** The form's address as the checkout's shipping address; on success the checkout goes on to its next step. */
    private void saveFormAddress() {
        ApiModels.RequestArgs address = new ApiModels.RequestArgs();
        address.setFirstName(textOf(firstNameText));
        address.setLastName(textOf(lastNameText));
        address.setAddress1(textOf(address1Text));
        // A country chosen in the picker wins over the field's text. For an edited address whose
        // country was only filled from the extra, the typed text is sent.
        address.setCountry(selectedCountryName != null ? selectedCountryName : textOf(countryText));
        address.setCity(textOf(cityText));
        address.setProvince(textOf(provinceText));
        address.setZip(textOf(zipCodeText));
        // From the account screen the address goes to the customer's address book, not to the
        // checkout.
        if (getActivity() instanceof CommonCheckoutActivity && "MY_ACCOUNT".equals(((CommonCheckoutActivity) getActivity()).sourceScreen)) {
            saveCustomerAddress(address);
            return;
        }
        // as a saved address is set (ShopifyRequests.updateConfig, AddressSaveListener): the shop's
        // copy of the address is kept for the steps that follow, else the shop's message shows
        ApiModels.NetworkRequest mutation = ShopifyRequests.buildCheckoutUpdateMutation(address);
        ((graphcall.RealGraphCall) com.belrito.BelritoApplication.instance.getGraphClient().mutateGraph(mutation)).enqueue(
                new app.shopify.SetShippingAddressCallback(mutation, (success, results) -> {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(() -> {
                        if (success) {
                            // On success results[0] is taken as the shop's copy of the address and
                            // stored on the application before the next step starts.
                            com.belrito.BelritoApplication.instance.requestConfig = (ApiModels.RequestConfig) results[0];
                            proceedToNextStep();
                        } else {
                            showError(results);
                        }
                    });
                }));
    }

    private void showError(Object[] results) {
        // Only a String in results[0] is shown; a null array, an empty one or anything else gives
        // the generic error text.
        new app.analytics.AppDialogs(getActivity()).showWarningDialog(results != null && results.length > 0 && results[0] instanceof String
                ? (String) results[0] : getString(R.string.ann_error_has_occured), null, null, false);
    }

    /**
     * From the account's address book: the form's address becomes the customer's new address
     * (customerAddressCreate) or replaces the edited one (customerAddressUpdate); once saved the form
     * closes, else the shop's message is shown.
     */
    private void saveCustomerAddress(ApiModels.RequestArgs address) {
        String token = app.analytics.UserSession.findUserInfo(io.realm.Realm.getDefaultInstance()).Rc();
        Object edited = getActivity().getIntent().getSerializableExtra("address");
        // Editing needs both the addressEdit mode and an address extra. With the mode set but no
        // extra, a new address is created instead.
        boolean editing = "addressEdit".equals(addressInfo.mode) && edited instanceof ApiModels.RequestConfig;
        ApiModels.NetworkRequest request = ApiModels.buildMutation(app.analytics.AppUtils.getContextDirectives(), editing
                ? new app.queries.ErrorHandler(token, (ApiModels.RequestConfig) edited, address) : new app.callback2.AddressCreateCallback(token, address));
        app.shopify.AuthCallback saved = (success, results) -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (success) {
                        // Once the address is saved, the host activity is closed, which ends the
                        // form.
                        getActivity().finish();
                    } else {
                        showError(results);
                    }
                });
            }
        };
        graphcall.RealGraphCall call = (graphcall.RealGraphCall) com.belrito.BelritoApplication.instance.getGraphClient().mutateGraph(request);
        // The handler matches the mutation built above: AddressUpdateHandler when editing,
        // AddressCreateHandler when creating.
        call.enqueue(editing ? new app.shopify.AddressUpdateHandler(request, saved) : new app.shopify.AddressCreateHandler(request, saved));
    }

    private static String textOf(AppCompatEditText field) {
        // A blank field gives null, not "", so empty parts of the address are sent as null.
        return field == null || field.getText() == null || TextUtils.isEmpty(field.getText()) ? null : field.getText().toString();
    }

    /** Opens the address page in mode (the page's "from" extra); the address chosen comes back as its result. */
    public void openAddressPage(String mode) {
        // The address page answers under CommonChooseAdressActivity.N, with mode as its "from"
        // extra.
        startActivityForResult(new android.content.Intent(getHostContext(), com.belrito.base.activity.CommonChooseAdressActivity.class)
                .putExtra("from", mode), com.belrito.base.activity.CommonChooseAdressActivity.N);
    }

    /** Shows the address form of the step, for an address of mode ("addressCreate"). */
    public void openAddressForm(String mode) {
        addressInfo.mode = mode;
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /** Loads the logged-in customer first, then opens the page of the customer's addresses. */
    public void loadAddresses() {
        app.model.PersonName user = app.analytics.UserSession.findUserInfo(io.realm.Realm.getDefaultInstance());
        // Without a stored customer or a value from Rc(), the page opens at once and the customer
        // is not loaded.
        if (user == null || TextUtils.isEmpty(user.Rc())) {
            openAddressPage(addressInfo.mode);
            return;
        }
        ShopifyRequests.queryWithValue(user.Rc(), (success, results) -> {
            // The customer is stored only when the first result is an ApiModels.Customer; the
            // address page opens either way, even after a failed request.
            if (success && results != null && results.length > 0 && results[0] instanceof ApiModels.Customer) {
                com.belrito.BelritoApplication.instance.customer = (ApiModels.Customer) results[0];
            }
            if (getActivity() != null) {
                // The page is opened on the main thread, and only while the fragment is still
                // attached.
                getActivity().runOnUiThread(() -> openAddressPage(addressInfo.mode));
            }
        });
    }

    /** The address is the checkout's: the checkout goes on to its shipping step (the review with the shipping rates). */
    public void proceedToNextStep() {
        // Posted on the default EventBus with the step name "shipping"; whatever listens for it
        // moves the checkout on.
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.events.CheckoutStepEvent("shipping"));
    }

    /** Takes the shipping option for the order; the step can then go on. */
    public void selectShippingOption(ApiModels.ShippingOption option) {
        selectedShippingOption = option;
        // Enabled on the main thread, because this can be called from a network callback; without
        // an activity or a button only the option is kept.
        if (getActivity() != null && continueButton != null) {
            getActivity().runOnUiThread(() -> continueButton.setEnabled(true));
        }
    }

    /**
     * Sets the e-mail entered as the checkout's (run) and hears the result (onResult): the page
     * reloads on success, an error offers to try again.
     */
    public static class ShippingEmailListener implements AuthCallback, Runnable {
        public final CommonShippingFragment fragment;

        public ShippingEmailListener(CommonShippingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // The e-mail is read when run() is called, and this listener is also the callback for
            // the result.
            ShopifyRequests.updateCheckoutWithValue(String.valueOf(fragment.emailEditText.getText()), this);
        }

        @Override
        public void onResult(boolean success, Object... results) {
            if (fragment.getActivity() != null) {
                // The UI work is done by ShippingEmailRunnable, given this listener, the success
                // flag and the results.
                fragment.getActivity().runOnUiThread(new ShippingEmailRunnable(this, success, results));
            }
        }
    }
}
