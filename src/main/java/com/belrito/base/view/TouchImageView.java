/*
 * Reports drag movement on an image view to a TouchListener. Every touch event still goes through
 * the normal image view handling first, and the listener is told on each move step.
 */
package com.belrito.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that tells a listener when the image is touched and moved.
 */
public class TouchImageView extends AppCompatImageView {
    /** Hears the image being moved by touch. */
    public interface TouchListener {
        default void onMove() {
        }
    }

    private TouchListener touchListener;

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first and its result is returned unchanged, so this view takes or declines
        // the gesture exactly as a plain image view would.
        boolean handled = super.onTouchEvent(event);
        // getActionMasked drops the pointer index bits, so a move of any finger counts; down and
        // up events never call onMove.
        if (touchListener != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            touchListener.onMove();
        }
        return handled;
    }
}
