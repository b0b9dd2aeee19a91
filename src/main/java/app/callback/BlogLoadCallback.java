/*
 * Receives a page of blog articles for a CommonBlogFragment and applies it to the fragment's list,
 * paging state, empty view and adapter. After every reply, whether it succeeded or not, it
 * installs a fresh BlogScrollListener and clears the fragment's loading flag, so the next page can
 * be requested.
 */
package app.callback;

import android.view.View;

import com.belrito.base.fragment.CommonBlogFragment;

import app.shopify.ResultCallback;
import io.realm.RealmList;

public final class BlogLoadCallback implements ResultCallback {
    public final CommonBlogFragment fragment;

    public BlogLoadCallback(CommonBlogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(boolean success, Object[] results) {
        RealmList articles = new RealmList<>();
        // A failed or empty reply keeps the rows already shown; the empty view appears only when
        // no article has been loaded at all.
        if (!success || results == null || results.length <= 0) {
            if (fragment.articles.size() <= 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            // The result array holds the articles at index 0, the next-page cursor at 1 and the
            // has-next-page flag at 2; a null cursor or flag keeps the fragment's previous value.
            articles = (RealmList) results[0];
            if (results[1] != null) {
                fragment.nextCursor = (String) results[1];
            }
            if (results[2] != null) {
                fragment.hasNextPage = (Boolean) results[2];
            }
            if (articles.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                RealmList currArticles = (RealmList) results[0];
                CommonBlogFragment.BlogAdapter adapter = fragment.adapter;
                fragment.articles.addAll(currArticles);
                if (fragment.isRefreshing) {
                    adapter.notifyDataSetChanged();
                } else {
                    // Only the new rows are announced: with 10 articles already shown and 5
                    // received, the list holds 15 and rows 10 to 14 are inserted.
                    adapter.notifyItemRangeInserted(
                            fragment.articles.size() - currArticles.size(), currArticles.size());
                }
                fragment.isRefreshing = false;
            }
        }
        // One scroll listener asks for the next page: the one of an earlier result is replaced.
        fragment.recyclerView.clearOnScrollListeners();
        fragment.recyclerView.addOnScrollListener(new BlogScrollListener(fragment));
        // This flag is cleared on every outcome, so BlogScrollListener can ask for the next page
        // again.
        fragment.isLoading = false;
    }
}
