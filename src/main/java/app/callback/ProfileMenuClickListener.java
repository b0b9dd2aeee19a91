/*
 * Handles taps on one profile menu row. The type string given at construction decides the action.
 * Profile and loyalty taps first send a page analytics event. The listener then opens the address
 * chooser, the loyalty screen, an account deletion flow or, for any other type, the profile detail
 * screen with the type passed along. Account deletion either shows a confirmation dialog, when
 * common settings enable it, or opens a prefilled message screen.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonLoyaltyActivity;
import com.belrito.base.activity.CommonProfileDetailActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import android.widget.TextView;

import app.analytics.AnalyticsTracker;
import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.callbacks.ScreenActionRunnable;
import app.callbacks.ShareClickListener;
import app.api.BasketClickListener;
import app.model.AppSetting;
import com.belrito.R;
import io.realm.Realm;

/**
 * Profile menu click listener.
 */
public final class ProfileMenuClickListener implements View.OnClickListener {
    public final CommonProfileFragment fragment;
    public final String type;

    public ProfileMenuClickListener(CommonProfileFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        CommonProfileFragment profileFragment = fragment;
        String menuType = type;
        Context currentActivity;
        // type must not be null. These constant-first equals calls accept null, but
        // menuType.equals below would throw NullPointerException.
        if ("TYPE_PROFILE".equals(menuType)) {
            AnalyticsTracker.getInstance().trackPageEvent("profile", null);
        } else if ("TYPE_LOYALTY".equals(menuType)) {
            AnalyticsTracker.getInstance().trackPageEvent("loyalty", null);
        }
        // TYPE_PROFILE matches none of the branches that follow, so it reaches the final else and
        // opens the detail screen with from set to TYPE_PROFILE.
        if (menuType.equals("TYPE_ADDRESS")) {
            Intent intent = new Intent(profileFragment.getActivity(),
                    CommonChooseAdressActivity.class);
            // The "from" extra of MY_ACCOUNT is the only data given to the address chooser.
            intent.putExtra("from", "MY_ACCOUNT");
            profileFragment.startActivity(intent);
        } else if (menuType.equals("TYPE_LOYALTY")) {
            currentActivity = profileFragment.getCurrentContext();
            // With loyalty disabled the tap does nothing more than the analytics event already
            // sent.
            if (AppSetting.isLoyaltyEnabled()) {
                androidx.appcompat.view.a_2.b(currentActivity, CommonLoyaltyActivity.class);
            }
        } else if (menuType.equals("TYPE_DELETE_ACCOUNT")) {
            // The deletion setting is read from the default Realm's common settings on every tap,
            // so a changed setting takes effect at the next click.
            if (UserSession.getCommonSettings(Realm.getDefaultInstance()).isAccountDeletionEnabled()) {
                currentActivity = profileFragment.getCurrentContext();
                AppDialogs dialogHelper = new AppDialogs(currentActivity);
                // The ScreenActionRunnable with mode 1 is built up front and passed only to the
                // confirm button's listener, so it runs only if the user confirms.
                ScreenActionRunnable runnable = new ScreenActionRunnable(profileFragment, 1);
                // With no current context no dialog is shown, and the tap has no visible effect.
                if (currentActivity != null) {
                    (dialogHelper.dialogBuilder = new BelritoAlertDialogBuilder(currentActivity,
                            BelritoApplication.instance.getResources().getString(R.string.chat_alert_title_warning_account_deletion).toUpperCase(),
                            BelritoApplication.instance.getResources().getString(R.string.chat_alert_message_warning_account_deletion),
                            null,
                            null,
                            R.drawable.warning_icon,
                            -1)).show();
                    // The dialog is shown before its fonts and buttons are styled, so the
                    // builder's buttons are set up on the dialog already on screen.
                    AppDialogs.applyDialogFonts(dialogHelper.dialogBuilder, dialogHelper.context);
                    // Each button is set up only if the builder provides it. Confirm gets the OK
                    // text, green styling and the BasketClickListener with mode 1.
                    if (dialogHelper.dialogBuilder.getPrimaryButton() != null) {
                        TextView button = dialogHelper.dialogBuilder.getPrimaryButton();
                        androidx.constraintlayout.core.state.k_2.c(BelritoApplication.instance.getResources(),
                                R.string.button_title_ok, button);
                        AppDialogs.styleGreenButton(dialogHelper.context, dialogHelper.dialogBuilder.getPrimaryButton());
                        dialogHelper.dialogBuilder.getPrimaryButton().setOnClickListener(new BasketClickListener(dialogHelper, runnable, 1));
                        dialogHelper.dialogBuilder.getPrimaryButton().setVisibility(View.VISIBLE);
                    }
                    if (dialogHelper.dialogBuilder.getSecondaryButton() != null) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The button panel gets 8 dp side margins, converted to pixels for this
                        // context. This layout is applied only when a secondary button exists.
                        params.setMargins(AppUtils.dpToPx(dialogHelper.context, 8), 0,
                                AppUtils.dpToPx(dialogHelper.context, 8), 0);
                        dialogHelper.dialogBuilder.buttonPanel.setLayoutParams(params);
                        dialogHelper.dialogBuilder.getSecondaryButton().setVisibility(View.VISIBLE);
                        TextView button = dialogHelper.dialogBuilder.getSecondaryButton();
                        androidx.constraintlayout.core.state.k_2.c(BelritoApplication.instance.getResources(),
                                R.string.button_title_cancel, button);
                        AppDialogs.styleRedButton(dialogHelper.context, dialogHelper.dialogBuilder.getSecondaryButton());
                        // Cancel gets red styling and ShareClickListener with mode 1.
                        dialogHelper.dialogBuilder.getSecondaryButton().setOnClickListener(new ShareClickListener(dialogHelper, 1));
                    }
                }
            } else {
                // When deletion is disabled in settings, the user is sent to the message screen
                // instead. The subject and body come from string resources, and the "type" value
                // is passed exactly as written.
                Intent intent = new Intent(profileFragment.getCurrentContext(),
                        MessageScreenActivity.class);
                intent.putExtra("subject", profileFragment.getString(R.string.message_account_delete_subject));
                intent.putExtra("content", profileFragment.getString(R.string.message_account_delete_body));
                intent.putExtra("type", "account_delation");
                profileFragment.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(profileFragment.getActivity(),
                    CommonProfileDetailActivity.class);
            intent.putExtra("from", menuType);
            profileFragment.startActivity(intent);
        }
    }
}
