/*
 * Lists stores for the customer to pick and restarts the app in the chosen one. The adapter starts
 * with no stores and the previously saved choice. MultiStoreCallback, given this screen, receives
 * the answer of AppSession.fetchConfigList. A tap saves adapter.selectedStore and restarts.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.CommonMultiStoreListAdapter;

import app.analytics.AppUtils;
import app.callbacks.MultiStoreCallback;
import app.shopify.AppSession;

/**
 * The stores of a multi-store account (the backend's store list), for the customer to choose one;
 * the store chosen before (the "multiStoreSelectedStore" preference) is marked. A tap chooses a store
 * and starts the app again in it (the start opens this list while no store is chosen).
 */
public class CommonMultiStoreListActivity extends BelritoBaseActivity {

    public RecyclerView recyclerView;
    public CommonMultiStoreListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts as null. The saved key is null when no store was chosen before, so no
        // row is marked.
        adapter = new CommonMultiStoreListAdapter(null,
                BelritoApplication.instance.sharedPreferences.getString("multiStoreSelectedStore", null));
        adapter.chooseListener = view -> {
            // the start goes on in the chosen store: the session authenticates again with it
            BelritoApplication.instance.sharedPreferences.edit().putString("multiStoreSelectedStore", adapter.selectedStore).commit();
            AppUtils.restartApp(this);
        };
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        AppSession.fetchConfigList(new MultiStoreCallback(this));
    }
}
