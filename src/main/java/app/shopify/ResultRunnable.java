/*
 * Runs one of two deferred UI tasks, chosen by kind, over five untyped arguments whose meaning
 * depends on that kind. Kind 0 either opens a deferred deep link once or applies the initial data
 * and theme config to the AppSession. Any other kind delivers a page of category products to a
 * Theme1CategoryFragment, updating its filter list, loading views, adapter items and paging state.
 * Callers must pass the arguments in the order each branch casts them, or run throws
 * ClassCastException.
 */
package app.shopify;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.belrito.BelritoApplication;
import com.belrito.base.adapter.BaseListAdapter;
import com.belrito.base.view.BelritoTextView;
import com.belrito.theme1.adapter.Theme1ItemListAdapter;
import com.belrito.theme1.fragment.Theme1CategoryFragment;

import app.analytics.SearchResultListener;
import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.deeplink.DeferredDeepLink;
import app.loading.LoadCompletable;
import app.loading.LoadListener;
import app.model.AppSetting;
import app.model.ConfigRecord;
import app.ui.SearchResultHandler;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.ThemeConfigDTO;

import java.util.List;
import java.util.Objects;

public final class ResultRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 for the deep link or config path, and any other value for the
     * category page path.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The arguments map in order to first through fifth; the last parameter is the kind.
     */
    public ResultRunnable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i10) {
        this.kind = i10;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppSession appSession = (AppSession) this.first;
                DeferredDeepLink deepLink = (DeferredDeepLink) this.second;
                InitialDataConfigDto initialDataConfigDto = (InitialDataConfigDto) this.third;
                ThemeConfigDTO themeConfigDTO = (ThemeConfigDTO) this.fourth;
                ConfigRecord configRecord = (ConfigRecord) this.fifth;
                Objects.requireNonNull(appSession);
                // The link is opened only while the fb_deffered_deeplink preference is still false
                // and a target URI exists; the flag is then set so later runs apply the config
                // instead.
                if (!BelritoApplication.instance.preferences.getBoolean("fb_deffered_deeplink", false) && deepLink != null && deepLink.targetUri != null) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(deepLink.targetUri);
                        // A failure to start the activity is swallowed, but the flag below is
                        // still set, so the link is never tried again.
                        AppSession.appContext.startActivity(intent);
                    } catch (Exception unused) {
                    }
                    BelritoApplication.instance.preferences.edit().putBoolean("fb_deffered_deeplink", true).apply();
                    // Returning here means the initial config is not applied on this run.
                    return;
                }
                appSession.applyInitialConfig(initialDataConfigDto, themeConfigDTO, configRecord);
                return;
            default:
                Theme1CategoryFragment theme1CategoryFragment = (Theme1CategoryFragment) this.first;
                List list = (List) this.second;
                List list2 = (List) this.third;
                Boolean bool = (Boolean) this.fourth;
                String str = (String) this.fifth;
                int i10 = Theme1CategoryFragment.defaultIndex;
                Objects.requireNonNull(theme1CategoryFragment);
                try {
                    // The filter list is stored only when Shopify filtering is enabled, and the
                    // button is redrawn only if it exists.
                    if (AppSetting.isShopifyFilterEnabled()) {
                        theme1CategoryFragment.filterList = list;
                        BelritoTextView belritoTextView = theme1CategoryFragment.filterButton;
                        if (belritoTextView != null) {
                            theme1CategoryFragment.refreshFilterButton(belritoTextView);
                        }
                    }
                    theme1CategoryFragment.progressBar.setVisibility(View.GONE);
                    // A null list means no page was returned; an empty list instead shows the
                    // no-product view below.
                    if (list2 != null) {
                        theme1CategoryFragment.hasMore = bool;
                        BaseListAdapter listAdapter = theme1CategoryFragment.adapter;
                        // First-page setup runs only while the adapter holds no items: it ends the
                        // skeleton, shows the list and checks for an empty result. Later pages
                        // only append.
                        if (listAdapter != null && ((Theme1ItemListAdapter) listAdapter).items.isEmpty()) {
                            LoadListener loadListener = theme1CategoryFragment.skeletonLoader;
                            if (loadListener != null) {
                                ((LoadCompletable) loadListener).complete();
                            }
                            LinearLayout linearLayout = theme1CategoryFragment.rootLayout;
                            if (linearLayout != null) {
                                linearLayout.setVisibility(View.VISIBLE);
                            }
                            // An empty first page hides the list, shows the no-product layout and
                            // returns before the quick sort listener is notified.
                            if (list2.size() < 1) {
                                LinearLayout linearLayout2 = theme1CategoryFragment.rootLayout;
                                if (linearLayout2 != null) {
                                    linearLayout2.setVisibility(View.GONE);
                                }
                                theme1CategoryFragment.noProductLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                            theme1CategoryFragment.noProductLayout.setVisibility(View.GONE);
                            // Quick sort is shown only when AppUtils.containsCode rejects the
                            // category code, the view exists and the stored config enables it.
                            if (!AppUtils.containsCode(theme1CategoryFragment.categoryCode) && theme1CategoryFragment.quickSortView != null && UserSession.getConfig(io.realm.Realm.getDefaultInstance()).isQuickSortEnabled()) {
                                theme1CategoryFragment.quickSortView.setVisibility(View.VISIBLE);
                            }
                        }
                        ((Theme1ItemListAdapter) theme1CategoryFragment.adapter).addItems(list2);
                        theme1CategoryFragment.nextPage = str;
                        // The next page token is also kept as a page number when it is all digits,
                        // for example "3" gives pageNumber 3. An empty token, as on a last page,
                        // is no page number.
                        if (!TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str)) {
                            theme1CategoryFragment.pageNumber = Integer.parseInt(theme1CategoryFragment.nextPage);
                        }
                        theme1CategoryFragment.adapter.notifyDataSetChanged();
                    } else {
                        theme1CategoryFragment.progressBar.setVisibility(View.GONE);
                        // With no list, the no-product view appears only when nextPage is null; a
                        // token from an earlier page keeps the products already shown.
                        if (theme1CategoryFragment.nextPage == null) {
                            theme1CategoryFragment.noProductLayout.setVisibility(View.VISIBLE);
                            LoadListener loadListener2 = theme1CategoryFragment.skeletonLoader;
                            if (loadListener2 != null) {
                                ((LoadCompletable) loadListener2).complete();
                            }
                        }
                    }
                    // The quick sort listener is told results loaded on every path that reaches
                    // here, including the null-list path.
                    SearchResultListener resultListener = theme1CategoryFragment.quickSortListener;
                    if (resultListener != null) {
                        ((SearchResultHandler) resultListener).onResultsLoaded(true);
                    }
                    return;
                } catch (Exception e10) {
                    // Any exception, such as a null progress bar or no-product layout, is only
                    // logged under searchException, and the fragment stays as it was at the throw.
                    Log.d("searchException", e10.getLocalizedMessage());
                    return;
                }
        }
    }
}
