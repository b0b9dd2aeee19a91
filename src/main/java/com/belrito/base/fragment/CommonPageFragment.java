package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.MessageThread;

/**
 * A web page of the shop, shown in a web view (the share and forward buttons read its URL).
 */
public class CommonPageFragment extends BaseFragment {
    public static int instanceCount;

    public WebView webView;
    /** The page shown, looked up by its unique id; null when none is found. */
    public MessageThread page;
    /** The view shown while the page loads. */
    public View loadingView;
    /** Whether the page is loading. */
    public boolean isLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        return webView;
    }
}
