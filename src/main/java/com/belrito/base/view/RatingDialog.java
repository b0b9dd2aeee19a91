/*
 * Builds its layout in code in onCreate: a title, a whole-star bar of five stars, and buttons for
 * never and later. A rating made by the user goes to onRated, which tells the builder's listener,
 * opens the store page when the threshold is met, and then sets the show_never flag in a private
 * preferences file. show() reads that flag on every call, so once it is set the dialog never opens
 * again.
 */
package com.belrito.base.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialog;

import com.belrito.R;
import app.analytics.AppUtils;

/**
 * Asks the user to rate the app. A rating at or above the builder's threshold opens the app's
 * store page; any rating, like "never", stops the dialog from showing again. "Later" only closes
 * it.
 */
public class RatingDialog extends AppCompatDialog {
    private static final String PREFERENCES = "RatingDialog";
    private static final String SHOW_NEVER = "show_never";

    private final Builder builder;
    private final SharedPreferences preferences;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        // The preferences file is named "RatingDialog" and private to the app; it holds only the
        // show_never flag.
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = AppUtils.dpToPx(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        BelritoTextView title = new BelritoTextView(context);
        title.setText(R.string.rating_dialog_title);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // A step of 1 keeps ratings to whole stars, so with the default threshold of 4 only 4 or 5
        // stars open the store page.
        ratingBar.setStepSize(1f);
        ratingBar.setProgressTintList(ColorStateList.valueOf(builder.ratingBarColor));
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // Changes made in code are ignored; only a change made by the user counts as a rating.
            if (fromUser) {
                onRated(rating);
            }
        });
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(ratingBar, barParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        BelritoTextView never = new BelritoTextView(context);
        never.setText(R.string.rating_dialog_never);
        never.setTextColor(builder.buttonColor);
        never.setPadding(padding, padding, padding, padding);
        never.setOnClickListener(v -> {
            // Sets the flag before closing, so the dialog won't open again.
            showNever();
            dismiss();
        });
        BelritoTextView later = new BelritoTextView(context);
        later.setText(R.string.rating_dialog_maybe_later);
        later.setTextColor(builder.buttonColor);
        later.setPadding(padding, padding, padding, padding);
        // Only closes; the flag is left unset, so a later show() opens the dialog again.
        later.setOnClickListener(v -> dismiss());
        buttons.addView(never);
        buttons.addView(later);
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void onRated(float rating) {
        boolean thresholdCleared = rating >= builder.threshold;
        if (builder.ratingListener != null) {
            // The listener hears the rating before the store page opens and the dialog closes.
            builder.ratingListener.onRatingSelected(rating, thresholdCleared);
        }
        if (thresholdCleared) {
            openStorePage();
        }
        showNever();
        dismiss();
    }

    private void openStorePage() {
        Context context = getContext();
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not itself an
            // activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // When no app handles the market scheme, the store's web page for the same package id
            // is opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    private void showNever() {
        preferences.edit().putBoolean(SHOW_NEVER, true).apply();
    }

    /** Shows the dialog unless the user has rated the app or chose never. */
    @Override
    public void show() {
        // The flag defaults to false, so until the user rates the app or picks never, every call
        // shows the dialog.
        if (!preferences.getBoolean(SHOW_NEVER, false)) {
            super.show();
        }
    }

    /** The dialog's settings: the rating threshold for the store page, and its colours. */
    public static class Builder {
        public final Context context;
        /**
         * A whole-star rating at or above this value opens the store page.
         */
        public int threshold = 4;
        public int buttonColor = Color.BLACK;
        public int ratingBarColor = Color.BLACK;
        public RatingListener ratingListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Hears the rating the user gave. */
        public interface RatingListener {
            default void onRatingSelected(float rating, boolean thresholdCleared) {
            }
        }
    }
}
