package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.CommonBasketAdapter2;
import com.belrito.base.view.ShopneyProgressBar;

import org.greenrobot.eventbus.EventBus;

import events.CartUpdateEvent;

/**
 * The basket screen: the list of the stored basket (CommonBasketAdapter2) under its loading
 * overlay. isActive tells whether a basket screen is started.
 */
public class CommonBasketActivity extends BelritoBaseActivity {

    public static boolean isActive;

    public View searchLayout;
    public EditText searchEditText;
    public View loadingView;
    public CommonBasketAdapter2 basketAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        RecyclerView basketList = new RecyclerView(this);
        basketList.setLayoutManager(new LinearLayoutManager(this));
        ShopneyProgressBar progressBar = new ShopneyProgressBar(this);
        progressBar.setVisibility(View.GONE);
        loadingView = progressBar;
        basketAdapter = new CommonBasketAdapter2(this, progressBar);
        basketList.setAdapter(basketAdapter);
        root.addView(basketList);
        root.addView(progressBar);
        setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onStop() {
        isActive = false;
        super.onStop();
    }

    /** The stored basket changed: the list is read from it again. */
    public void refreshBasket() {
        basketAdapter.loadBasketItems();
        basketAdapter.notifyDataSetChanged();
    }

    /** Tells the screens that show the basket (cart badges, menus) that it changed. */
    public void updateBasketViews() {
        EventBus.getDefault().post(new CartUpdateEvent(null));
    }

    /** Drops the cart line at position of the list from the basket and saves the basket. */
    public void removeItem(int position) {
        basketAdapter.itemQuantities.remove(basketAdapter.viewKeys.get(position));
        BelritoApplication.instance.setCartProducts(basketAdapter.itemQuantities);
        refreshBasket();
        updateBasketViews();
    }
}
