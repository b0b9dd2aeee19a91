/*
 * Inflates fragment_edit_profile, binds its views to public fields so that listeners given this
 * fragment can reach them, and fills the form from the customer stored in Realm. The phone number
 * is kept in two parts: the picker and countryCodeText carry the dial code, and phoneInput carries
 * the rest, which refreshPhoneNumber and formatPhoneNumber cut down to digits only. Country
 * changes go through CallbackDispatcher, and the two name fields get a FocusColorListener for
 * their label and box. countryCode is first read from the picker after the stored number has
 * chosen the country.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.R;
import com.belrito.base.view.BelritoTextView;
import com.hbb20.CountryCodePicker;

import java.util.Locale;

import app.analytics.UserSession;
import app.net.CallbackDispatcher;
import app.callback.FocusColorListener;
import app.callbacks.FormClickListener;
import app.model.PersonName;
import io.realm.Realm;

/**
 * The customer's profile form (name, phone with its country picker and flag), filled from the
 * stored customer; the save button (FormClickListener) sends customerUpdate, whose result comes back
 * through app.callback.ShopifyResponseHandler (a success closes the screen).
 */
public class CommonEditProfileFragment extends BaseFragment {
    public CountryCodePicker countryPicker;
    public ImageView flagImage;
    /** The dial code of the chosen country with its plus sign, e.g. "+44", also shown in countryCodeText. */
    public String countryCode;
    public EditText phoneInput;
    public TextView countryCodeText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        focusView = root.findViewById(R.id.edit_profile_root);
        firstNameInput = root.findViewById(R.id.edit_profile_first_name);
        firstNameLabel = root.findViewById(R.id.edit_profile_first_name_label);
        firstNameLine = root.findViewById(R.id.edit_profile_first_name_line);
        lastNameInput = root.findViewById(R.id.edit_profile_last_name);
        lastNameLabel = root.findViewById(R.id.edit_profile_last_name_label);
        lastNameLine = root.findViewById(R.id.edit_profile_last_name_line);
        countryPicker = root.findViewById(R.id.edit_profile_country);
        flagImage = root.findViewById(R.id.edit_profile_flag);
        countryCodeText = root.findViewById(R.id.edit_profile_country_code);
        phoneInput = root.findViewById(R.id.edit_profile_phone);
        // The label is cast to BelritoTextView, so the layout's label views must be of that type
        // or this line throws ClassCastException.
        firstNameInput.setOnFocusChangeListener(new FocusColorListener(this, (BelritoTextView) firstNameLabel,
                root.findViewById(R.id.edit_profile_first_name_box)));
        lastNameInput.setOnFocusChangeListener(new FocusColorListener(this, (BelritoTextView) lastNameLabel,
                root.findViewById(R.id.edit_profile_last_name_box)));
        PersonName customer = UserSession.findUserInfo(Realm.getDefaultInstance());
        // A missing customer or phone gives "", so the picker keeps its default country and the
        // phone field stays blank.
        String phone = customer == null || customer.t1() == null ? "" : customer.t1();
        // The picker takes the stored number's country; the field holds the number's national digits.
        if (!phone.isEmpty()) {
            countryPicker.setFullNumber(phone);
        }
        countryPicker.setOnCountryChangeListener(new CallbackDispatcher(this));
        // Read after setFullNumber, so it is the dial code of the stored number's country, not the
        // picker's default.
        countryCode = countryPicker.getSelectedCountryCodeWithPlus();
        countryCodeText.setText(countryCode);
        if (customer != null) {
            firstNameInput.setText(customer.fe());
            lastNameInput.setText(customer.ld());
            // For example, "+441234567" with code "+44" is shown as "1234567"; a number that does
            // not start with the code is shown whole.
            phoneInput.setText(phone.startsWith(countryCode) ? phone.substring(countryCode.length()) : phone);
        }
        root.findViewById(R.id.edit_profile_save).setOnClickListener(new FormClickListener(this, 2));
        return root;
    }

    /** The number typed, for the country now chosen: the dial code is shown apart, so only its digits stay in the field. */
    public void refreshPhoneNumber() {
        if (phoneInput == null) {
            return;
        }
        // Everything but digits is removed, so "(12) 34-5" becomes "12345"; the cursor is then
        // moved to the end, because setText would otherwise leave it at the start.
        String digits = phoneInput.getText().toString().replaceAll("[^0-9]", "");
        phoneInput.setText(digits);
        phoneInput.setSelection(digits.length());
    }

    /** The phone field's hint for a country given by its ISO code (e.g. "GB"): it names the country. */
    public String getPhoneHint(String countryNameCode) {
        // A null code is passed as an empty region, so the hint is formatted with an empty country
        // name; otherwise the country is named in the device's default language.
        String country = new Locale("", countryNameCode == null ? "" : countryNameCode).getDisplayCountry();
        return getString(R.string.profile_phone_hint, country);
    }

    /** The view that takes the focus when the form is saved (so that the field being typed in is left). */
    public android.view.View focusView;
    /** The name fields with their labels and underlines, which turn red when left empty. */
    public EditText firstNameInput;
    public TextView firstNameLabel;
    public android.view.View firstNameLine;
    public EditText lastNameInput;
    public TextView lastNameLabel;
    public android.view.View lastNameLine;

    /** The phone number typed, as its digits only (the dial code is kept apart in countryCode). */
    public String formatPhoneNumber(String number) {
        // Null gives ""; for example "+44 20" gives "4420", because the plus sign is dropped but
        // the dial code's digits stay.
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }
}
