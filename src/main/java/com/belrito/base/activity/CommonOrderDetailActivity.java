package com.belrito.base.activity;

import app.view.ApiModels;

/** The detail of one order of the customer. */
public class CommonOrderDetailActivity extends BelritoBaseActivity {

    public ApiModels.OrderItem order;
}
