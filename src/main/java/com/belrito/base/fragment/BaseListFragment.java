package com.belrito.base.fragment;

/**
 * The base of the app's list screens (product lists and the like).
 */
public class BaseListFragment extends BaseFragment {
    public static final String TAG = "BaseListFragment";
}
