package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Shows the photo of the "photoUrl" extra on the whole screen. */
public class Theme2ShowPhotoActivity extends BelritoBaseActivity {

    public ImageView photoView;

    /** A static of the photo screen kept by the shrinker; NavigationClickListener reads it. */
    public static int r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoView = new ImageView(this);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(photoView);
        Glide.with(this).load(getIntent().getStringExtra("photoUrl")).into(photoView);
    }
}
