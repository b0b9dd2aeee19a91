/*
 * Swagger API callback for the mobile login call that hands the outcome to the login screen on its
 * UI thread. Success passes the ShopneyMobileLoginSuccessDto and failure the ApiException to a
 * LoginResultRunnable, with the other slot null. Failures are first logged with the request and
 * login id under "Storebridge" and "/login/mobile".
 */
package app.shopify;

import com.belrito.base.activity.CommonPreviewLoginActivity;
import com.belrito.base.activity.LoginResultRunnable;

import app.analytics.LoginListener;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ShopneyMobileLoginDto;
import io.swagger.client.model.ShopneyMobileLoginSuccessDto;

import java.util.Map;

public class LoginCallback implements ApiCallback {
    public final String loginId;
    /**
     * Must be a CommonPreviewLoginActivity.LoginHandler: both result methods cast it without a
     * check.
     */
    public final LoginListener listener;
    public final ShopneyMobileLoginDto request;

    public LoginCallback(ShopneyMobileLoginDto shopneyMobileLoginDto, String str, LoginListener loginListener) {
        this.request = shopneyMobileLoginDto;
        this.loginId = str;
        this.listener = loginListener;
    }

    @Override // io.swagger.client.ApiCallback
    public void onFailure(ApiException apiException, int i, Map map) {
        ErrorLogger.log(this.request, apiException, "Storebridge", "/login/mobile", this.loginId);
        CommonPreviewLoginActivity.LoginHandler loginHandler = (CommonPreviewLoginActivity.LoginHandler) this.listener;
        // runOnUiThread makes the runnable use the activity on its UI thread, whatever thread
        // calls onFailure.
        loginHandler.activity.runOnUiThread(new LoginResultRunnable(loginHandler, null, apiException));
    }

    @Override // io.swagger.client.ApiCallback
    public void onUploadProgress(long j, long j2, boolean z) {
    }

    @Override // io.swagger.client.ApiCallback
    public void onSuccess(Object obj, int i, Map map) {
        ShopneyMobileLoginSuccessDto shopneyMobileLoginSuccessDto = (ShopneyMobileLoginSuccessDto) obj;
        CommonPreviewLoginActivity.LoginHandler loginHandler = (CommonPreviewLoginActivity.LoginHandler) this.listener;
        loginHandler.activity.runOnUiThread(new LoginResultRunnable(loginHandler, shopneyMobileLoginSuccessDto, null));
    }

    @Override // io.swagger.client.ApiCallback
    public void onDownloadProgress(long j, long j2, boolean z) {
    }
}
