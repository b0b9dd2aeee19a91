/*
 * Builds a frame with a web view filling it and a progress view centred over it, then loads the
 * page from the argument with JavaScript on. Page-load events go to FooterWebViewClient and scroll
 * changes go to WebViewScrollLogger; both hold this fragment so they can reach webView,
 * loadingView and minScrollY.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.view.ObservableWebView;
import com.belrito.base.view.ShopneyProgressBar;

import app.callback.FooterWebViewClient;
import app.callback.WebViewScrollLogger;

/**
 * A page opened from a footer link (argument "url") in a web view, with a loading view while the
 * page loads.
 */
public class CommonFooterDetailFragment extends BaseFragment {
    public static int sharedState;

    public ObservableWebView webView;
    public View loadingView;
    /** The page is not scrolled up above this offset. */
    public int minScrollY;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new ObservableWebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new FooterWebViewClient(this));
        webView.setOnScrollChangedCallback(new WebViewScrollLogger(this));
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ShopneyProgressBar(inflater.getContext());
        // Added after the web view, so it is drawn over it; it is visible from the start and
        // nothing in this class hides it.
        root.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        String url = getArguments() != null ? getArguments().getString("url") : null;
        // Without a url nothing is loaded: the web view stays blank and the loading view stays up.
        if (url != null) {
            webView.loadUrl(url);
        }
        return root;
    }
}
