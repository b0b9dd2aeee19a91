/*
 * Builds an article screen in code: a button bar, an image, the title and author texts, and a
 * WebView that fills the rest. It then fills them from the BlogArticle stored in the default Realm
 * under the "articleId" extra. When no such article is found and a "url" extra is present, the
 * WebView loads that address instead. With neither, the views stay empty.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrito.R;
import com.belrito.base.view.BelritoTextView;
import com.bumptech.glide.Glide;

import app.callbacks.ClickActionListener2;
import app.callbacks.NavigationClickListener3;
import app.callbacks.ShareClickListener2;
import app.model.BlogArticle;
import io.realm.Realm;
import io.realm.RealmQuery;

/**
 * One article of the blog: the stored article of the "articleId" extra (the blog list stores each
 * page it shows) with its image, title, author and body; its buttons go back, open the article on
 * the shop's site and open the basket. A "url" extra (a blog link of the site) is shown as that page.
 */
public class BlogArticleDetailActivity extends BelritoBaseActivity {

    public BlogArticle article;
    public BelritoTextView titleView;
    public BelritoTextView authorView;
    public ImageView imageView;
    public WebView bodyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        // Each listener receives this activity and kind 0, and what a click does is decided inside
        // the listener classes.
        bar.addView(button(R.string.blog_article_back, new NavigationClickListener3(this, 0)));
        bar.addView(button(R.string.blog_article_open, new ShareClickListener2(this, 0)));
        bar.addView(button(R.string.blog_article_basket, new ClickActionListener2(this, 0)));
        root.addView(bar);
        imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        // adjustViewBounds with full width and wrap_content height keeps the image's aspect ratio.
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = new BelritoTextView(this);
        authorView = new BelritoTextView(this);
        root.addView(titleView);
        root.addView(authorView);
        bodyView = new WebView(this);
        // Zero height with weight 1 gives the body all the height the views above leave.
        root.addView(bodyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        String articleId = getIntent().getStringExtra("articleId");
        // A missing extra skips the query. findFirst returns null when no article has the id,
        // which sends control to the url branch.
        article = articleId == null ? null : (BlogArticle) new RealmQuery(Realm.getDefaultInstance(), BlogArticle.class)
                .equalTo("articleId", articleId).findFirst();
        if (article != null) {
            setTitle(article.getTitle());
            titleView.setText(article.getTitle());
            authorView.setText(article.a3());
            // The image loads only when the value is non-empty; otherwise the image view stays
            // blank.
            if (article.D() != null && !TextUtils.isEmpty(article.D().getUrl())) {
                Glide.with(this).load(article.D().getUrl()).into(imageView);
            }
            // Whatever S() returns is the base URL against which relative links in the HTML
            // resolve. A null J() loads an empty page.
            bodyView.loadDataWithBaseURL(article.S(), article.J() == null ? "" : article.J(), "text/html", "UTF-8", null);
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            bodyView.loadUrl(getIntent().getStringExtra("url"));
        }
    }

    /**
     * Overloads the base class's static button helper without a Context argument, and makes a
     * Button rather than a padded TextView.
     */
    private Button button(int text, android.view.View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
