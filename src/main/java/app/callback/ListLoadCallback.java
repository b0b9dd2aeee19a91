/*
 * BooleanListener that starts a filtered product search for a list fragment once an earlier step
 * succeeds. It looks up the fragment's menu item in the default Realm and builds a search URL from
 * the item id, filter query, page number and sort order. It then shows the loading view and sends
 * the request, and FilterResultCallback receives the response together with the view and flag.
 */
package app.callback;

import android.view.View;

import com.belrito.base.fragment.BaseListFragment;

import app.analytics.BooleanListener;
import app.analytics.ModelQueries;
import app.model.ProductItem;
import app.shopify.SearchApi;

public final class ListLoadCallback implements BooleanListener {
    public final BaseListFragment fragment;
    public final View view;
    public final boolean flag;

    @Override
    public final void onComplete(boolean success) {
        BaseListFragment fragment1 = this.fragment;
        View view1 = this.view;
        boolean flag1 = this.flag;
        String str = BaseListFragment.TAG;
        fragment1.getClass();
        // On failure nothing runs, and the loading view keeps its current visibility.
        if (success) {
            // The view is hidden first and shown again only when an item is found, so a missing
            // item leaves it hidden.
            view1.setVisibility(View.GONE);
            ProductItem productItem = ModelQueries.findProductItem(io.realm.Realm.getDefaultInstance(), fragment1.menuId);
            // A null result means no stored item matches menuId, and no request is sent.
            if (productItem != null) {
                String searchUrl = SearchApi.buildUrl(productItem.getId(), fragment1.filterQuery,
                        fragment1.pageNumber, fragment1.sortOrder);
                view1.setVisibility(View.VISIBLE);
                SearchApi.request(searchUrl, new FilterResultCallback(fragment1, view1, flag1));
            }
        }
    }

    public ListLoadCallback(BaseListFragment fragment, View view, boolean flag) {
        this.fragment = fragment;
        this.view = view;
        this.flag = flag;
    }
}
