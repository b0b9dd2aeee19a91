package com.belrito.base.activity;

/**
 * The customer's loyalty programme screen, opened from the profile menu and from loyalty items of
 * the home screen's showcases.
 */
public class CommonLoyaltyActivity extends BelritoBaseActivity {
}
