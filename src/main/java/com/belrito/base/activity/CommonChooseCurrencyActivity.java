package com.belrito.base.activity;

import androidx.recyclerview.widget.RecyclerView;

/** The currency list; the caller gets the chosen currency back as "currencyCode". */
public class CommonChooseCurrencyActivity extends BelritoBaseActivity {

    public RecyclerView recyclerView;
}
