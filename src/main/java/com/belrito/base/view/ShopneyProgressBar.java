/*
 * Each constructor calls init(), which adds one indeterminate ProgressBar centred in the layout.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * The app's loading view: a layout holding an indeterminate spinner in its centre, shown while a
 * page or request loads.
 */
public class ShopneyProgressBar extends RelativeLayout {

    public ShopneyProgressBar(Context context) {
        super(context);
        init(context);
    }

    public ShopneyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopneyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ProgressBar spinner = new ProgressBar(context);
        // Indeterminate, so the spinner shows no amount of progress and just turns.
        spinner.setIndeterminate(true);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT keeps the spinner in the middle whatever size the layout is given.
        params.addRule(CENTER_IN_PARENT);
        addView(spinner, params);
    }
}
