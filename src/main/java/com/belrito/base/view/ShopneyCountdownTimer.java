/*
 * Parses the target date with Joda-Time, works out the milliseconds left, and shows them through
 * one text view that a CountDownTimer updates every second. Starting again cancels the previous
 * timer, and detaching from the window cancels it too. Reaching zero, whether at once or when the
 * timer ends, goes through finished().
 */
package com.belrito.base.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import org.joda.time.DateTime;

import java.util.Locale;

import app.analytics.ActionCallback;

/**
 * The countdown to a date (an ISO date-time, e.g. 2020-01-15T18:23:00.707+03:00), shown as
 * days : hours : minutes : seconds and ticking every second. Type 1 is the showcase countdown,
 * type 2 the smaller one above a category's products. When it reaches zero with
 * hideWhenFinished set, it hides itself and tells its listener.
 */
public class ShopneyCountdownTimer extends LinearLayout {
    public int type = 1;
    /**
     * A Boolean: null counts the same as false, so the view stays visible at zero.
     */
    public Boolean hideWhenFinished;
    public ActionCallback countdownTimerListener;
    public final BelritoTextView timeText;
    private CountDownTimer timer;

    public ShopneyCountdownTimer(Context context) {
        this(context, null);
    }

    public ShopneyCountdownTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        timeText = new BelritoTextView(context);
        timeText.setGravity(Gravity.CENTER);
        addView(timeText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Applies the size for the default type 1 (24 sp) before any caller changes the type.
        setType(type);
    }

    public void setType(int type) {
        this.type = type;
        // Any type other than 2 gets the 24 sp size.
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, type == 2 ? 16 : 24);
    }

    public void setHideWhenFinished(Boolean hideWhenFinished) {
        this.hideWhenFinished = hideWhenFinished;
    }

    public void setCountdownTimerListener(ActionCallback listener) {
        this.countdownTimerListener = listener;
    }

    /** The digits' colour, as "#RRGGBB"; an unreadable colour keeps the current one. */
    public void setTextColor(String color) {
        try {
            timeText.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException | NullPointerException e) {
            // keeps the current colour
        }
    }

    /** Starts (or restarts) counting down to the date; an unreadable date shows zero. */
    public void startCountdown(String date) {
        // Without this cancel, an earlier timer would keep writing its own time into the same
        // text.
        if (timer != null) {
            timer.cancel();
        }
        long left;
        try {
            left = DateTime.parse(date).getMillis() - System.currentTimeMillis();
        } catch (IllegalArgumentException | NullPointerException e) {
            // A null or unparseable date is treated as already reached.
            left = 0L;
        }
        // A date now or in the past shows zero and finishes at once, without starting a timer.
        if (left <= 0L) {
            show(0L);
            finished();
            return;
        }
        show(left);
        // Ticks every 1000 ms until left has run out; each tick shows the milliseconds still
        // remaining.
        timer = new CountDownTimer(left, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0L);
                finished();
            }
        }.start();
    }

    private void show(long millis) {
        long seconds = millis / 1000L;
        // Example: 90061000 ms is 90061 s, shown as "01 : 01 : 01 : 01"; at 100 days or more the
        // days part has three digits.
        timeText.setText(String.format(Locale.ROOT, "%02d : %02d : %02d : %02d",
                seconds / 86400L, (seconds / 3600L) % 24L, (seconds / 60L) % 60L, seconds % 60L));
    }

    private void finished() {
        // Hiding and telling the listener happen only when hideWhenFinished is true.
        if (hideWhenFinished != null && hideWhenFinished) {
            setVisibility(GONE);
            if (countdownTimerListener != null) {
                countdownTimerListener.onConfirm();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer stops with the view, so it no longer updates a view that has left the window.
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
