package com.belrito.base.fragment;

/**
 * The "all collections" screen, type 2 (collections with their sub-collections); its search
 * button opens the product search.
 */
public class AllCollectionType2Fragment extends BaseFragment {
}
