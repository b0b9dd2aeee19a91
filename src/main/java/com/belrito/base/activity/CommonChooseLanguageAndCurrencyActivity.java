/*
 * Keeps language, currency and store picks in fields until the apply button's listener returns
 * them. onCreate seeds the picks from the stored settings and hides rows the settings do not
 * enable. When multi-store is on, it shows a loading dialog while the store list is fetched into
 * the store adapter. The language and currency rows open simple item dialogs whose picks update
 * the fields, and showSelection rewrites the two row texts after every change.
 */
package com.belrito.base.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.CommonMultiStoreListAdapter;

import java.util.ArrayList;

import app.analytics.AppUtils;
import app.callbacks.ActionClickListener4;
import app.callbacks.ActionClickListener5;
import app.callbacks.ControlClickListener;
import app.callbacks.DialogCallbackHandler;
import app.callbacks.MultiActionClickListener2;
import app.callbacks.ViewClickListener;
import app.model.AppSetting;
import app.model.CurrencyItem;
import app.model.SelectedMarket;
import app.model.Translation;
import app.shopify.AppSession;

/**
 * The language, currency or market, and store choice. The choices are kept here until the apply
 * button hands them back to the caller. Each row shows only when the stored settings offer that
 * choice; the stores come from the backend's store list.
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
    public TextView languageTv;
    public TextView currencyTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language_currency);
        initialLanguageCode = AppSetting.getLanguageCode();
        // initialLanguageCode keeps the language in use when the screen opened, while
        // selectedLanguageCode follows the picks, so the two can be compared later.
        selectedLanguageCode = initialLanguageCode;
        selectedCurrencyCode = AppSetting.getSelectedCurrencyCode();
        selectedCountry = BelritoApplication.instance.getSelectedCurrency();
        languageTv = findViewById(R.id.languageTv);
        currencyTv = findViewById(R.id.currencyTv);
        findViewById(R.id.backBtn).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.languageLy).setOnClickListener(new ControlClickListener(this, 1));
        findViewById(R.id.currencyLy).setOnClickListener(new ActionClickListener5(this, 1));
        findViewById(R.id.applyBtn).setOnClickListener(new MultiActionClickListener2(this, 1));
        findViewById(R.id.languageLy).setVisibility(AppSetting.isMultiLanguageEnabled() ? View.VISIBLE : View.GONE);
        findViewById(R.id.currencyLy).setVisibility(AppSetting.isMultiCurrencyEnabled() ? View.VISIBLE : View.GONE);
        storeRecyclerView = findViewById(R.id.storeRecyclerView);
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no stores and only the previously saved store preselected. The
        // list is filled once the fetch below returns.
        CommonMultiStoreListAdapter stores = new CommonMultiStoreListAdapter(null,
                BelritoApplication.instance.sharedPreferences.getString("multiStoreSelectedStore", null));
        // A tap copies the adapter's selected store into this screen's field; until then
        // selectedStore stays null, not the saved store.
        stores.chooseListener = view -> selectedStore = stores.selectedStore;
        storeRecyclerView.setAdapter(stores);
        if (AppUtils.isMultiStoreEnabled()) {
            // The dialog is handed to the callback handler, which receives the fetched list while
            // the dialog is still showing.
            AlertDialog loading = AppUtils.createLoadingDialog(this);
            loading.show();
            AppSession.fetchConfigList(new DialogCallbackHandler(this, loading, 0));
        } else {
            // Without multi-store both the store heading and its list are hidden, and no request
            // is made.
            findViewById(R.id.storeTitleTv).setVisibility(View.GONE);
            storeRecyclerView.setVisibility(View.GONE);
        }
        // Called last, after languageTv and currencyTv are found, because it writes into them.
        showSelection();
    }

    /** The language and currency chosen so far, in their rows. */
    public void showSelection() {
        // Language codes are compared without regard to case. If none matches, the row keeps its
        // old text; if several match, the last one wins.
        for (Translation language : AppSetting.getEnabledLanguages()) {
            if (language.getLangCode().equalsIgnoreCase(selectedLanguageCode)) {
                languageTv.setText(language.getTitleOrg());
            }
        }
        // The currency row shows the code itself, not a title.
        currencyTv.setText(selectedCurrencyCode);
    }

    /** Lists the enabled languages; the one picked becomes the selected language. */
    public void handleLanguageClick() {
        final ArrayList<Translation> languages = AppSetting.getEnabledLanguages();
        // The title array follows the list's order, so the dialog's index "which" maps straight
        // back to the same language.
        String[] titles = new String[languages.size()];
        for (int i = 0; i < languages.size(); i++) {
            titles[i] = languages.get(i).getTitleOrg();
        }
        new AlertDialog.Builder(this)
                .setItems(titles, (dialog, which) -> {
                    // Only the field changes here; nothing is saved until apply.
                    selectedLanguageCode = languages.get(which).getLangCode();
                    showSelection();
                })
                .show();
    }

    /** Lists the enabled currencies; the one picked becomes the selected currency. */
    public void handleCurrencyClick() {
        final ArrayList<CurrencyItem> currencies = AppSetting.getEnabledCurrencies();
        String[] titles = new String[currencies.size()];
        for (int i = 0; i < currencies.size(); i++) {
            // The ISO name serves both as the shown title and as the stored code.
            titles[i] = currencies.get(i).getIsoName();
        }
        new AlertDialog.Builder(this)
                .setItems(titles, (dialog, which) -> {
                    selectedCurrencyCode = currencies.get(which).getIsoName();
                    showSelection();
                })
                .show();
    }

    /** Hands the choices back to the caller and closes, as the apply button does. */
    public void applySelection() {
        // The listener gets a null view, so it must not depend on the clicked view.
        new ActionClickListener4(this, 1).onClick(null);
    }
}
