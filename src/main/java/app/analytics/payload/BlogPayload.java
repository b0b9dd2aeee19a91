/*
 * Payload for a blog article event that sends the article id, normalized through
 * AppUtils.getArticleId, together with the article title.
 */
package app.analytics.payload;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import app.analytics.AppUtils;

import app.model.BlogArticle;

public class BlogPayload extends BasePayload {
    @SerializedName("blog_id")
    private String blogId;
    @SerializedName("blog_title")
    private String blogTitle;

    public BlogPayload(@Nullable BlogArticle blogArticle) {
        // With a null article both fields stay null, and Gson leaves null fields out of the JSON
        // by default.
        if (blogArticle != null) {
            this.blogId = AppUtils.getArticleId(blogArticle.getArticleId());
            this.blogTitle = blogArticle.getTitle();
        }
    }
}
