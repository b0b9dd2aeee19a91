package com.belrito.base.activity;

/** Plays a video that is hosted outside the shop. */
public class ExternalVideoActivity extends BelritoBaseActivity {
}
