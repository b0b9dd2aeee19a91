/*
 * Store locale record that Realm stores and Gson fills from the keys primary, locale and
 * published. All three fields are boxed, so null means absent, and the constructor resets them to
 * null through S8, Bb and y7 after the proxy check. Pa reads primary, p2 reads locale and h0 reads
 * published.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.v5_2;
import io.realm.internal.RealmObjectProxy;

public class StoreLocale extends RealmObject implements v5_2 {

    @SerializedName("primary")
    private Boolean primary;

    @SerializedName("locale")
    private String locale;

    @SerializedName("published")
    private Boolean published;

    public StoreLocale() {
        if (this instanceof RealmObjectProxy) {
                ((RealmObjectProxy) this).A7();
        }
        S8(null);
        Bb(null);
        y7(null);
    }

    @Override
    public void Bb(Boolean value) {
        this.primary = value;
    }

    @Override
    public Boolean Pa() {
        return primary;
    }

    @Override
    public void S8(String value) {
        this.locale = value;
    }

    @Override
    public Boolean h0() {
        return published;
    }

    @Override
    public void y7(Boolean value) {
        this.published = value;
    }

    @Override
    public String p2() {
        return locale;
    }
}
