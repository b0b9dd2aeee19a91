/*
 * A FrameLayout with two static helpers. One picks the icon by reading the chat setting from the
 * store config in the default Realm; the other hands opening the chat, or the login, to AppUtils.
 */
package com.belrito.base.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belrito.R;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import io.realm.Realm;

/**
 * The chat button of the toolbars: its icon follows the kind of contact the shop offers (the in-app
 * chat when the store settings enable it, else feedback), and a tap opens the chat (or the login
 * first).
 */
public class ShopneyChatButton extends FrameLayout {

    public ShopneyChatButton(Context context) {
        super(context);
    }

    public ShopneyChatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the icon of the shop's kind of contact in the given image view. */
    public static void setImageDrawableByType(Context context, ImageView imageView) {
        // The config is read again on every call, so the icon follows the current setting when
        // this method runs.
        boolean chat = UserSession.findConfig(Realm.getDefaultInstance()).isChatEnabled();
        imageView.setImageDrawable(context.getResources().getDrawable(chat ? R.drawable.chat_icon : R.drawable.feedback_icon));
    }

    /** Opens the chat screen, or the login when no customer is logged in. */
    public static void openChat(Activity activity) {
        // Whether chat or login opens is decided inside AppUtils.openChatOrLogin.
        AppUtils.openChatOrLogin(activity);
    }
}
