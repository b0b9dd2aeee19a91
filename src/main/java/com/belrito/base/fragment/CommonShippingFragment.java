package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.belrito.R;
import com.belrito.base.view.BelritoTextView;

import app.view.ApiModels;

/**
 * The shipping step of the checkout: the shipping option chosen for the order, and the button
 * that goes on to the next step once one is chosen.
 */
public class CommonShippingFragment extends BaseFragment {
    public static final int REQUEST_CODE = 302;

    public ApiModels.ShippingOption selectedShippingOption;
    public BelritoTextView continueButton;
    /** The state (province) field of the address form. */
    public AppCompatEditText stateEditText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        stateEditText = new AppCompatEditText(inflater.getContext());
        stateEditText.setHint(R.string.address_hint_state);
        root.addView(stateEditText);
        continueButton = new BelritoTextView(inflater.getContext());
        continueButton.setText(R.string.button_title_continue);
        continueButton.setEnabled(selectedShippingOption != null);
        root.addView(continueButton);
        return root;
    }

    /** Takes the shipping option for the order; the step can then go on. */
    public void selectShippingOption(ApiModels.ShippingOption option) {
        selectedShippingOption = option;
        if (getActivity() != null && continueButton != null) {
            getActivity().runOnUiThread(() -> continueButton.setEnabled(true));
        }
    }
}
