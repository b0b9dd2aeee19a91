package com.belrito.base.fragment;

/**
 * The customer's account screen (profile, addresses, orders, log out).
 */
public class CommonProfileFragment extends BaseFragment {
}
