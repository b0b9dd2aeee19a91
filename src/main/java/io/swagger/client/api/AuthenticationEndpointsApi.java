/*
 * Wraps the two login endpoints; both POST a JSON body and decode the reply into a response DTO.
 */
package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import io.swagger.client.model.ShopneyMobileLoginDto;
import io.swagger.client.model.ShopneyMobileLoginSuccessDto;

import okhttp3.Call;

/** Authentication: exchanges the app's code for the access token of later calls. */
public class AuthenticationEndpointsApi {
    public ApiClient apiClient;

    public AuthenticationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** POST /authenticate */
    public Call authenticateAsync(AuthenticateDto body, ApiCallback<AuthenticateResponseDto> callback) throws ApiException {
        // The token in the response is not stored here; the caller must pass it to
        // ApiClient.setAccessToken before later calls send it.
        return apiClient.callAsync("/authenticate", "POST", null, body, AuthenticateResponseDto.class, callback);
    }

    /** POST /login/mobile: the preview app's login with the app builder account. */
    public Call loginMobileAsync(ShopneyMobileLoginDto body, ApiCallback<ShopneyMobileLoginSuccessDto> callback) throws ApiException {
        // Sent with whatever access token the client already holds, since buildCall adds
        // Authorization whenever one is set.
        return apiClient.callAsync("/login/mobile", "POST", null, body, ShopneyMobileLoginSuccessDto.class, callback);
    }
}
