package com.belrito.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;

import java.util.ArrayList;

import app.callbacks.ActionClickListener4;
import app.model.AppSetting;
import app.model.CurrencyItem;
import app.model.SelectedMarket;
import app.model.Translation;

/**
 * The language, currency or market, and store choice. The choices are kept here until the apply
 * button hands them back to the caller.
 */
public class CommonChooseLanguageAndCurrencyActivity extends BelritoBaseActivity {

    public String initialLanguageCode;
    public String selectedLanguageCode;
    public String selectedCurrencyCode;
    public SelectedMarket selectedCountry;
    public String selectedStore;
    public RecyclerView storeRecyclerView;
    /** The market (country and currency) picked in the market list, and the name typed in its search. */
    public app.model.ImageAttachment selectedResult;
    public String selectedName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialLanguageCode = AppSetting.getLanguageCode();
        selectedLanguageCode = initialLanguageCode;
        selectedCurrencyCode = AppSetting.getSelectedCurrencyCode();
        selectedCountry = BelritoApplication.instance.getSelectedCurrency();
    }

    /** Lists the enabled languages; the one picked becomes the selected language. */
    public void handleLanguageClick() {
        final ArrayList<Translation> languages = AppSetting.getEnabledLanguages();
        String[] titles = new String[languages.size()];
        for (int i = 0; i < languages.size(); i++) {
            titles[i] = languages.get(i).getTitleOrg();
        }
        new AlertDialog.Builder(this)
                .setItems(titles, (dialog, which) -> selectedLanguageCode = languages.get(which).getLangCode())
                .show();
    }

    /** Lists the enabled currencies; the one picked becomes the selected currency. */
    public void handleCurrencyClick() {
        final ArrayList<CurrencyItem> currencies = AppSetting.getEnabledCurrencies();
        String[] titles = new String[currencies.size()];
        for (int i = 0; i < currencies.size(); i++) {
            titles[i] = currencies.get(i).getIsoName();
        }
        new AlertDialog.Builder(this)
                .setItems(titles, (dialog, which) -> selectedCurrencyCode = currencies.get(which).getIsoName())
                .show();
    }

    /** Hands the choices back to the caller and closes, as the apply button does. */
    public void applySelection() {
        new ActionClickListener4(this, 1).onClick(null);
    }
}
