/*
 * Builds the list in code: a RecyclerView filling a frame, with an empty-state text centred over
 * it and hidden at first. onCreateView reads the blog id and calls loadArticles, which sends a
 * query built from the id and nextCursor through the application's graph client. The reply is
 * handed to BlogArticlesLoader together with a BlogLoadCallback that holds this fragment, whose
 * public fields keep the list's state between pages. BlogAdapter reads the articles list directly,
 * so every change to that list has to be followed by a notify on the adapter.
 */
package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.view.BelritoTextView;

import app.analytics.AppUtils;
import app.callback.BlogLoadCallback;
import app.model.BlogArticle;
import app.shopify.BlogArticlesLoader;
import app.shopify.BlogQueryBuilder;
import app.view.ApiModels;
import graphcall.RealGraphCall;
import io.realm.RealmList;
import kotlin.Unit;

/**
 * The articles of a blog (arguments "blogId" and "blogName"), newest first, loaded from the shop
 * ten at a time as the list is scrolled to its end; a tap opens the article.
 */
public class CommonBlogFragment extends BaseFragment {
    public String blogId;
    /**
     * The one list the adapter reads; it is final, so the adapter and the callbacks always see the
     * same instance and its contents change in place.
     */
    public final RealmList<BlogArticle> articles = new RealmList<>();
    /** The cursor after which the next page of articles starts; null for the first page. */
    public String nextCursor;
    public boolean hasNextPage;
    /**
     * Set to true before each request is sent.
     */
    public boolean isLoading;
    /** Whether the list is loaded again from the start (all rows change). */
    public boolean isRefreshing;
    public RecyclerView recyclerView;
    public View emptyView;
    public BlogAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        blogId = getArguments() != null ? getArguments().getString("blogId") : null;
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter exists before anything is loaded and shows nothing until articles are in the
        // list.
        adapter = new BlogAdapter();
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BelritoTextView empty = new BelritoTextView(inflater.getContext());
        empty.setText(R.string.blog_no_articles);
        empty.setVisibility(View.GONE);
        emptyView = empty;
        // Added after the list, so it is drawn on top of it, in the centre.
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadArticles();
        return root;
    }

    /** Loads the next page of the blog's articles (the first page when no cursor is kept). */
    public void loadArticles() {
        // Without a blog id no request is made: the empty text is shown and isLoading keeps its
        // value.
        if (blogId == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        isLoading = true;
        // A null nextCursor asks for the first page; any other value asks for the page after that
        // cursor.
        ApiModels.RequestContext query = ApiModels.query(AppUtils.getContextDirectives(), new BlogQueryBuilder(blogId, nextCursor));
        BlogLoadCallback callback = new BlogLoadCallback(this);
        ((RealGraphCall<?>) BelritoApplication.instance.getGraphClient().queryGraph(query)).enqueue(event -> {
            // The reply event, the callback and the same query object are handed to
            // BlogArticlesLoader together.
            new BlogArticlesLoader(event, callback, query).run();
            return Unit.INSTANCE;
        });
    }

    /** One row for each article, its title; a tap opens the article. */
    public class BlogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BelritoTextView title = new BelritoTextView(parent.getContext());
            int padding = AppUtils.dpToPx(parent.getContext(), 12);
            title.setPadding(padding, padding, padding, padding);
            // The subclass is anonymous because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(title) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The position indexes articles directly, so the adapter's count and the list always
            // have to change together.
            BlogArticle article = articles.get(position);
            ((BelritoTextView) holder.itemView).setText(article.title);
            // A new listener is set on every bind, replacing the one for the row's previous
            // article, so a recycled row opens the article it now shows.
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), BlogArticleDetailActivity.class);
                intent.putExtra("articleId", article.articleId);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }
    }
}
