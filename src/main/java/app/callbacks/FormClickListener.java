/*
 * Click listener for login and profile forms that picks its action by mode. Mode 0 opens the
 * forgot-password screen from the login activity, and mode 1 finishes the message screen. Any
 * other mode validates the edit-profile form and, when it is valid, sends a customer update
 * mutation. That path reads the names and phone from the fragment and builds a CustomerFields
 * request. It then enqueues the GraphQL call with a CustomerUpdateCallback that reports to a
 * response handler bound to the fragment.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonForgotPasswordActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.fragment.CommonEditProfileFragment;

import java.util.Objects;

import app.view.GraphCall;
import app.view.ApiModels;
import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.callback.ShopifyResponseHandler;
import app.callback2.ActionCallback;
import app.shopify.CustomerUpdateCallback;
import graphcall.RealGraphCall;
import app.graphql.InputValue;
import io.realm.Realm;

public final class FormClickListener implements View.OnClickListener {
    // Selects which of the bundled actions onClick() performs.
    public final int mode;
    public final Object target;

    public FormClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CommonLoginActivity a = (CommonLoginActivity) target;
                int v = CommonLoginActivity.y;
                Objects.requireNonNull(a);
                a.startActivity(new Intent(a, CommonForgotPasswordActivity.class));
                break;
            case 1:
                MessageScreenActivity messageScreenActivity = (MessageScreenActivity) target;
                int requestCode = MessageScreenActivity.B;
                messageScreenActivity.finish();
                break;
            default:
                CommonEditProfileFragment b = (CommonEditProfileFragment) target;
                b.focusView.requestFocus();
                boolean isValidForm = true;
                // Both name fields are checked before returning, so when both are empty, both
                // labels and underlines turn red in one tap.
                if (TextUtils.isEmpty(b.firstNameInput.getText().toString())) {
                    b.firstNameLabel.setTextColor(Color.RED);
                    b.firstNameLine.setBackgroundColor(Color.RED);
                    isValidForm = false;
                }
                if (TextUtils.isEmpty(b.lastNameInput.getText().toString())) {
                    b.lastNameLabel.setTextColor(Color.RED);
                    b.lastNameLine.setBackgroundColor(Color.RED);
                    isValidForm = false;
                }
                // Any empty name stops here, and no request is sent.
                if(!isValidForm) return;
                String firstName = String.valueOf(b.firstNameInput.getText());
                String lastName = String.valueOf(b.lastNameInput.getText());
                String fullPhone = String.valueOf(b.phoneInput.getText());
                // A non-empty phone gets the country code prefixed to the formatted number, e.g.
                // "+90" and "5551234567" give "+905551234567". An empty one is sent as null rather
                // than as an empty string.
                if (!TextUtils.isEmpty(fullPhone)) {
                    fullPhone = b.countryCode+b.formatPhoneNumber(fullPhone);
                }else {
                    fullPhone = null;
                }
                ShopifyResponseHandler handler = new ShopifyResponseHandler(b);
                String token = UserSession.findUserInfo(Realm.getDefaultInstance()).Rc();
                ApiModels.CustomerFields request = new ApiModels.CustomerFields();
                request.firstName = InputValue.of(firstName);
                request.lastName = InputValue.of(lastName);
                request.phone = InputValue.of(fullPhone);

                // Without a token nothing is sent and the click ends silently, even though the
                // form passed validation.
                if (token != null) {
                    // ActionCallback in its mode 3 carries the token and the field values into the
                    // mutation built with the context directives.
                    ApiModels.NetworkRequest networkRequest = ApiModels.buildMutation(AppUtils.getContextDirectives(), new ActionCallback(token, request, 3));
                    GraphCall call = BelritoApplication.instance.getGraphClient().mutateGraph(networkRequest);
                    CustomerUpdateCallback callback = new CustomerUpdateCallback(
                            networkRequest,
                            handler
                    );
                    ((RealGraphCall) call).enqueue(callback);
                }
                break;
        }
    }
}
