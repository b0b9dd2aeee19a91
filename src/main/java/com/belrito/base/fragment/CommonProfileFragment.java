/*
 * The account screen. It is built from the fragment_profile layout, with click handlers wired once
 * in onCreateView and the visible state decided in onResume from the application's login flag and
 * the stored customer. Because onResume runs again on return from the login or sign-up screen, the
 * guest or customer panel switches without the fragment being rebuilt. Account rows are handled by
 * ProfileMenuClickListener, which gets a type string, and log out by ActionClickListener5 of kind
 * 5.
 */
package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonSignUpActivity;

import app.analytics.UserSession;
import app.callback.ProfileMenuClickListener;
import app.callbacks.ActionClickListener5;
import app.model.AppSetting;
import app.model.PersonName;
import io.realm.Realm;

/**
 * The customer's account screen: a guest gets login and sign-up; a logged-in customer their name
 * and e-mail, the profile, orders, address book, loyalty and account deletion pages
 * (ProfileMenuClickListener) and log out. It shows the stored state each time it is resumed.
 */
public class CommonProfileFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        // Login is told it was opened from "profile" and to return to "profile"; sign-up only gets
        // "from".
        root.findViewById(R.id.profile_login).setOnClickListener(v -> startActivity(new Intent(getActivity(), CommonLoginActivity.class)
                .putExtra("from", "profile").putExtra("redirectTarget", "profile")));
        root.findViewById(R.id.profile_sign_up).setOnClickListener(v -> startActivity(new Intent(getActivity(), CommonSignUpActivity.class)
                .putExtra("from", "profile")));
        root.findViewById(R.id.profile_edit).setOnClickListener(new ProfileMenuClickListener(this, "TYPE_PROFILE"));
        root.findViewById(R.id.profile_orders).setOnClickListener(new ProfileMenuClickListener(this, "TYPE_ORDER"));
        root.findViewById(R.id.profile_addresses).setOnClickListener(new ProfileMenuClickListener(this, "TYPE_ADDRESS"));
        root.findViewById(R.id.profile_loyalty).setOnClickListener(new ProfileMenuClickListener(this, "TYPE_LOYALTY"));
        root.findViewById(R.id.profile_delete).setOnClickListener(new ProfileMenuClickListener(this, "TYPE_DELETE_ACCOUNT"));
        // Log out is handled by kind 5 of ActionClickListener5, which also gets this fragment.
        root.findViewById(R.id.profile_logout).setOnClickListener(new ActionClickListener5(this, 5));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        View root = getView();
        PersonName customer = UserSession.findUserInfo(Realm.getDefaultInstance());
        // All three must hold. For example, when the application reports logged in but no customer
        // is stored, or Rc() is empty, the guest panel is shown.
        boolean loggedIn = BelritoApplication.instance.isLoggedIn() && customer != null && !TextUtils.isEmpty(customer.Rc());
        root.findViewById(R.id.profile_guest).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.profile_customer).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        // The loyalty row follows the app setting alone; it stays inside the customer panel, which
        // is hidden for guests anyway.
        root.findViewById(R.id.profile_loyalty).setVisibility(AppSetting.isLoyaltyEnabled() ? View.VISIBLE : View.GONE);
        // customer is non-null here, because loggedIn is only true when it is.
        if (loggedIn) {
            ((TextView) root.findViewById(R.id.profile_name)).setText(customer.getFullName());
            ((TextView) root.findViewById(R.id.profile_email)).setText(customer.Q0());
        }
    }
}
