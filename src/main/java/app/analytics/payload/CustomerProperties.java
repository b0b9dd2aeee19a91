/*
 * Customer identity block for Klaviyo events, holding email, device-based id and timezone. It does
 * not extend BasePayload, so no source, language or channel fields are added.
 */
package app.analytics.payload;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.analytics.AppUtils;
import app.analytics.UserSession;

import app.model.PersonName;

import io.realm.Realm;

import java.util.TimeZone;

public class CustomerProperties {
    @SerializedName ("$email")
    public String email;
    @SerializedName ("Mobile Timezone")
    private String timezone;
    @SerializedName ("$id")
    public String id;
    @SerializedName ("$anonymous")
    private String anonymous;

    public CustomerProperties() {
        // The email comes from the stored user's Q0 value only when that value is non-empty.
        // Otherwise it stays null and is left out.
        PersonName currentUser = UserSession.findUserInfo(Realm.getDefaultInstance());
        if (currentUser != null
                && !TextUtils.isEmpty(currentUser.Q0())) {
            this.email = currentUser.Q0();
        }
        // The id and anonymous fields hold the same value, "Android:" followed by the device
        // Android id.
        this.id = "Android:" + AppUtils.getAndroidId();
        this.anonymous = "Android:" + AppUtils.getAndroidId();
        this.timezone = TimeZone.getDefault().getID();
    }

    /**
     * The given email is stored as-is, with no Realm lookup, so a null argument leaves it null.
     */
    public CustomerProperties(String email) {
        this.email = email;
        this.id = "Android:" + AppUtils.getAndroidId();
        this.anonymous = "Android:" + AppUtils.getAndroidId();
        this.timezone = TimeZone.getDefault().getID();
    }
}
