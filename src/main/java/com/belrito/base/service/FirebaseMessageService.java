/*
 * Saves each new push token and, when an app key is already set, authenticates again at once so
 * the backend gets the token. Failures while starting that call are logged with the previous
 * token. Each incoming message is merged into one Intent, with the data payload first and
 * notification fields only where the data left gaps. That Intent is shown through
 * NotificationHelper.
 */
package com.belrito.base.service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belrito.BelritoApplication;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.analytics.AppUtils;
import app.analytics.DtoMapper;
import app.analytics.NotificationHelper;
import app.model.NotificationIntent;
import app.shopify.AuthenticateCallback;
import app.shopify.ErrorLogger;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.model.AuthenticateDto;

/**
 * The app's push messages. A new device token is kept as "pushToken" (authenticate sends it) and
 * the app authenticates again so that the backend learns it; a message is shown as a notification
 * whose tap opens the launcher with the message's ids (NotificationIntent names them).
 */
public class FirebaseMessageService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        SharedPreferences preferences = BelritoApplication.instance.preferences;
        // Read before it is overwritten, so AuthenticateCallback and the error log still get the
        // previous token.
        String oldToken = preferences.getString("pushToken", null);
        // Saved even when authentication is skipped below.
        preferences.edit().putString("pushToken", token).apply();
        String appKey = BelritoApplication.instance.appKey;
        if (TextUtils.isEmpty(appKey)) {
            // the app hasn't started its session yet: its first authentication sends the token
            return;
        }
        // Environment is live or preview as AppUtils reports, sent with the Android id.
        AuthenticateDto dto = DtoMapper.createAuthenticateDto(appKey, AppUtils.isLiveEnvironment()
                ? AuthenticateDto.EnvironmentEnum.LIVE : AuthenticateDto.EnvironmentEnum.PREVIEW, AppUtils.getAndroidId());
        try {
            // Asynchronous: only errors thrown while starting the call reach the catch; later
            // results go to AuthenticateCallback.
            new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient).authenticateAsync(dto, new AuthenticateCallback(this, dto, oldToken));
        } catch (Exception e) {
            ErrorLogger.log(dto, e, "AppPlatform", "/authenticate", oldToken);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Intent push = new Intent();
        // Every data pair becomes a string extra, so the data keys decide the notification's
        // content.
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            push.putExtra(entry.getKey(), entry.getValue());
        }
        RemoteMessage.Notification notification = message.getNotification();
        if (notification != null) {
            // Data values take priority: with data title "Sale" and notification title "Hi", the
            // title shown is "Sale".
            if (!push.hasExtra("title")) {
                push.putExtra("title", notification.getTitle());
            }
            if (!push.hasExtra("message")) {
                push.putExtra("message", notification.getBody());
            }
            // A notification without an image adds no imageUrl extra.
            if (!push.hasExtra("imageUrl") && notification.getImageUrl() != null) {
                push.putExtra("imageUrl", notification.getImageUrl().toString());
            }
        }
        NotificationIntent opened = new NotificationIntent(push);
        // The image URL is read from push, so it may be null when neither payload had one.
        new NotificationHelper(this).showNotification(opened.getTitle(), opened.getMessage(), opened.getIntent(), push.getStringExtra("imageUrl"));
    }
}
