/*
 * Collects the customer contact and address details sent with checkout-related events. The email
 * comes from the stored user or saved preferences, and every other field is copied from the
 * request config.
 */
package app.analytics.payload;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.belrito.BelritoApplication;

import app.analytics.UserSession;

import app.model.PersonName;

import app.view.ApiModels;

import io.realm.Realm;

public class CustomerInfoPayload extends BasePayload {
    @SerializedName("email")
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("address1")
    private String address1;
    @SerializedName("address2")
    private String address2;
    @SerializedName("company")
    private String company;
    @SerializedName("city")
    private String city;
    @SerializedName("zip")
    private String zip;
    @SerializedName("region")
    private String region;
    @SerializedName("country")
    private String country;

    public CustomerInfoPayload(ApiModels.RequestConfig requestConfig) {
        // A null requestConfig skips the email lookup too, so every field stays null.
        if (requestConfig != null) {
            PersonName currentUser = UserSession.findUserInfo(Realm.getDefaultInstance());
            // The stored user's Q0 value is used only when the app is not in guest mode and that
            // value is non-empty. Otherwise the "email" preference is used if it is not empty. If
            // both fail, email stays null.
            if (!BelritoApplication.instance.guestMode
                    && currentUser != null
                    && !TextUtils.isEmpty(currentUser.Q0())) {
                this.email = currentUser.Q0();
            } else if (!BelritoApplication.instance.preferences.getString("email", "").equals("")){
                this.email = BelritoApplication.instance.preferences.getString("email", "");
            }
            this.firstName = requestConfig.getFirstName();
            this.lastName = requestConfig.getLastName();
            this.phoneNumber = requestConfig.getPhone();
            this.address1 = requestConfig.getAddress1();
            this.address2 = requestConfig.getAddress2();
            this.company = requestConfig.getCompany();
            this.city = requestConfig.getCity();
            this.zip = requestConfig.getZip();
            // The region field is filled from the config's province value.
            this.region = requestConfig.getProvince();
            this.country = requestConfig.getCountry();
        }
    }
}
