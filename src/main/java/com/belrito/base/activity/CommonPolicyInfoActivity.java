package com.belrito.base.activity;

/** One of the shop's policies (privacy, refund, shipping, terms) on its own screen. */
public class CommonPolicyInfoActivity extends BelritoBaseActivity {
}
