/*
 * Builds its view in code. A web view fills a frame, a hidden video container lies over it for
 * full-screen playback, and a navigation bar sits at the bottom, starting gone. Scroll changes go
 * through MultiCallback and full-screen changes through FullscreenCallback, both holding this
 * fragment, so the public fields are state those callbacks read and change. showNavigationLayout
 * brings the bar back after it has been hidden.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.view.ObservableWebView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.analytics.FullscreenController;
import app.callback.FullscreenCallback;
import app.callback3.MultiCallback;

/**
 * A web address of the shop's menu (argument "url"), shown in a web view; the forward button
 * reads its history.
 */
public class CommonUrlFragment extends BaseFragment {
    public WebView webView;
    /**
     * The navigation bar under the page (back and forward); the callbacks that end its hiding
     * name it loadingView too.
     */
    public LinearLayout navigationLayout;
    /**
     * Assigned the same object as navigationLayout in onCreateView, not a separate view.
     */
    public View loadingView;
    /** Whether the bar is being hidden (scrolling down), or loading (as the other callbacks name it). */
    public boolean isHiding;
    public boolean isLoading;
    /** How long the bar takes to slide in or out, in milliseconds. */
    public long animationDuration = 300L;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ObservableWebView pageView = new ObservableWebView(inflater.getContext());
        pageView.setOnScrollChangedCallback(new MultiCallback(this));
        webView = pageView;
        // A plain WebViewClient keeps followed links loading inside this view instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A page's video plays full screen in this container, over the page.
        FrameLayout videoContainer = new FrameLayout(inflater.getContext());
        videoContainer.setVisibility(View.GONE);
        root.addView(videoContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        navigationLayout = new LinearLayout(inflater.getContext());
        navigationLayout.setOrientation(LinearLayout.HORIZONTAL);
        ImageButton backButton = new ImageButton(inflater.getContext());
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        backButton.setOnClickListener(view -> {
            // Does nothing on the first page of the history.
            if (webView.canGoBack()) webView.goBack();
        });
        navigationLayout.addView(backButton);
        ImageButton forwardButton = new ImageButton(inflater.getContext());
        forwardButton.setImageResource(android.R.drawable.ic_media_next);
        forwardButton.setOnClickListener(new app.callbacks.ReviewClickListener2(this, 1));
        navigationLayout.addView(forwardButton);
        navigationLayout.setVisibility(View.GONE);
        // Gravity.BOTTOM pins the bar to the bottom edge over the page, since a FrameLayout stacks
        // its children.
        root.addView(navigationLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        loadingView = navigationLayout;
        FullscreenController chromeClient = new FullscreenController(webView, videoContainer);
        chromeClient.setCallback(new FullscreenCallback(this));
        webView.setWebChromeClient(chromeClient);
        String url = getArguments() != null ? getArguments().getString("url") : null;
        // A missing or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return root;
    }

    /** Shows the navigation bar again, sliding it in. */
    public void showNavigationLayout() {
        // Cleared before the slide starts, so the flag already reads false during the 300 ms
        // animation.
        isHiding = false;
        // Made visible first, because a view that is GONE shows no animation.
        navigationLayout.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.SlideInUp).duration(animationDuration).playOn(navigationLayout);
    }
}
