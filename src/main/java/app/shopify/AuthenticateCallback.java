/*
 * Handles the reply to the /authenticate call. A failure is logged with the request DTO, the
 * exception and the device token given at construction. A success stores the returned token on the
 * application instance and hands it, with c_2.j, to AppUtils.runOnMainThread. Progress callbacks
 * do nothing.
 */
package app.shopify;

import com.belrito.BelritoApplication;
import com.belrito.base.service.FirebaseMessageService;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import app.analytics.AppUtils;

import java.util.Map;

public class AuthenticateCallback implements ApiCallback {

    public final AuthenticateDto authDto;
    public final String deviceToken;

    public AuthenticateCallback(FirebaseMessageService firebaseMessageService, AuthenticateDto dto, String oldDeviceToken) {
        this.authDto = dto;
        this.deviceToken = oldDeviceToken;
    }

    @Override
    public void onFailure(ApiException e, int i, Map map) {
        ErrorLogger.log(this.authDto, e, "AppPlatform", "/authenticate", this.deviceToken);
    }

    @Override
    public void onSuccess(Object obj, int i, Map map) {
        String accessTokenExpiryInSecond;
        AuthenticateResponseDto authenticateResponseDto = (AuthenticateResponseDto) obj;

        // Holds the token string returned by getToken(); this same value is stored and then passed
        // on below.
        accessTokenExpiryInSecond = authenticateResponseDto.getToken();
        BelritoApplication.instance.accessToken = accessTokenExpiryInSecond;

        AppUtils.runOnMainThread(accessTokenExpiryInSecond, androidx.constraintlayout.core.state.c_2.j);
    }

    @Override
    public void onUploadProgress(long bytes, long total, boolean done) {
    }

    @Override
    public void onDownloadProgress(long bytes, long total, boolean done) {
    }
}
