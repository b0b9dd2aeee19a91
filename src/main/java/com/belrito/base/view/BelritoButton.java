/*
 * A BelritoTextView that makes itself clickable in each of its constructors.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;

/** A button of the app: a BelritoTextView (the app's fonts and letter spacing) that is clickable. */
public class BelritoButton extends BelritoTextView {

    public BelritoButton(Context context) {
        super(context);
        setClickable(true);
    }

    public BelritoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
