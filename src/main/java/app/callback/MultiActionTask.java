/*
 * Runnable with two behaviours picked by kind: kind 0 finishes a type-2 collection page load, and
 * any other kind handles a shipping request result. The fields are loosely typed. For kind 0, data
 * and adapter hold a List and an AllCollectionsType2Adapter; otherwise they hold Object arrays of
 * request arguments and results. A wrong pairing fails with ClassCastException in run. Callers
 * post it to the main thread.
 */
package app.callback;

import android.view.View;
import android.widget.RelativeLayout;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.AllCollectionsType2Adapter;
import com.belrito.base.fragment.AllCollectionType2Fragment;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.fragment.CommonShippingFragment;

import java.util.List;
import java.util.Objects;

import app.analytics.UserSession;
import app.errors.ShippingErrorTask;
import app.loading.ListLoadingView;
import app.view.ApiModels;

public final class MultiActionTask implements Runnable {
    public final Object fragment;
    public final boolean flag;
    public final Object data;
    public final Object adapter;
    /**
     * 0 for the collection update; any other value for the shipping result.
     */
    public final int kind;

    public MultiActionTask(BaseFragment fragment, boolean flag, Object data, Object adapter, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.flag = flag;
        this.data = data;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AllCollectionType2Fragment collectionType2Fragment = (AllCollectionType2Fragment) fragment;
                boolean flag = this.flag;
                List collectionList = (List) data;
                AllCollectionsType2Adapter adapter = (AllCollectionsType2Adapter) this.adapter;
                // Hiding the loading layout lets CollectionType2ScrollListener request the next
                // page again.
                RelativeLayout relativeLayout = collectionType2Fragment.loadingLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                }
                // The placeholder is hidden only when the first page (currentPage 0) arrives.
                if (collectionType2Fragment.currentPage == 0 && collectionType2Fragment.placeholderView != null) {
                    ((ListLoadingView) collectionType2Fragment.placeholderView).hide();
                }
                if (flag) {
                    UserSession.saveCollections(com.google.gson.internal.u_2.c(collectionList));
                    // Unlike the type-1 task, the type-2 adapter is updated from pageData and
                    // currentPage without a page cursor.
                    adapter.update(collectionType2Fragment.pageData, collectionType2Fragment.currentPage);
                }
                return;
            }
            default: {
                CommonShippingFragment shippingFragment = (CommonShippingFragment) this.fragment;
                boolean flag = this.flag;
                Object[] args = (Object[]) this.data;
                Object[] results = (Object[]) this.adapter;
                int ignored = CommonShippingFragment.sharedState;
                Objects.requireNonNull(shippingFragment);
                if (flag) {
                    // On success args[0] becomes the application-wide request config, then the
                    // shipping screen is closed through the activity's back handling.
                    BelritoApplication.instance.requestConfig = (ApiModels.RequestConfig) args[0];
                    shippingFragment.activity.onBackPressed();
                } else {
                    // On failure ShippingErrorTask kind 2 receives the results array, and only
                    // while the fragment is attached.
                    if (shippingFragment.getActivity() != null) {
                        shippingFragment.getActivity().runOnUiThread(new ShippingErrorTask(shippingFragment, results, 2));
                    }
                }
            }
        }
    }
}
