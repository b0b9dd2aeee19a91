/*
 * Runnable that casts target according to kind and makes one UI call. Because it touches views, it
 * has to run on the main thread. Kinds other than 3, 5, 6 and 7 do nothing, and a target of the
 * wrong type throws only when run. Kind 5 reaches the screen through the callback's activity field
 * rather than holding it directly.
 */
package com.google.android.exoplayer2.ui;

import android.view.View;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import app.callback.FooterWebViewClient;

/**
 * R8 merge of the app's small UI-thread runnables, chosen by kind: 3 a failed login on the login
 * screen, 5 the chat's backend token was renewed (the messages load again), 6 the footer page has loaded (its loading view goes), 7 the shipping step's warning was
 * closed (the checkout's progress view goes).
 */
public final class c0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public c0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((CommonLoginActivity) target).onLoginFailed();
                break;
            case 5:
                ((app.chat.handlers.AuthCallback) target).activity.loadMessages();
                break;
            case 6: {
                FooterWebViewClient client = (FooterWebViewClient) target;
                // The footer fragment may have no loading view; then nothing happens.
                if (client.fragment.loadingView != null) {
                    client.fragment.loadingView.setVisibility(View.GONE);
                }
                break;
            }
            case 7: {
                CommonShippingFragment fragment = (CommonShippingFragment) target;
                // getActivity is null once the fragment is detached and instanceof then fails, so
                // a late run does nothing; a checkout without a loading view is skipped as well.
                if (fragment.getActivity() instanceof CommonCheckoutActivity && ((CommonCheckoutActivity) fragment.getActivity()).loadingView != null) {
                    ((CommonCheckoutActivity) fragment.getActivity()).loadingView.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }
}
