package com.belrito.base.activity;

import app.model.BlogArticle;

/** One article of the blog. */
public class BlogArticleDetailActivity extends BelritoBaseActivity {

    public BlogArticle article;
}
