package com.belrito.base.fragment;

import android.widget.ImageView;

import com.hbb20.CountryCodePicker;

/**
 * The customer's profile form (name, e-mail, phone with its country picker and flag): the result
 * of its update comes back through app.callback.ShopifyResponseHandler.
 */
public class CommonEditProfileFragment extends BaseFragment {
    public CountryCodePicker countryPicker;
    public ImageView flagImage;
}
