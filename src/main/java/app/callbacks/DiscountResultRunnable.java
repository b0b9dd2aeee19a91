/*
 * run branches on success. Success records the code, refreshes the discount and price views and
 * re-enables the controls, then checks the stored codes against the checkout. Failure removes the
 * code, restores the controls and may show an invalid-discount alert. Both outcomes end the same
 * way: the first pending code goes to applyPendingCode, or, when no codes are pending, the basket
 * is reloaded if it is not empty.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import app.analytics.AppDialogs;
import app.analytics.UserSession;
import com.belrito.R;
import com.belrito.R;
import app.view.ApiModels;

import java.util.HashSet;
import java.util.Objects;

/**
 * Applies a discount code result to the basket screen. Updates the shared code collection in
 * BelritoApplication.
 */
public final class DiscountResultRunnable implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean success;
    public final String code;
    public final boolean flag;
    public final Object[] errors;

    public DiscountResultRunnable(final CommonBasketActivity activity, final boolean success, final String code, final boolean flag, final Object[] errors) {
        this.activity = activity;
        this.success = success;
        this.code = code;
        this.flag = flag;
        this.errors = errors;
    }

    @Override
    public final void run() {
        final CommonBasketActivity activity = this.activity;
        final boolean success = this.success;
        final String code = this.code;
        final boolean flag = this.flag;
        final Object[] array = this.errors;
        final boolean isActive = CommonBasketActivity.isActive;
        Objects.requireNonNull(activity);
        // keepCodes decides whether appliedDiscountCodes survives. It is only ever set on the
        // success path, so on failure it stays false.
        boolean keepCodes = false;
        if (success) {
            // The code is recorded before the views refresh and before the check below counts the
            // stored codes.
            BelritoApplication.instance.appliedDiscountCodes.add(code);
            // The refresh and re-enabling happen only when discountProgressLayout exists; the
            // pending-code or basket step below runs either way.
            if (activity.discountProgressLayout != null) {
                activity.discountProgressLayout.setVisibility(View.GONE);
                activity.updateDiscountViews();
                activity.updatePriceViews();
                activity.discountCodeText.setEnabled(true);
                activity.applyDiscountButton.setEnabled(true);
                activity.loadingLayout.setVisibility(View.GONE);
                activity.checkoutButton.setEnabled(true);
                activity.continueButton.setEnabled(true);
                activity.removeDiscountButton.setEnabled(true);
            }
            if (BelritoApplication.instance.getPendingCodes() != null) {
                // With pending codes, the first one is handed on with the same flag, and the check
                // against the checkout and the basket reload are skipped.
                activity.applyPendingCode((String)BelritoApplication.instance.getPendingCodes().stream().findFirst().get(), flag);
            }
            else {
                final ApiModels.OrderNode checkout = BelritoApplication.instance.checkout;
                // A missing checkout, discount applications list or edges list leaves nothing to
                // compare against, so the stored codes are kept.
                if (checkout != null && checkout.getDiscountApplications() != null && BelritoApplication.instance.checkout.getDiscountApplications().getEdges() != null) {
                    final BelritoApplication application = BelritoApplication.instance;
                    if (application.appliedDiscountCodes != null) {
                        // The stored codes are kept only when they match the checkout's non-automatic discounts
                        int n2 = 0;
                        // Example: one automatic application and two others give n2 = 2, so two
                        // stored codes are kept, while one or three stored codes are cleared.
                        for (final ApiModels.DiscountApplicationEdge edge : application.checkout.getDiscountApplications().getEdges()) {
                            if (!"AutomaticDiscountApplication".equals(edge.getNode().getGraphQlTypeName())) {
                                ++n2;
                            }
                        }
                        if (n2 == BelritoApplication.instance.appliedDiscountCodes.size()) {
                            keepCodes = true;
                        }
                    }
                    else {
                        keepCodes = true;
                    }
                }
                else {
                    keepCodes = true;
                }
                if (!keepCodes) {
                    BelritoApplication.instance.appliedDiscountCodes.clear();
                }
                // The basket is reloaded with all category ids only when it holds items.
                if (!BelritoApplication.instance.isBasketEmpty()) {
                    activity.updateBasket(UserSession.getAllCategoryIds(), flag);
                }
            }
        }
        else {
            String s;
            if (array != null && array.length > 0) {
                // errors[0] must be a String; a null or empty array falls back to the generic
                // error string.
                s = (String)array[0];
            }
            else {
                s = activity.getString(R.string.ann_error_has_occured);
            }
            // The failed code is passed as both arguments to removeDiscountCode.
            BelritoApplication.instance.removeDiscountCode(code, code);
            activity.discountCodeText.setEnabled(true);
            activity.applyDiscountButton.setEnabled(true);
            // The remaining controls, the alert and the view refresh are all handled only when
            // loadingLayout exists.
            if (activity.loadingLayout != null) {
                activity.loadingLayout.setVisibility(View.GONE);
                activity.checkoutButton.setEnabled(true);
                activity.continueButton.setEnabled(true);
                activity.removeDiscountButton.setEnabled(true);
                // A non-empty code is checked against the escape list in lower case, so "SAVE10"
                // matches a stored "save10". An empty or null code falls back to !keepCodes, which
                // is always true on this path, so the alert is shown.
                final BelritoApplication application = BelritoApplication.instance;
                Objects.requireNonNull(application);
                // Codes listed under escapeDiscountFailCodes fail without an alert
                if (!TextUtils.isEmpty(code) ? !application.preferences.getStringSet("escapeDiscountFailCodes", new HashSet<>()).contains(code.toLowerCase()) : !keepCodes) {
                    new AppDialogs(activity).showAlertDialog(R.drawable.warning_icon, activity.getString(R.string.application_alert_title_invalid_discount).toUpperCase(), s, activity.getString(R.string.button_title_ok).toUpperCase(), null, false);
                }
                activity.updatePriceViews();
                activity.updateDiscountViews();
            }
            // Failure moves on like success does, to the next pending code or else a basket reload
            // when the basket is not empty; the stored codes are not checked against the checkout
            // here.
            if (BelritoApplication.instance.getPendingCodes() != null) {
                activity.applyPendingCode((String)BelritoApplication.instance.getPendingCodes().stream().findFirst().get(), flag);
            }
            else if (!BelritoApplication.instance.isBasketEmpty()) {
                activity.updateBasket(UserSession.getAllCategoryIds(), flag);
            }
        }
    }
}
