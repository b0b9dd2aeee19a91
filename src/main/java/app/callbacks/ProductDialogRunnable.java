/*
 * Runnable with two modes, chosen by the constructor. Mode 1 saves a showcase list through
 * UserSession and hands it to a ResultCallback. Mode 0 closes an alert dialog and may open the
 * product detail screen for a product handle. Fields are untyped and cast back in run, so their
 * meaning depends on which constructor built the object.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.activity.ThemeBaseActivity;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.shopify.ResultCallback;

import io.realm.Realm;

import java.util.List;
import java.util.Objects;

public final class ProductDialogRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object owner;
    public final Object data;
    public final boolean flag;

    /**
     * When flag is true, owner must be an Object[] whose first element is the showcase List; when
     * false, data is the list used.
     */
    public ProductDialogRunnable(final boolean flag, final Object[] owner, final ResultCallback target, final List data) {
        this.mode = 1;
        this.flag = flag;
        this.owner = owner;
        this.target = target;
        this.data = data;
    }

    public ProductDialogRunnable(final BelritoBaseActivity owner, final AlertDialog alertDialog, final boolean flag, final String s) {
        this.mode = 0;
        this.owner = owner;
        this.target = alertDialog;
        this.flag = flag;
        this.data = s;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                final boolean flag = this.flag;
                final Object[] p = (Object[])this.owner;
                final ResultCallback callback = (ResultCallback)this.target;
                final List list = (List)this.data;
                // Both branches report true; flag only picks where the list comes from. The same
                // list is saved before it is passed to the callback.
                if (flag) {
                    UserSession.saveShowcases((List)p[0]);
                    callback.onResult(true, p[0]);
                }
                else {
                    UserSession.saveShowcases(list);
                    callback.onResult(true, list);
                }
                return;
            }
            case 0: {
                final BelritoBaseActivity belritoBaseActivity = (BelritoBaseActivity)this.owner;
                final AlertDialog alertDialog = (AlertDialog)this.target;
                final boolean flag2 = this.flag;
                final String s = (String)this.data;
                final int requestCode = BelritoBaseActivity.requestCode;
                Objects.requireNonNull(belritoBaseActivity);
                // The dialog closes in every mode 0 case, before any navigation.
                alertDialog.dismiss();
                if (flag2) {
                    // The handle in s is looked up in the default Realm, and the item's getSafeId
                    // becomes both the "productId" extra and the sole entry of "productIdList".
                    final String notesOrEmpty = UserSession.findItemByHandle(Realm.getDefaultInstance(), s).getSafeId();
                    final String[] array = { notesOrEmpty };
                    // Fails fast if getCurrentActivity is null (NullPointerException) or is not a
                    // ThemeBaseActivity (ClassCastException), before the screen is started.
                    Objects.requireNonNull((ThemeBaseActivity)belritoBaseActivity.getCurrentActivity());
                    // The product detail class is looked up by the "productDetail" key, and the
                    // intent is built from getCurrentActivity but started through
                    // belritoBaseActivity.
                    final Class findActivityClass = AppUtils.getActivityClass("productDetail", true);
                    belritoBaseActivity.startActivity(new Intent(belritoBaseActivity.getCurrentActivity(), findActivityClass).putExtra("productId", notesOrEmpty).putExtra("productIdList", array));
                }
                return;
            }
        }
    }
}
