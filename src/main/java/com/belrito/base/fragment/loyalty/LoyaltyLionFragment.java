/*
 * Builds a JavaScript-enabled web view, then asks AppSession for the customer's loyalty session
 * once the view exists. LoyaltyLion is used when the "loyaltylion" app key is enabled, Smile
 * otherwise. Both paths end in the same callback, which passes success and the stored token to the
 * UI thread.
 */
package com.belrito.base.fragment.loyalty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.BaseFragment;

import app.callback.DeferredFragmentUpdateRunnable;
import app.model.AppSetting;
import app.shopify.AppSession;
import app.shopify.ResultCallback;

/**
 * The loyalty programme's page in a web view: the backend gives the customer's loyalty session
 * (LoyaltyLion, else Smile), and the page (AppUtils.buildLoyaltyHtml) is loaded at the loyalty
 * integration's domain (DeferredFragmentUpdateRunnable mode 1).
 */
public class LoyaltyLionFragment extends BaseFragment {
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps page navigation inside this view instead of handing links to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requested here rather than in onCreateView, so webView already exists when the result is
        // applied.
        ResultCallback loaded = (success, results) -> {
            // A result that arrives after the fragment is detached is dropped.
            if (getActivity() != null) {
                // loyaltyToken is read when the result arrives, not when the request starts.
                getActivity().runOnUiThread(new DeferredFragmentUpdateRunnable(this, success,
                        new Object[]{BelritoApplication.instance.loyaltyToken}, 1));
            }
        };
        if (AppSetting.isAppKeyEnabled("loyaltylion")) {
            AppSession.fetchLoyaltyLionCredentials(loaded);
        } else {
            AppSession.initSmileLoyalty(loaded);
        }
    }
}
