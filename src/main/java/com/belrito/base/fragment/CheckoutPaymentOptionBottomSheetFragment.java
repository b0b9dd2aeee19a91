/*
 * Builds the rows once, when the view is created, from the config stored in Realm; without a
 * config or without options the sheet is empty. Each row closes the sheet and then passes its
 * web-checkout flag to the host basket activity's proceedToCheckout.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrito.base.activity.CommonBasketActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.analytics.UserSession;
import app.model.ConfigRecord;
import app.model.UserProfile;
import io.realm.Realm;

/**
 * The payment choice the basket shows before checkout: one row for each enabled payment option of
 * the config (stored by start-up, its type as the key); a card goes on to the app's own checkout
 * and its card step, every other option (web, cash on delivery, instalments) to the shop's web
 * checkout.
 */
public class CheckoutPaymentOptionBottomSheetFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // 16dp is converted to pixels for the device's density and used on all four sides of every
        // row.
        int padding = app.analytics.AppUtils.dpToPx(requireContext(), 16);
        ConfigRecord config = UserSession.findConfig(Realm.getDefaultInstance());
        if (config != null && config.getPaymentOptions() != null) {
            for (UserProfile option : config.getPaymentOptions()) {
                // Only an explicit FALSE skips an option; null counts as enabled.
                if (Boolean.FALSE.equals(option.Ja())) {
                    continue;
                }
                TextView row = new TextView(inflater.getContext());
                row.setPadding(padding, padding, padding, padding);
                row.setText(option.w7());
                // Because the check is "CARD".equals, a null type also means web checkout.
                final boolean webCheckout = !"CARD".equals(option.Yd());
                row.setOnClickListener(v -> {
                    dismiss();
                    // If the host is not a CommonBasketActivity, a tap only closes the sheet.
                    if (getActivity() instanceof CommonBasketActivity) {
                        ((CommonBasketActivity) getActivity()).proceedToCheckout(webCheckout);
                    }
                });
                list.addView(row);
            }
        }
        return list;
    }
}
