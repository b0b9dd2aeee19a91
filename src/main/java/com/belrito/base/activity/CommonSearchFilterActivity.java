package com.belrito.base.activity;

/** Product search with filters ("cornerType" and "scan_result" extras when a scan opened it). */
public class CommonSearchFilterActivity extends BelritoBaseActivity {
}
