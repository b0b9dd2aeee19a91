package com.belrito.base.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.belrito.R;

/** The launcher activity: the host starts it from the manifest. */
public class ScanActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
    }
}
