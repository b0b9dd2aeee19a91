/*
 * An AppCompatEditText that can take a typeface through setFont.
 */
package com.belrito.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field: takes the shop's font (from the theme settings, by weight).
 */
public class BelritoEditText extends AppCompatEditText {

    public BelritoEditText(Context context) {
        super(context);
    }

    public BelritoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelritoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Applies the typeface; a null typeface (no font set up for the shop) keeps the current one. */
    public void setFont(Context context, Typeface typeface) {
        // Without this guard a null typeface would be handed on to setTypeface instead of keeping
        // the field's current font.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
