/*
 * Captures the basket activity, a name, a flag and a token when the request is made. On a result
 * it posts a BasketResultTask on the UI thread that carries those values together with the success
 * flag and results. The fields are final, so each request needs its own listener.
 */
package app.callbacks;

import com.belrito.base.activity.CommonBasketActivity;

import app.shopify.ResultCallback;

public final class BasketCheckListener implements ResultCallback {
    public final CommonBasketActivity activity;
    public final String name;
    public final boolean flag;
    public final String token;

    public final void onResult(boolean success, Object[] results) {
        CommonBasketActivity basketActivity = this.activity;
        String nameValue = this.name;
        boolean flagValue = this.flag;
        String tokenValue = this.token;
        basketActivity.runOnUiThread(new BasketResultTask(basketActivity, success, nameValue, flagValue, tokenValue, results));
    }

    public BasketCheckListener(CommonBasketActivity activity, String name, boolean flag, String token) {
        this.activity = activity;
        this.name = name;
        this.flag = flag;
        this.token = token;
    }
}
