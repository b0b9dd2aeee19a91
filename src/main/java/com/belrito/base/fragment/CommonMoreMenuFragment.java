package com.belrito.base.fragment;

import com.belrito.base.activity.ThemeBaseActivity;

import java.util.List;

import app.analytics.AppUtils;
import app.model.AppSetting;
import app.model.MenuItem;

/**
 * The "more" tab of the tab bar: the entries of the home screen's MORE_TAB menu item, shown like a
 * group menu, with the language and currency row when the settings offer a choice.
 */
public class CommonMoreMenuFragment extends CommonGroupMenuFragment {
    public static final int DEFAULT_STATE = 0;

    @Override
    public List<Object> findMenuEntries() {
        if (groupId == null && getActivity() instanceof ThemeBaseActivity) {
            for (Object item : ((ThemeBaseActivity) getActivity()).menuItems) {
                if (item instanceof MenuItem && "MORE_TAB".equals(((MenuItem) item).getTypeOrEmpty())) {
                    groupId = ((MenuItem) item).getValidId();
                    break;
                }
            }
        }
        return super.findMenuEntries();
    }

    @Override
    public boolean hasLanguageRow() {
        return AppSetting.isMultiLanguageEnabled() || AppSetting.isMultiCurrencyEnabled() || AppUtils.isMultiStoreEnabled();
    }
}
