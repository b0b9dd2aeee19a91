package com.belrito.base.activity;

import android.content.Context;

/** The preview app's config screen; its connection errors are shown in dialogs on context. */
public class PreviewConfigActivity extends BelritoBaseActivity {

    public final Context context = this;
}
