package com.belrito.base.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.CommonMultiStoreListAdapter;

/**
 * The stores of a multi-store account, for the customer to choose one; the store chosen before
 * (the "multiStoreSelectedStore" preference) is marked.
 */
public class CommonMultiStoreListActivity extends BelritoBaseActivity {

    public RecyclerView recyclerView;
    public CommonMultiStoreListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonMultiStoreListAdapter(null,
                BelritoApplication.instance.sharedPreferences.getString("multiStoreSelectedStore", null));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }
}
