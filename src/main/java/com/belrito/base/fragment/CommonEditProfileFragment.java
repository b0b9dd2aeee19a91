package com.belrito.base.fragment;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrito.R;
import com.hbb20.CountryCodePicker;

import java.util.Locale;

/**
 * The customer's profile form (name, e-mail, phone with its country picker and flag): the result
 * of its update comes back through app.callback.ShopifyResponseHandler.
 */
public class CommonEditProfileFragment extends BaseFragment {
    public CountryCodePicker countryPicker;
    public ImageView flagImage;
    /** The dial code of the chosen country with its plus sign, e.g. "+44", also shown in countryCodeText. */
    public String countryCode;
    public EditText phoneInput;
    public TextView countryCodeText;

    /** The number typed, for the country now chosen: the dial code is shown apart, so only its digits stay in the field. */
    public void refreshPhoneNumber() {
        if (phoneInput == null) {
            return;
        }
        String digits = phoneInput.getText().toString().replaceAll("[^0-9]", "");
        phoneInput.setText(digits);
        phoneInput.setSelection(digits.length());
    }

    /** The phone field's hint for a country given by its ISO code (e.g. "GB"): it names the country. */
    public String getPhoneHint(String countryNameCode) {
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
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }
}
