/*
 * Lists the shop's currencies that the application instance holds. Each one is turned into a
 * SelectedMarket row, and the one in use is marked. The apply button's ChoiceClickListener kind 1
 * sends the choice back.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.ShopifyCurrencyAdapter;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ChoiceClickListener;
import app.callbacks.NavigationClickListener2;
import app.model.ImageAttachment;
import app.model.SelectedMarket;

/**
 * The currency list: the shop's currencies that the start-up loaded, the one in use marked; the
 * caller gets the chosen currency back as "currencyCode".
 */
public class CommonChooseCurrencyActivity extends BelritoBaseActivity {

    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_currency);
        List<SelectedMarket> currencies = new ArrayList<>();
        // With no currencies loaded the list stays empty and the screen shows no rows.
        if (BelritoApplication.instance.currencies != null) {
            for (ImageAttachment currency : BelritoApplication.instance.currencies) {
                // The fields are passed in the order getMimeType, getBase64Data, getCaption, which
                // is the order SelectedMarket's constructor takes them.
                currencies.add(new SelectedMarket(currency.getMimeType(), currency.getBase64Data(), currency.getCaption()));
            }
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the current selection so it can mark the row in use.
        recyclerView.setAdapter(new ShopifyCurrencyAdapter(currencies, BelritoApplication.instance.getSelectedCurrency()));
        findViewById(R.id.backBtn).setOnClickListener(new NavigationClickListener2(this, 0));
        findViewById(R.id.applyBtn).setOnClickListener(new ChoiceClickListener(this, 1));
    }
}
