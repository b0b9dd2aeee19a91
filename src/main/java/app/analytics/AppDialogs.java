/*
 * Builds and shows the app's modal dialogs: alerts, errors, warnings, questions, a quantity
 * prompt, an instant-cart prompt, a rating prompt and a no-internet notice. Most methods create a
 * BelritoAlertDialogBuilder, store it in the shared dialogBuilder field and show it. Only after
 * that do they set fonts, labels, colours and click listeners on its buttons. Button colours come
 * from styleGreenButton and styleRedButton, which read colour strings from the ProductData stored
 * in the default Realm. Listeners are given this object, so whichever of them reads dialogBuilder
 * at click time sees the latest dialog, which is not necessarily the one it was attached to.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.base.view.BelritoEditText;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.RatingDialog;

import app.api.ConnectionAlertClickListener;
import app.callbacks.BackButtonClickListener;
import app.callbacks.BasketClickListener2;
import app.callbacks.ChoiceClickListener;
import app.callbacks.OrderClickHandler;
import app.callbacks.ShareClickListener2;
import app.callbacks.ViewClickListener;
import app.chat.handlers.ChatDialogClickListener;
import app.chat.handlers.PhotoClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.model.ClickHandler;
import app.model.FontWeight;
import app.model.ProductData;
import com.belrito.R;

public class AppDialogs {

    /**
     * Used for resources, fonts, Glide and starting the basket activity; showQuantityDialog casts
     * it to Activity, so that method needs an Activity context.
     */
    public Context context;
    /**
     * Replaced by every builder-based show call; DismissRunnableClickListener dismisses whatever
     * this holds when its button is clicked.
     */
    public BelritoAlertDialogBuilder dialogBuilder;

    public AppDialogs(Context context) {
        this.context = context;
    }

    /**
     * Gives the title and the three buttons the medium weight and the message the default weight.
     * This happens only when the default Realm holds a config and a ProductData whose name is
     * non-null; otherwise the builder keeps its own fonts.
     */
    public static void applyDialogFonts(BelritoAlertDialogBuilder builder, Context context) {
        if (UserSession.findConfig(io.realm.Realm.getDefaultInstance()) != null
                && UserSession.findProductData(io.realm.Realm.getDefaultInstance()) != null
                && UserSession.findProductData(io.realm.Realm.getDefaultInstance()).getName() != null) {
            // The steps run in order inside one catch-all, so if getTertiaryButton() returns null,
            // the title, message, primary and secondary fonts are already set and only the
            // tertiary one is skipped.
            try {
                builder.titleText.setFont(context, AppUtils.getFont(context, FontWeight.MEDIUM.toString()));
                builder.messageText.setFont(context, AppUtils.getFont(context, FontWeight.DEFAULT.toString()));
                builder.getPrimaryButton().setFont(context, AppUtils.getFont(context, FontWeight.MEDIUM.toString()));
                builder.getSecondaryButton().setFont(context, AppUtils.getFont(context, FontWeight.MEDIUM.toString()));
                builder.getTertiaryButton().setFont(context, AppUtils.getFont(context, FontWeight.MEDIUM.toString()));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Background colour comes from the stored ProductData's getRating() and text colour from
     * getTags(). The literal fallbacks apply only when no ProductData exists, and the chosen
     * string must be one Color.parseColor accepts or it throws IllegalArgumentException.
     */
    public static void styleRedButton(Context context, TextView button) {
        ProductData pd = UserSession.findProductData(io.realm.Realm.getDefaultInstance());
        String colorStr = pd != null ? pd.getRating() : "#F74962";
        String textStr = pd != null ? pd.getTags() : "#FFFFFF";
        button.setTextColor(Color.parseColor(textStr));
        Drawable bgDrawable = context.getResources().getDrawable(R.drawable.rounded_bg);
        // The rounded_bg drawable is tinted by AppUtils.setDrawableColor before it becomes the
        // background, so the button keeps the drawable's shape in the chosen colour.
        AppUtils.setDrawableColor(bgDrawable, Color.parseColor(colorStr));
        button.setBackgroundDrawable(bgDrawable);
    }

    /**
     * Same steps as styleRedButton, but the background colour comes from getHeight() and the text
     * colour from getDepth(), each with its own literal fallback.
     */
    public static void styleGreenButton(Context context, TextView button) {
        ProductData pd = UserSession.findProductData(io.realm.Realm.getDefaultInstance());
        String colorStr = pd != null ? pd.getHeight() : "#29D093";
        String textStr = pd != null ? pd.getDepth() : "#FFFFFF";
        button.setTextColor(Color.parseColor(textStr));
        Drawable bgDrawable = context.getResources().getDrawable(R.drawable.rounded_bg);
        AppUtils.setDrawableColor(bgDrawable, Color.parseColor(colorStr));
        button.setBackgroundDrawable(bgDrawable);
    }

    /**
     * Shows a RatingDialog with threshold 3, with its button and rating bar both tinted by
     * AppUtils.getPrimaryColor().
     */
    public void showRatingDialog() {
        RatingDialog.Builder r = new RatingDialog.Builder(context);
        r.threshold = 3;
        r.buttonColor = AppUtils.getPrimaryColor();
        r.ratingBarColor = AppUtils.getPrimaryColor();
        // The anonymous listener overrides nothing, so rating events get only what
        // RatingDialog.Builder.RatingListener itself supplies.
        r.ratingListener = new RatingDialog.Builder.RatingListener() {
        };
        new RatingDialog(context, r).show();
    }

    /**
     * Shows a non-cancelable number prompt from layout_basket_amount_dialog. alertDialog stays
     * local and dialogBuilder is untouched, so the two listeners hold the only references back to
     * this dialog and its field.
     */
    public void showQuantityDialog(ProgressListener listener) {
        // The same style id serves as the dialog theme and as the window animation resource below.
        int style = R.style.DialogTheme;
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, style));
        builder.setView(R.layout.layout_basket_amount_dialog);
        AlertDialog alertDialog = builder.create();

        if (alertDialog.getWindow() != null && alertDialog.getWindow().getAttributes() != null) {
            alertDialog.getWindow().getAttributes().windowAnimations = style;
        }

        alertDialog.setCancelable(false);
        // Removing the window's default background means only the inflated layout is drawn.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        // Views are looked up after show(), because the layout given to setView is installed only
        // when the dialog is first shown; before that these lookups return null.
        View alpha = alertDialog.findViewById(R.id.alpha);
        ImageView dialogIv = alertDialog.findViewById(R.id.dialogIv);
        BelritoEditText dialogEt = alertDialog.findViewById(R.id.dialogEt);
        BelritoTextView dialogCancelBtn = alertDialog.findViewById(R.id.dialogCancelBtn);
        BelritoTextView dialogApplyBtn = alertDialog.findViewById(R.id.dialogApplyBtn);

        // This layout is shared with other prompts; here its image and the alpha view are hidden.
        dialogIv.setVisibility(View.GONE);
        alpha.setVisibility(View.GONE);

        dialogEt.setFont(context, AppUtils.getFont(context, FontWeight.DEFAULT.toString()));
        dialogApplyBtn.setFont(context, AppUtils.getFont(context, FontWeight.MEDIUM.toString()));
        dialogCancelBtn.setFont(context, AppUtils.getFont(context, FontWeight.MEDIUM.toString()));

        // Only digits on one line; focus goes to the field before AppUtils.toggleKeyboard runs,
        // and the Activity cast there throws ClassCastException for any other kind of context.
        dialogEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialogEt.setSingleLine(true);
        dialogEt.setTextColor(context.getResources().getColor(R.color.text_gray));
        dialogEt.setHintTextColor(context.getResources().getColor(R.color.text_lgray));
        dialogEt.requestFocus();
        AppUtils.toggleKeyboard((Activity) context);

        dialogEt.setHint(BelritoApplication.instance.getResources()
                .getString(R.string.basket_enter_quantity));
        androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(),
                R.string.button_title_apply, dialogApplyBtn);
        androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(),
                R.string.button_title_cancel, dialogCancelBtn);

        styleGreenButton(context, dialogApplyBtn);
        styleRedButton(context, dialogCancelBtn);

        // The entered text reaches listener only through QuantityInputClickListener, which is
        // given the field, the dialog and listener together.
        dialogApplyBtn.setOnClickListener(new QuantityInputClickListener(this, dialogEt, alertDialog, listener));
        dialogCancelBtn.setOnClickListener(new HideKeyboardDismissClickListener(this, dialogEt, alertDialog));
    }

    /**
     * Discount notice with a single green go-shopping primary button; like the other builder-based
     * dialogs it replaces dialogBuilder.
     */
    public void showDiscountDialog() {
        dialogBuilder = new BelritoAlertDialogBuilder(
                context,
                BelritoApplication.instance.getResources().getString(R.string.chat_application_alert_title_discount),
                BelritoApplication.instance.getResources().getString(R.string.chat_application_alert_message_discount),
                null,
                null,
                R.drawable.discount_icon,
                -1
        );

        dialogBuilder.show();
        applyDialogFonts(dialogBuilder, context);

        dialogBuilder.getPrimaryButton().setText(
                BelritoApplication.instance.getResources().getString(R.string.cart_button_title_go_shopping)
        );
        styleGreenButton(context, dialogBuilder.getPrimaryButton());

        dialogBuilder.getPrimaryButton().setOnClickListener(new com.google.android.exoplayer2.ui.z_2(this, 2));
        dialogBuilder.getPrimaryButton().setVisibility(View.VISIBLE);
    }

    /**
     * Generic alert with a caller-chosen icon. title is upper-cased, so it must not be null. With
     * showCancel the primary button is green and a red cancel button is added; without it the lone
     * primary button is red. For example, showAlertDialog(icon, "Oops", msg, null, r, false) shows
     * OOPS with one red OK button whose listener gets r.
     */
    public void showAlertDialog(int icon, String title, String message, String buttonText,
                                @Nullable Runnable onFinish, boolean showCancel) {
        dialogBuilder = new BelritoAlertDialogBuilder(
                context, title.toUpperCase(), message, null, null, icon, -1);
        dialogBuilder.show();

        applyDialogFonts(dialogBuilder, context);

        if (buttonText == null) {
            buttonText = BelritoApplication.instance.getResources().getString(R.string.button_title_ok)
                    .toUpperCase();
        }
        // Upper-casing again changes nothing for the default label and normalises text supplied by
        // the caller.
        dialogBuilder.getPrimaryButton().setText(buttonText.toUpperCase());

        if (showCancel) styleGreenButton(context, dialogBuilder.getPrimaryButton());
        else styleRedButton(context, dialogBuilder.getPrimaryButton());

        dialogBuilder.getPrimaryButton().setOnClickListener(new DelayedPressListener(this, onFinish));
        dialogBuilder.getPrimaryButton().setVisibility(View.VISIBLE);

        if (showCancel) {
            // The button panel is widened to full width with AppUtils.dpToPx(context, 8) as left
            // and right margins before the second button is made visible.
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            lp2.setMargins(AppUtils.dpToPx(context, 8),
                    0, AppUtils.dpToPx(context, 8), 0);
            dialogBuilder.buttonPanel.setLayoutParams(lp2);

            dialogBuilder.getSecondaryButton().setVisibility(View.VISIBLE);
            androidx.constraintlayout.core.state.k_2.c(BelritoApplication.instance.getResources(),
                    R.string.button_title_cancel, dialogBuilder.getSecondaryButton());
            styleRedButton(context, dialogBuilder.getSecondaryButton());

            dialogBuilder.getSecondaryButton().setOnClickListener(new com.google.android.exoplayer2.ui.l0_2(this, 4));
        }
    }

    /** A message with the info icon and no title; the button (OK when null) runs onOk. */
    public void showMessage(String message, @Nullable String buttonText, @Nullable Runnable onOk) {
        // An empty title stays empty after upper-casing, and false leaves one red primary button.
        showAlertDialog(R.drawable.info_icon, "", message, buttonText, onOk, false);
    }

    /**
     * Same flow as showAlertDialog, but with the fixed error icon; its buttons get
     * ChatDialogClickListener and BackButtonClickListener instead.
     */
    public void showErrorDialog(String title, String message, String buttonText,
                                @Nullable Runnable onFinish, boolean showCancel) {
        dialogBuilder = new BelritoAlertDialogBuilder(
                context, title.toUpperCase(), message, null, null, R.drawable.dialog_error_icon, -1);
        dialogBuilder.show();

        applyDialogFonts(dialogBuilder, context);

        if (buttonText == null) {
            buttonText = BelritoApplication.instance.getResources().getString(R.string.button_title_ok)
                    .toUpperCase();
        }
        dialogBuilder.getPrimaryButton().setText(buttonText.toUpperCase());

        if (showCancel) styleGreenButton(context, dialogBuilder.getPrimaryButton());
        else styleRedButton(context, dialogBuilder.getPrimaryButton());

        dialogBuilder.getPrimaryButton().setOnClickListener(new ChatDialogClickListener(this, onFinish, 1));
        dialogBuilder.getPrimaryButton().setVisibility(View.VISIBLE);

        if (showCancel) {
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            lp2.setMargins(AppUtils.dpToPx(context, 8),
                    0, AppUtils.dpToPx(context, 8), 0);
            dialogBuilder.buttonPanel.setLayoutParams(lp2);

            dialogBuilder.getSecondaryButton().setVisibility(View.VISIBLE);
            androidx.constraintlayout.core.state.k_2.c(BelritoApplication.instance.getResources(),
                    R.string.button_title_cancel, dialogBuilder.getSecondaryButton());
            styleRedButton(context, dialogBuilder.getSecondaryButton());

            dialogBuilder.getSecondaryButton().setOnClickListener(new BackButtonClickListener(this, 2));
        }
    }

    /**
     * Unlike the alert and error variants, the title is used as given and a null iconRes falls
     * back to info_icon. The primary button is green whether or not showCancel adds the red cancel
     * button.
     */
    public void showInfoDialog(@Nullable Integer iconRes, String title, String message,
                               String buttonText, @Nullable Runnable onFinish, boolean showCancel) {
        int icon = iconRes != null ? iconRes : R.drawable.info_icon;

        dialogBuilder = new BelritoAlertDialogBuilder(
                context, title, message, null, null, icon, -1);
        dialogBuilder.show();

        // If the shown builder has no primary button, the dialog is dismissed again and nothing
        // else is set up.
        if (dialogBuilder == null || dialogBuilder.getPrimaryButton() == null) {
            if (dialogBuilder != null) dialogBuilder.dialog.dismiss();
            return;
        }

        applyDialogFonts(dialogBuilder, context);

        if (buttonText == null) {
            buttonText = BelritoApplication.instance.getResources().getString(R.string.button_title_ok)
                    .toUpperCase();
        }
        dialogBuilder.getPrimaryButton().setText(buttonText.toUpperCase());
        styleGreenButton(context, dialogBuilder.getPrimaryButton());
        // The primary listener gets onFinish, which runs when the button is pressed.
        dialogBuilder.getPrimaryButton().setOnClickListener(new BasketClickListener2(this, onFinish, 1));
        dialogBuilder.getPrimaryButton().setVisibility(View.VISIBLE);

        if (showCancel) {
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            lp2.setMargins(AppUtils.dpToPx(context, 8),
                    0, AppUtils.dpToPx(context, 8), 0);
            dialogBuilder.buttonPanel.setLayoutParams(lp2);

            dialogBuilder.getSecondaryButton().setVisibility(View.VISIBLE);
            androidx.constraintlayout.core.state.k_2.c(BelritoApplication.instance.getResources(),
                    R.string.button_title_cancel, dialogBuilder.getSecondaryButton());
            styleRedButton(context, dialogBuilder.getSecondaryButton());

            dialogBuilder.getSecondaryButton().setOnClickListener(new ShareClickListener2(this, 5));
        }
    }

    /**
     * Offers going to the basket or continuing, using layout_instant_cart. It also returns when
     * ProductData.getInStock() is false, when context is null, or when context is a
     * CommonBasketActivity.
     */
    public void showInstantCartDialog() {
        // Missing product data also makes it return without showing anything.
        if (UserSession.findProductData(io.realm.Realm.getDefaultInstance()) == null
                || !UserSession.findProductData(io.realm.Realm.getDefaultInstance()).getInStock() || context == null ||
                context instanceof CommonBasketActivity) return;
        int style = R.style.DialogTheme;
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, style));
        builder.setView(R.layout.layout_instant_cart);
        // Built like the quantity prompt: themed, non-cancelable, transparent window, with views
        // found only after show().
        AlertDialog alertDialog = builder.create();
        if (alertDialog.getWindow() != null && alertDialog.getWindow().getAttributes() != null) {
            alertDialog.getWindow().getAttributes().windowAnimations = style;
        }
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        ImageView iconIv = alertDialog.findViewById(R.id.giftDialogIv);
        BelritoTextView goToCartBtn = alertDialog.findViewById(R.id.goToCartBtn);
        BelritoTextView contentTv = alertDialog.findViewById(R.id.contentTv);
        BelritoTextView titleTv = alertDialog.findViewById(R.id.titleTv);
        BelritoTextView continueBtn = alertDialog.findViewById(R.id.continueBtn);

        goToCartBtn.setFont(this.context, AppUtils.getFont(this.context, FontWeight.DEFAULT.toString()));
        continueBtn.setFont(this.context, AppUtils.getFont(this.context, FontWeight.DEFAULT.toString()));
        contentTv.setFont(this.context, AppUtils.getFont(this.context, FontWeight.DEFAULT.toString()));
        titleTv.setFont(this.context, AppUtils.getFont(this.context, FontWeight.MEDIUM.toString()));

        // The alpha view is fetched and hidden in one call, so the layout must contain that id or
        // this throws NullPointerException.
        alertDialog.findViewById(R.id.alpha).setVisibility(View.GONE);
        RequestManager imageLoader = Glide.with(this.context);
        androidx.emoji2.text.flatbuffer.b_2.c(R.drawable.instant_cart_icon, imageLoader, iconIv);

        styleGreenButton(context, goToCartBtn);
        styleRedButton(context, continueBtn);

        goToCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons dismiss the dialog first; only this one then starts an activity,
                // whose class AppUtils.getActivityClass("basket", false) resolves at click time.
                alertDialog.dismiss();
                Class<?> cls = AppUtils.getActivityClass("basket", false);
                Intent i = new Intent(context, cls);
                context.startActivity(i);
            }
        });
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Connection error notice with a green primary button labelled try again. The secondary button
     * is always styled red and labelled cancel but is shown only when showTryAgain is true; when
     * it is false, onTryAgain is never attached.
     */
    public void showNoInternetDialog(@Nullable Runnable onPrimary, boolean showTryAgain, @Nullable Runnable onTryAgain) {
        if (context == null) return;

        dialogBuilder = new BelritoAlertDialogBuilder(context,
                BelritoApplication.instance.getResources().getString(R.string.connection_error).toUpperCase(),
                BelritoApplication.instance.getResources().getString(R.string.application_alert_message_no_internet_content),
                null, null, R.drawable.no_internet_icon, -1);
        dialogBuilder.show();
        applyDialogFonts(dialogBuilder, context);
        // Without a primary button the method stops here, leaving the already shown dialog
        // unconfigured.
        if (dialogBuilder.getPrimaryButton() == null) return;
        androidx.constraintlayout.core.state.k_2.c(BelritoApplication.instance.getResources(),
                R.string.application_alert_button_title_try_again, dialogBuilder.getPrimaryButton());
        styleGreenButton(context, dialogBuilder.getPrimaryButton());
        // onPrimary goes to the primary listener; the secondary listener gets onTryAgain.
        dialogBuilder.getPrimaryButton().setOnClickListener(new ConnectionAlertClickListener(this, onPrimary, 1));
        dialogBuilder.getPrimaryButton().setVisibility(View.VISIBLE);
        // The panel is widened even when the secondary button ends up hidden.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(AppUtils.dpToPx(context, 8),
                0, AppUtils.dpToPx(context, 8), 0);
        dialogBuilder.buttonPanel.setLayoutParams(lp2);
        styleRedButton(context, dialogBuilder.getSecondaryButton());
        androidx.constraintlayout.core.state.k_2.c(BelritoApplication.instance.getResources(),
                R.string.button_title_cancel, dialogBuilder.getSecondaryButton());
        if (!showTryAgain) {
            dialogBuilder.getSecondaryButton().setVisibility(View.GONE);
        } else {
            dialogBuilder.getSecondaryButton().setOnClickListener(new ConnectionAlertClickListener(this, onTryAgain, 1));
            dialogBuilder.getSecondaryButton().setVisibility(View.VISIBLE);
        }
    }

    /** The product could not be put in the basket: a warning with the generic error. */
    public void showBasketError() {
        // With showTryAgain false only the green OK button appears, and its listener receives a
        // null Runnable.
        showWarningDialog(context.getString(R.string.ann_error_has_occured),
                context.getString(R.string.button_title_ok).toUpperCase(), null, false);
    }

    /**
     * Thank-you notice with one green OK button whose listener, ClickHandler, receives onOk.
     */
    public void showOrderSuccessDialog(Runnable onOk) {
        dialogBuilder = new BelritoAlertDialogBuilder(context,
                BelritoApplication.instance.getResources().getString(R.string.application_alert_message_thank_you).toUpperCase(),
                BelritoApplication.instance.getResources().getString(R.string.checkout_alert_message_order_succes),
                null, null, R.drawable.order_success_icon, -1);
        dialogBuilder.show();
        applyDialogFonts(dialogBuilder, context);
        androidx.constraintlayout.core.state.k_2.c(BelritoApplication.instance.getResources(),
                R.string.button_title_ok, dialogBuilder.getPrimaryButton());
        styleGreenButton(context, dialogBuilder.getPrimaryButton());
        dialogBuilder.getPrimaryButton().setOnClickListener(new ClickHandler(this, onOk, 1));
        dialogBuilder.getPrimaryButton().setVisibility(View.VISIBLE);
        // resetCheckout runs straight after setup, not from the click listener, so it has already
        // happened before the user taps OK or even if they never do.
        AppUtils.resetCheckout(null);
    }

    /**
     * Always shows two buttons. The green yesLabel button gets app.api.BasketClickListener with
     * onYes, and the red noLabel button gets ViewClickListener. title, yesLabel and noLabel are
     * upper-cased, so none may be null.
     */
    public void showQuestionDialog(String title, String message, @Nullable Runnable onYes,
                                   String yesLabel, String noLabel) {
        dialogBuilder = new BelritoAlertDialogBuilder(context, title.toUpperCase(),
                message, null, null, R.drawable.question_icon, -1);
        dialogBuilder.show();
        applyDialogFonts(dialogBuilder, context);
        dialogBuilder.getPrimaryButton().setText(yesLabel.toUpperCase());
        styleGreenButton(context, dialogBuilder.getPrimaryButton());
        dialogBuilder.getPrimaryButton().setOnClickListener(new app.api.BasketClickListener(this, onYes, 1));
        dialogBuilder.getPrimaryButton().setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp2.setMargins(AppUtils.dpToPx(context, 8),
                0, AppUtils.dpToPx(context, 8), 0);
        dialogBuilder.buttonPanel.setLayoutParams(lp2);
        dialogBuilder.getSecondaryButton().setVisibility(View.VISIBLE);
        dialogBuilder.getSecondaryButton().setText(noLabel.toUpperCase());
        styleRedButton(context, dialogBuilder.getSecondaryButton());
        dialogBuilder.getSecondaryButton().setOnClickListener(new ViewClickListener(this, 2));
    }

    /**
     * Success title used as given, then the message and one green OK button whose
     * DelayedTapListener receives onOk.
     */
    public void showSuccessDialog(@NonNull String message, String ignored, Runnable onOk) {
        dialogBuilder = new BelritoAlertDialogBuilder(
                context,
                BelritoApplication.instance.getResources().getString(R.string.alert_title_success),
                message,
                null,
                null,
                R.drawable.ic_success,
                -1
        );
        dialogBuilder.show();
        applyDialogFonts(dialogBuilder, context);

        String okText = BelritoApplication.instance.getResources()
                .getString(R.string.button_title_ok)
                .toUpperCase();
        dialogBuilder.getPrimaryButton().setText(okText.toUpperCase());
        styleGreenButton(context, dialogBuilder.getPrimaryButton());

        dialogBuilder.getPrimaryButton().setOnClickListener(new DelayedTapListener(this, onOk));
        dialogBuilder.getPrimaryButton().setVisibility(View.VISIBLE);
    }

    /**
     * Returns at once for a null context. Unlike most variants it checks each button for null
     * before touching it, so a builder without buttons still shows the title and message. The red
     * cancel button appears only when showTryAgain is true and a secondary button exists.
     */
    public void showWarningDialog(String message, String buttonText,
                                  @Nullable Runnable onPrimary, boolean showTryAgain) {
        if (context == null) return;

        dialogBuilder = new BelritoAlertDialogBuilder(context, BelritoApplication.instance.getResources()
                .getString(R.string.alert_title_warning).toUpperCase(),
                message, null, null, R.drawable.warning_icon, -1);
        dialogBuilder.show();
        applyDialogFonts(dialogBuilder, context);

        if (buttonText == null) buttonText = BelritoApplication.instance.getResources()
                .getString(R.string.button_title_ok).toUpperCase();

        if (dialogBuilder.getPrimaryButton() != null) {
            dialogBuilder.getPrimaryButton().setText(buttonText.toUpperCase());
            styleGreenButton(context, dialogBuilder.getPrimaryButton());
            dialogBuilder.getPrimaryButton().setOnClickListener(new OrderClickHandler(this, onPrimary, 1));
            dialogBuilder.getPrimaryButton().setVisibility(View.VISIBLE);
        }

        if (showTryAgain && dialogBuilder.getSecondaryButton() != null) {
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp2.setMargins(AppUtils.dpToPx(context, 8),
                    0, AppUtils.dpToPx(context, 8), 0);
            dialogBuilder.buttonPanel.setLayoutParams(lp2);
            dialogBuilder.getSecondaryButton().setVisibility(View.VISIBLE);
            androidx.constraintlayout.core.state.k_2.c(BelritoApplication.instance.getResources(),
                    R.string.button_title_cancel, dialogBuilder.getSecondaryButton());
            styleRedButton(context, dialogBuilder.getSecondaryButton());
            dialogBuilder.getSecondaryButton().setOnClickListener(new ChoiceClickListener(this, 4));
        }

    }

    /**
     * Warning with a green primary button whose PhotoClickListener gets onYes. When showNo is
     * true, a red button labelled noLabel, which must then be non-null, hands onNo to
     * app.chat.handlers.BasketClickListener. When showNo is false, noLabel and onNo are never
     * read.
     */
    public void showConfirmWarningDialog(String message, String buttonText, @Nullable Runnable onYes, boolean showNo,
                                         String noLabel, @Nullable Runnable onNo) {
        if (context == null) return;
        dialogBuilder = new BelritoAlertDialogBuilder(context,
                BelritoApplication.instance.getResources().getString(R.string.alert_title_warning).toUpperCase(),
                message, null, null, R.drawable.warning_icon, -1);
        dialogBuilder.show();
        applyDialogFonts(dialogBuilder, context);
        if (buttonText == null) {
            buttonText = BelritoApplication.instance.getResources().getString(R.string.button_title_ok).toUpperCase();
        }
        dialogBuilder.getPrimaryButton().setText(buttonText.toUpperCase());
        styleGreenButton(context, dialogBuilder.getPrimaryButton());
        dialogBuilder.getPrimaryButton().setOnClickListener(new PhotoClickListener(this, onYes, 1));
        dialogBuilder.getPrimaryButton().setVisibility(View.VISIBLE);
        if (showNo) {
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp2.setMargins(AppUtils.dpToPx(context, 8),
                    0, AppUtils.dpToPx(context, 8), 0);
            dialogBuilder.buttonPanel.setLayoutParams(lp2);
            dialogBuilder.getSecondaryButton().setVisibility(View.VISIBLE);
            dialogBuilder.getSecondaryButton().setText(noLabel.toUpperCase());
            styleRedButton(context, dialogBuilder.getSecondaryButton());
            dialogBuilder.getSecondaryButton().setOnClickListener(new app.chat.handlers.BasketClickListener(this, onNo, 1));
        }
    }

    /** An information with the warning title and an OK button that closes it. */
    public void showInfoDialog(String message) {
        // Null iconRes selects info_icon, and false leaves only the green OK button.
        showInfoDialog(null, context.getString(R.string.alert_title_warning).toUpperCase(), message,
                context.getString(R.string.button_title_ok).toUpperCase(), null, false);
    }
}
