/*
 * Checkbox listener for the basket screen. Checking the box resets the activity's basketOption
 * through AppSetting.resetSelectedValue, and unchecking saves it through the application instance.
 * In both cases the basket is refreshed first and the summary view updated after.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import java.util.Objects;

import app.model.AppSetting;

public final class BasketCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final CommonBasketActivity activity;

    public BasketCheckedChangeListener(CommonBasketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CommonBasketActivity a = activity;
        boolean LIMIT = CommonBasketActivity.S;
        // A listener built with a null activity fails here with NullPointerException, before any
        // basket state is touched.
        Objects.requireNonNull(a);
        if (isChecked) {
            AppSetting.resetSelectedValue(a.basketOption);
            a.refreshBasket();
        } else {
            BelritoApplication.instance.saveBasketOption(a.basketOption);
            a.refreshBasket();
        }
        a.summaryView.update();
    }
}
