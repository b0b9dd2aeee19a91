package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's loading indicator (an indeterminate spinner), shown while a page or request loads.
 */
public class ShopneyProgressBar extends ProgressBar {

    public ShopneyProgressBar(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public ShopneyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public ShopneyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
