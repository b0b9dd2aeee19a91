package com.belrito.base.fragment;

/**
 * The customer's profile form (name, e-mail, phone): the result of its update comes back through
 * app.callback.ShopifyResponseHandler.
 */
public class CommonEditProfileFragment extends BaseFragment {
}
