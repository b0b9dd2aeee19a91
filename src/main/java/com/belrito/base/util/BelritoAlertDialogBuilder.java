/*
 * Builds the alert's whole view tree in code in the constructor: an optional icon, the title, the
 * message, then a horizontal panel of three weighted buttons. The tree is kept in content, and
 * show() wraps it in an AlertDialog with the chosen theme. Each button is made by button(), which
 * adds it to buttonPanel, so the panel must exist before the first call. The title, message and
 * panel are public fields and the buttons come from getters, so they can be restyled after
 * construction.
 */
package com.belrito.base.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.belrito.base.view.BelritoTextView;
import app.analytics.AppUtils;

/**
 * The app's alert: an icon, a title, a message and a panel of up to three buttons. The buttons
 * start hidden; callers set their texts, styles and listeners after {@link #show()} and make
 * them visible.
 */
public class BelritoAlertDialogBuilder {
    public final Context context;
    /**
     * Null until show() is called; each call of show() replaces it with a newly created dialog.
     */
    public AlertDialog dialog;
    public BelritoTextView titleText;
    public BelritoTextView messageText;
    public LinearLayout buttonPanel;
    private final BelritoTextView primaryButton;
    private final BelritoTextView secondaryButton;
    private final BelritoTextView tertiaryButton;
    /**
     * The root layout built by the constructor; show() hands it to the dialog builder as the
     * dialog's view.
     */
    private final View content;
    /**
     * -1 makes show() use the builder's default theme instead of a given one.
     */
    private final int themeRes;

    /**
     * primaryText and secondaryText, when given, are put on the first two buttons, which are
     * then shown; iconRes is a drawable (0 or -1 for none); themeRes is the dialog's theme (-1
     * for the default).
     */
    public BelritoAlertDialogBuilder(Context context, String title, String message, String primaryText,
                                     String secondaryText, int iconRes, int themeRes) {
        this.context = context;
        this.themeRes = themeRes;
        // 16 dp is converted to pixels once here and used for the root's padding on every side and
        // for the button panel's top margin.
        int padding = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        // Both 0 and -1 mean no icon, so no ImageView is added and the title becomes the first
        // child.
        if (iconRes != 0 && iconRes != -1) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            root.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(48)));
        }
        titleText = new BelritoTextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setText(title);
        root.addView(titleText, wrap(dp(8)));
        messageText = new BelritoTextView(context);
        messageText.setGravity(Gravity.CENTER);
        messageText.setText(message);
        root.addView(messageText, wrap(dp(8)));

        // Must be created before the button() calls below, because button() adds each new button
        // to buttonPanel.
        buttonPanel = new LinearLayout(context);
        buttonPanel.setOrientation(LinearLayout.HORIZONTAL);
        buttonPanel.setGravity(Gravity.CENTER);
        primaryButton = button(primaryText);
        secondaryButton = button(secondaryText);
        // Always made with null text, so it starts GONE and has no text until one is set on it.
        tertiaryButton = button(null);
        LinearLayout.LayoutParams panelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        panelParams.topMargin = padding;
        root.addView(buttonPanel, panelParams);
        content = root;
    }

    private BelritoTextView button(String text) {
        BelritoTextView button = new BelritoTextView(context);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), dp(10), dp(16), dp(10));
        // Null text means GONE, so the button takes no room in the panel; an empty string still
        // shows an empty button.
        button.setVisibility(text != null ? View.VISIBLE : View.GONE);
        if (text != null) {
            button.setText(text);
        }
        // Zero width with weight 1 splits the panel's width by weight, equally among the buttons
        // that are visible.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        params.setMargins(dp(4), 0, dp(4), 0);
        buttonPanel.addView(button, params);
        return button;
    }

    private LinearLayout.LayoutParams wrap(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    private int dp(int value) {
        // Converts dp to pixels through AppUtils.dpToPx, using the builder's context.
        return AppUtils.dpToPx(context, value);
    }

    /** Builds the dialog around the views and shows it. */
    public AlertDialog show() {
        // A themeRes of -1 uses the one-argument builder, so the context's default alert theme
        // applies.
        AlertDialog.Builder builder = themeRes != -1 ? new AlertDialog.Builder(context, themeRes) : new AlertDialog.Builder(context);
        dialog = builder.setView(content).create();
        dialog.show();
        return dialog;
    }

    public BelritoTextView getPrimaryButton() {
        return primaryButton;
    }

    /** Other name of {@link #getPrimaryButton()}. */
    public BelritoTextView getActionButton() {
        // Returns the very same view as getPrimaryButton().
        return getPrimaryButton();
    }

    public BelritoTextView getSecondaryButton() {
        return secondaryButton;
    }

    public BelritoTextView getTertiaryButton() {
        return tertiaryButton;
    }
}
