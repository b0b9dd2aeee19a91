package com.belrito.base.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The barcode scanner screen (zxing-android-embedded's capture screen) for portrait use; the
 * scan buttons hand it to the scanner intent.
 */
public class CaptureActivityPortrait extends CaptureActivity {
}
