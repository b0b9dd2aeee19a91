/*
 * Looks for the group id among the activity's menu items before the parent's lookup, then puts the
 * tab bar's untabbed entries ahead of the group's own. The language row is added when any one of
 * the multi-language, multi-currency or multi-store settings is on.
 */
package com.belrito.base.fragment;

import android.view.View;

import com.belrito.R;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.view.ShopneyTabbar;

import java.util.List;

import app.analytics.AppUtils;
import app.model.AppSetting;
import app.model.MenuItem;

/**
 * The "more" tab of the tab bar: the root menu entries the tab bar has no room for, then the
 * entries of the home screen's MORE_TAB menu item, shown like a group menu, with the language and
 * currency row when the settings offer a choice.
 */
public class CommonMoreMenuFragment extends CommonGroupMenuFragment {
    public static final int DEFAULT_STATE = 0;

    @Override
    public List<Object> findMenuEntries() {
        // An id that is already set is kept; only the first MORE_TAB item is used, and if none is
        // found groupId stays null, so the parent falls back on the "menuId" argument.
        if (groupId == null && getActivity() instanceof ThemeBaseActivity) {
            for (Object item : ((ThemeBaseActivity) getActivity()).menuItems) {
                if (item instanceof MenuItem && "MORE_TAB".equals(((MenuItem) item).getTypeOrEmpty())) {
                    groupId = ((MenuItem) item).getValidId();
                    break;
                }
            }
        }
        List<Object> entries = super.findMenuEntries();
        // The tab bar is found by R.id.tabBar in the activity's layout; if it is missing or is
        // another type of view, only the group's entries are shown.
        View tabBar = getActivity() != null ? getActivity().findViewById(R.id.tabBar) : null;
        if (tabBar instanceof ShopneyTabbar) {
            // Inserted at index 0, so the entries the tab bar could not fit come first, in the
            // order untabbed returns them.
            entries.addAll(0, ((ShopneyTabbar) tabBar).untabbed());
        }
        return entries;
    }

    @Override
    public boolean hasLanguageRow() {
        return AppSetting.isMultiLanguageEnabled() || AppSetting.isMultiCurrencyEnabled() || AppUtils.isMultiStoreEnabled();
    }
}
