/*
 * Shows one shop page in a web view under a row of four buttons: back, forward, share and open.
 * onCreateView reads the page's global id from the "url" argument. When a page with that id is
 * already stored, a TaskRunnable of kind 2 shows it at once. Otherwise loadPage fetches the page
 * over GraphQL, shows the progress bar while it waits, and then runs the same TaskRunnable on the
 * main thread. With no id nothing is loaded and the web view stays blank.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;
import com.belrito.R;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.callbacks.ClickActionListener2;
import app.callbacks.NavigationClickListener2;
import app.callbacks.NavigationClickListener4;
import app.callbacks.ShareClickListener2;
import app.drm.TaskRunnable;
import app.graphql.GraphQlUtil;
import app.model.MessageThread;
import app.shopify.PageLoadHandler;
import app.view.ApiModels;
import graphcall.RealGraphCall;

/**
 * A page of the shop, shown in a web view at its address (the share and forward buttons read its
 * URL). Its caller names the page by its global id in the "url" argument (a page menu entry's
 * link); a page not stored yet is asked for (PageLoadHandler answers) and stored first.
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
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(inflater.getContext());
        // Each button's listener gets this fragment and a kind number, which picks what it does.
        bar.addView(button(inflater, R.string.blog_article_back, new NavigationClickListener4(this, 3)));
        bar.addView(button(inflater, R.string.page_forward, new NavigationClickListener2(this, 2)));
        bar.addView(button(inflater, R.string.page_share, new ShareClickListener2(this, 3)));
        bar.addView(button(inflater, R.string.blog_article_open, new ClickActionListener2(this, 4)));
        root.addView(bar);
        loadingView = new ProgressBar(inflater.getContext());
        // Hidden until loadPage shows it for a fetch.
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView);
        webView = new WebView(inflater.getContext());
        // With a WebViewClient set, links that are tapped open inside this web view instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // A height of 0 with weight 1 gives the web view all the height left under the button row
        // and the progress bar.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // A missing argument bundle or "url" value gives null, which TextUtils.isEmpty treats like
        // an empty id.
        String pageId = getArguments() != null ? getArguments().getString("url") : null;
        if (!TextUtils.isEmpty(pageId)) {
            // A stored page is shown without a network call; only an unknown id is fetched.
            if (UserSession.findPageByUniqueId(pageId) != null) {
                new TaskRunnable(this, pageId, 2).run();
            } else {
                loadPage(pageId);
            }
        }
        return root;
    }

    /** Asks the shop for the page; once it is stored, it shows. */
    private void loadPage(String pageId) {
        isLoading = true;
        loadingView.setVisibility(View.VISIBLE);
        // Builds the query page(id:"<pageId>"){id,handle,title,body,onlineStoreUrl};
        // appendQuotedString writes the id as a quoted string, not as raw text.
        ApiModels.RequestContext query = ApiModels.query(AppUtils.getContextDirectives(), root -> {
            root.startField("page");
            root.builder.append("(id:");
            GraphQlUtil.appendQuotedString(root.builder, pageId);
            root.builder.append("){id,handle,title,body,onlineStoreUrl}");
        });
        ((RealGraphCall<?>) BelritoApplication.instance.getGraphClient().queryGraph(query)).enqueue(new PageLoadHandler((success, result) -> {
            // If the fragment is no longer attached when the answer comes, nothing further runs.
            if (getActivity() != null) {
                // The views are touched, so the work is moved to the main thread.
                getActivity().runOnUiThread(() -> {
                    isLoading = false;
                    loadingView.setVisibility(View.GONE);
                    // The same display step runs after a fetch, whether it succeeded or failed, as
                    // for a page that was already stored.
                    new TaskRunnable(this, pageId, 2).run();
                });
            }
        }));
    }

    private Button button(LayoutInflater inflater, int text, View.OnClickListener listener) {
        Button button = new Button(inflater.getContext());
        button.setText(text);
        // no wider than its word, so that the row's four buttons fit a narrow screen on one line each
        button.setMinWidth(0);
        // setMinWidth sets the TextView's own minimum and setMinimumWidth the View's; both must be
        // 0 for the button to shrink to its text.
        button.setMinimumWidth(0);
        button.setOnClickListener(listener);
        return button;
    }
}
