package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import app.adapter.ResultHandler;
import app.analytics.ShowcaseBuilder;

/**
 * The home screen's showcases (banners, product rows, a scan button...), laid out by
 * {@link ShowcaseBuilder}.
 */
public class CommonShowcaseFragment extends BaseFragment {
    /**
     * The notes (corner type) of the showcase whose scan button was tapped last: kept while the
     * scanner runs, and passed on with the scan's search.
     */
    public static String CORNER_TYPE;

    /** Starts the barcode scanner of a scan showcase; its result starts the search (ResultHandler). */
    public static ActivityResultLauncher<Intent> scanLauncher;

    public ShowcaseBuilder showcaseBuilder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this));
    }
}
