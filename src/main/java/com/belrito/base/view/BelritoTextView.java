/*
 * An AppCompatTextView that takes a typeface through setFont, or through any of three other names
 * that all delegate to it, and sets letter spacing through setSpacing.
 */
package com.belrito.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view: takes the shop's font (from the theme settings, by weight) and a letter
 * spacing.
 */
public class BelritoTextView extends AppCompatTextView {

    public BelritoTextView(Context context) {
        super(context);
    }

    public BelritoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelritoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Applies the typeface; a null typeface (no font set up for the shop) keeps the current one. */
    public void setFont(Context context, Typeface typeface) {
        // A null typeface is skipped, so the view keeps whatever font it had before.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    /** Other names under which callers apply the font: as {@link #setFont}. */
    public void setCustomFont(Context context, Typeface typeface) {
        setFont(context, typeface);
    }

    /**
     * Also delegates to setFont, so a null typeface is ignored here too.
     */
    public void applyFont(Context context, Typeface typeface) {
        setFont(context, typeface);
    }

    public void setFontResource(Context context, Typeface typeface) {
        setFont(context, typeface);
    }

    /** Letter spacing, in ems. */
    public void setSpacing(float spacing) {
        // For example, 0.1 on 16 sp text adds about 1.6 sp between letters.
        setLetterSpacing(spacing);
    }
}
