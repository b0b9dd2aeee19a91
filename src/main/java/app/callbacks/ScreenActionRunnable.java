/*
 * Runs one of several screen actions on an untyped target, chosen by kind. Kind 0 restores a
 * sign-up form after a failed attempt, and kind 1 sends the stored user's name and email in a
 * request tagged with a fresh random id. Kind 2 closes every activity of the task through an
 * AppDialogs' context, and any higher kind does the same through an Activity target.
 */
package app.callbacks;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.fragment.CommonProfileFragment;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.model.CustomerInfoRequestDto;

import java.util.UUID;

import app.analytics.AppDialogs;
import app.analytics.UserSession;
import app.callback.ProfileResultCallback;
import app.model.PersonName;
import app.shopify.CustomerInfoCallback;
import io.realm.Realm;

/**
 * Runnable that performs one of several screen actions (sign-up reset, customer info sync, closing the app), chosen by kind.
 */
public final class ScreenActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScreenActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Re-enables sign-up and hides the spinner so the user can try again.
        if (kind == 0) { CommonSignUpActivity outer = (CommonSignUpActivity) target;
                outer.signUpButton.setEnabled(true);
                outer.progressBar.setVisibility(View.GONE);
        } else if (kind == 1) { CommonProfileFragment outer = (CommonProfileFragment) target;
                // This listener receives the request's outcome through CustomerInfoCallback.
                ProfileResultCallback customerInfoSyncListener = new ProfileResultCallback(outer);
                try {
                    PersonName user = UserSession.findUserInfo(Realm.getDefaultInstance());
                    // Nothing is sent unless both a stored user and an access token exist.
                    if (!(user == null || BelritoApplication.instance.accessToken == null)) {
                        ApiClient apiClient = BelritoApplication.instance.apiClient;
                        ApplicationConfigEndpointsApi apiInstance = new ApplicationConfigEndpointsApi(apiClient);
                        apiClient.setAccessToken(BelritoApplication.instance.accessToken);
                        CustomerInfoRequestDto body = new CustomerInfoRequestDto();
                        // Name and email are set only when non-empty, so the body may carry
                        // neither.
                        if (!TextUtils.isEmpty(user.getNickname())) {
                            body.setName(user.getNickname());
                        }
                        if (!TextUtils.isEmpty(user.Q0())) {
                            body.setEmail(user.Q0());
                        }
                        // The random id is placed in a default header of the shared ApiClient and
                        // also handed to the callback, so the response can be matched to this
                        // request. Because the header map is shared, the id stays set for later
                        // calls made through the same client.
                        String requestId = UUID.randomUUID().toString();
                        apiInstance.apiClient.defaultHeaderMap.put("x-shopney-request-id", requestId);
                        apiInstance.deleteAccountAsync(body, new CustomerInfoCallback(body, requestId, customerInfoSyncListener));
                    }
                } catch (ApiException e) {
                }
        } else {
            // Both remaining kinds close every activity in the task; they differ only in where the
            // Activity comes from.
            finishAffinity(target);
        }
    }

    private void finishAffinity(Object target) {
        // Kind 2 expects an AppDialogs whose context is an Activity, and every higher kind expects
        // the Activity itself.
        if (kind == 2) { ((Activity) ((AppDialogs) target).context).finishAffinity();
        } else { ((Activity) target).finishAffinity();
        }
    }
}
