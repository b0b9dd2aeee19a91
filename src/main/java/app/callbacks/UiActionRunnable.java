/*
 * Runnable whose mode picks one of seven UI actions on the stored target. They cover closing or
 * backing out of screens, reloading chat messages, copying a picked country flag, leaving checkout
 * after a review and restoring the shipping form after a request. The caller must pass a target of
 * the type the chosen mode casts to.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.fragment.CommonShippingFragment;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import io.realm.Realm;

public final class UiActionRunnable implements Runnable {
    // Selects which of the bundled actions run() performs.
    public final int mode;
    public final Object target;

    public UiActionRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CommonChooseAdressActivity activity = (CommonChooseAdressActivity) target;
                int code = CommonChooseAdressActivity.N;
                activity.finish();
                break;
            case 1:
                CustomizeProductDetailActivity detailActivity = (CustomizeProductDetailActivity) target;
                detailActivity.onBackPressed();
                break;
            case 2:
                PreviewConnectionErrorRunnable entry = (PreviewConnectionErrorRunnable) target;
                // Mode 2 reaches the activity through a PreviewConnectionErrorRunnable, and the
                // website address comes from the config stored in the default Realm. That context
                // must be an Activity for the finish cast.
                AppUtils.openUrl(entry.activity.context, UserSession.findConfig(Realm.getDefaultInstance()).websiteUrl);
                ((Activity) entry.activity.context).finish();
                break;
            case 3:
                MessageScreenActivity messageScreenActivity = (MessageScreenActivity) target;
                int mode = MessageScreenActivity.B;
                messageScreenActivity.loadMessages();
                break;
            case 4:
                CommonEditProfileFragment fragment = (CommonEditProfileFragment) target;
                // The profile's flag image gets the very drawable instance shown by the picker's
                // flag view, not a copy.
                fragment.flagImage.setImageDrawable(fragment.countryPicker.getImageViewFlag().getDrawable());
                break;
            case 5:
                CommonReviewFragment reviewFragment = (CommonReviewFragment) target;
                // Mode 5 shows progress, resets the checkout and finishes the host activity.
                // finish() only schedules closing, so the fragment can still start the home menu's
                // activity tagged with from "review".
                reviewFragment.progressLayout.setVisibility(View.VISIBLE);
                AppUtils.resetCheckout(null);
                reviewFragment.getActivity().finish();
                Class<?> targetActivity = AppUtils.getActivityClass(AppUtils.getHomeMenuType(), true);
                Intent intent = new Intent(reviewFragment.getFragmentContext(), targetActivity);
                intent.putExtra("from", "review");
                reviewFragment.startActivity(intent);
                break;
            default:
                CommonShippingFragment shippingFragment = (CommonShippingFragment) target;
                // Default: re-enables the continue button and hides the checkout loading view; the
                // host must be a CommonCheckoutActivity or the cast throws.
                shippingFragment.continueButton.setEnabled(true);
                ((CommonCheckoutActivity) shippingFragment.getActivity()).loadingView.setVisibility(View.GONE);
                break;
        }
    }
}
