/*
 * Shows a two-column product grid whose content and loading path depend on the "from" argument
 * held in listType. Catalog types (all products, category, showcase, all collections) are fetched
 * through AppSession using pageCursor and sortKey. Search results are requested from the hosting
 * activity, recently viewed items come from the application object, and favorites are read from
 * Realm in onResume. onCreateView binds the views, builds the sort panel and either a quick-sort
 * bar or a countdown timer, sets the empty-state texts, starts loading and sends analytics.
 * Picking a sort option syncs the quick-sort buttons and then reapplies the active filter or
 * reloads from the start. EventBus events, delivered only between onStart and onStop, toggle the
 * sort panel, update the search empty state, open a product and trigger a refresh.
 */
package com.belrito.theme1.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.EventTracker
import app.analytics.SearchResultListener as FileUtils
import app.analytics.ItemsCallback
import app.analytics.ResultCallback
import app.analytics.AppUtils as ShopneyUtils
import app.analytics.UserSession
import app.analytics.payload.BasePayload
import app.analytics.payload.CustomerProperties
import app.analytics.payload.KlaviyoTracker
import com.daimajia.androidanimations.library.Techniques as FilterGroup
import app.animation.Transitions
import app.animator.Response2
import app.api.CallbackDispatcher
import app.api.ViewUtils
import com.belrito.R.layout as BaseLayouts
import com.belrito.R.id as ContainerIds
import com.belrito.R.drawable as DrawableRes
import org.greenrobot.eventbus.EventBus as EventHub
import app.callback.FragmentClickListener
import app.callbacks.MultiCallbackHandler
import app.callbacks.MultiClickListener
import app.callbacks.NavClickListener
import app.callbacks.SearchSelectionListener
import app.callbacks.ToolbarActionClickListener
import events.FilterRefreshEvent as ListRefreshEvent
import events.SearchEvent
import app.search.parser.FilterParser
import com.bumptech.glide.Glide as ImageLoader
import app.listeners.NoProductClickListener
import app.listeners.ProductListScrollListener
import app.ui.SearchResultHandler as QuickSortHandler
import app.listeners.SortResultListener
import app.model.AppSetting
import app.model.CatalogItem
import app.model.FontWeight
import app.model.ProductItem
import app.model.SortOption
import app.product.OpenProductEvent
import app.events.CategoryItem
import app.shopify.AppSession
import app.loading.LoadCompletable
import app.loading.LoadListener
import com.belrito.R.layout as LayoutIds
import com.belrito.R.id as R_id
import com.belrito.R.string as R_string
import com.belrito.R.drawable as ThemeDrawables
import com.appsflyer.AppsFlyerLib
import com.google.android.exoplayer2.ui.l0_2
import com.belrito.BelritoApplication
import com.belrito.base.adapter.CommonSortListAdapter
import com.belrito.base.fragment.BaseListFragment
import com.belrito.base.util.FragmentFunction
import com.belrito.base.view.GridSpacingItemDecoration
import com.belrito.base.view.BelritoTextView
import com.belrito.base.view.ShopneyCountdownTimer
import com.belrito.base.view.ShopneyProgressBar
import com.belrito.base.view.ShopneyQuickSortView
import com.belrito.theme1.adapter.Theme1ItemListAdapter
import io.realm.Realm
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@FragmentFunction
open class Theme1CategoryFragment : BaseListFragment() {
    /**
     * Inflated layout; every findViewById in this class goes through it, so it must be set before
     * setupSortList or any view binding runs.
     */
    var rootView: View? = null
    /**
     * Backing list for Theme1ItemListAdapter. It is replaced with a new ArrayList rather than
     * cleared, so an adapter built earlier keeps the list object it was given.
     */
    var productList = ArrayList<ProductItem>()
    /**
     * Value of the "from" argument. It selects the loading path, whether the sort header exists,
     * the empty-state texts and the analytics page type; when it is null, loadProductsByType does
     * nothing.
     */
    var listType: String? = null
    /**
     * Empty-state container. Its visibility is toggled by the recently-viewed path, onResume and
     * the search filter checks.
     */
    @JvmField var noProductLayout: LinearLayout? = null
    var noProductParentLayout: View? = null
    var noProductImage: ImageView? = null
    var noProductTitleTv: BelritoTextView? = null
    var noProductInfoTv: BelritoTextView? = null
    var noProductButton: BelritoTextView? = null
    /**
     * Read from the "menuName" argument. It fills the empty-state message and the analytics
     * category name when categoryId has no Realm entry.
     */
    var menuName: String? = null
    var gridLayoutManager: GridLayoutManager? = null
    var pageOffset = 0
    var pageLimit = 0
    var loadedPageCount = 0
    /**
     * Made visible at the start of each of the three load methods.
     */
    @JvmField var progressBar: ShopneyProgressBar? = null
    /**
     * Skeleton placeholder built over recyclerView with listAdapter, for the catalog and search
     * paths only.
     */
    @JvmField var skeletonLoader: LoadListener? = null
    /**
     * Duration given to all four sort-panel transitions, the two in hideSortPanel and the two in
     * showSortPanel.
     */
    var animationDuration: Int = 750
    var sortByListLayout: LinearLayout? = null
    @JvmField var rootLayout: LinearLayout? = null
    var searchAndSortView: View? = null
    var sortTextView: BelritoTextView? = null
    /**
     * While false, setupSortList takes sortKey from the "sortKey" argument on every call,
     * replacing whatever sortKey held.
     */
    var sortSelectionMade = false
    /**
     * Quick-sort bar, created only for catalog list types. Its three buttons map to sortList
     * indices 0, 3 and 1, in that order.
     */
    @JvmField var quickSortView: ShopneyQuickSortView? = null
    /**
     * Non-null only when the quick-sort bar was attached in onCreateView. The sort-panel callback
     * checks it to decide whether the bar's buttons must be synced.
     */
    @JvmField var quickSortListener: FileUtils? = null


    companion object {
        /**
         * Page index used when a filter is reapplied after a sort change while
         * AppSetting.isSearchaniseEnabled() is true; otherwise that path uses 1.
         */
        const val defaultIndex = 0
    }

    /**
     * Routes loading by listType. FAVORITES has no branch here because onResume fills that list.
     */
    fun loadProductsByType() {
        if (listType != null) {
            // A fresh list each call, so the list object passed to an existing adapter is left
            // untouched.
            productList = ArrayList()
            if (listType == "ALL_PRODUCT"
                || listType == "CATEGORY"
                || listType == "SHOWCASE"
                || listType == "ALL_COLLECTION"
            ) {
                // arguments!! throws if the fragment was created without arguments.
                menuId = arguments!!.getString("menuId")
                menuName = arguments!!.getString("menuName")
                recyclerView?.let {
                    // The skeleton wraps listAdapter, so the adapter must already exist;
                    // onCreateView and resetAndReload both create it before calling this method.
                    skeletonLoader = LoadCompletable
                        .Builder(it)
                        .adapter(listAdapter)
                        .layout(LayoutIds.item_skeleton_news)
                        .build()
                }
                // A non-empty categoryId goes through the filtered search with filterQuery;
                // otherwise the unscoped product search runs.
                if (!TextUtils.isEmpty(categoryId)) {
                    loadSearchByQuery()
                } else {
                    loadProductsPage()
                }
            } else if (listType == "SEARCH") {
                recyclerView?.let {
                    skeletonLoader = LoadCompletable
                        .Builder(it)
                        .adapter(listAdapter)
                        .layout(LayoutIds.item_skeleton_news)
                        .build()
                }
                // Search loading is delegated to the hosting activity, which must implement
                // SearchSelectionListener.
                loadSearchResults()
            } else if (listType == "RECENTLY_VIEWED") {
                //Recently viewed
                productList = BelritoApplication.instance.recentlyViewedProducts
                // listAdapter must be a Theme1ItemListAdapter here, or the cast throws
                // ClassCastException.
                val adapter = listAdapter as Theme1ItemListAdapter
                adapter.items = productList
                adapter.notifyDataSetChanged()
                // Shows the empty state when the list has zero items, otherwise hides it.
                if (productList.size < 1) {
                    noProductLayout!!.visibility = View.VISIBLE
                } else {
                    noProductLayout!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Plays the fade on the overlay and the slide-down on the sort list at the same time.
     */
    fun hideSortPanel() {
        val fadeOut = Transitions.with(FilterGroup.FadeOut)
        fadeOut.duration = animationDuration
        fadeOut.withListener(object : Response2.AnimationListener {
            override fun onAnimationStart(transition: Response2) {}
            override fun onAnimationEnd(transition: Response2) {
                // The view is set to GONE only when the animation ends, so it stays drawn while it
                // fades. A cancelled animation leaves it VISIBLE.
                searchAndSortView!!.visibility = View.GONE
            }

            override fun onAnimationCancel(transition: Response2) {}
        })
        fadeOut.playOn(searchAndSortView)
        val slideOut = Transitions.with(FilterGroup.SlideOutDown)
        slideOut.duration = animationDuration
        slideOut.withListener(object : Response2.AnimationListener {
            override fun onAnimationStart(transition: Response2) {}
            override fun onAnimationEnd(transition: Response2) {
                sortByListLayout!!.visibility = View.GONE
            }

            override fun onAnimationCancel(transition: Response2) {}
        })
        // The slide runs on sortByListLayout, the same view that SearchEvent checks to decide
        // between showing and hiding the panel.
        slideOut.playOn(sortByListLayout)
    }

    /**
     * Builds the sort panel for catalog types. It dereferences sortTextView, which onCreateView
     * binds only for those same types.
     */
    fun setupSortList() {
        // These types get no sort panel here; SEARCH builds one lazily in the SearchEvent handler
        // instead.
        if (listType != null && (listType == "SEARCH" || listType == "RECENTLY_VIEWED" || listType == "FAVORITES")) return

        sortByListLayout = rootView!!.findViewById(R_id.sortByListLy)
        searchAndSortView = rootView!!.findViewById(R_id.search_and_sort_alpha_view)

        // Take the sort passed in the arguments unless one was already chosen
        if (!sortSelectionMade) {
            sortKey = arguments!!.getSerializable("sortKey") as SortOption?
        }

        // ALL_PRODUCT passes true as the first flag to getSortOptions; every other type passes
        // false, false.
        val sortList = if (listType == "ALL_PRODUCT")
            getSortOptions(true, false)
        else
            getSortOptions(false, false)

        // Ensure there’s always a valid default sort
        if (sortKey == null) {
            // sortList[0] throws if getSortOptions returns an empty list.
            sortKey = sortList[0]
        }

        // Setup adapter
        sortListAdapter = CommonSortListAdapter(hostContext(), listType, sortKey, sortList, object : ResultCallback {
            override fun onResult(result: SortOption) {

                quickSortListener?.let { listener ->
                    val view = (listener as QuickSortHandler).fragment.quickSortView!!
                    // Maps the chosen label to a bar button using the same indices as
                    // onCreateView: index 0 to the first button, 3 to the second and 1 to the
                    // third. For example, picking the option at index 2 matches no button, so
                    // every button is reset. view.sortList needs at least four entries.
                    var clickedButton: View? = when (result.label) {
                        (view.sortList[0] as SortOption).label -> view.firstSortButton
                        (view.sortList[3] as SortOption).label -> view.secondSortButton
                        (view.sortList[1] as SortOption).label -> view.thirdSortButton
                        else -> null
                    }

                    // A matching button gets its colored background and every other button gets
                    // the neutral one.
                    if (clickedButton != null) {
                        view.quickSortListener?.let { (it as QuickSortHandler).notifySortChanged(false) }

                        // Reset all buttons and set the clicked one active
                        for ((_, btn) in view.sortButtons.withIndex()) {
                            if (btn.id == clickedButton.id) {
                                // Skip resetting if this is already the selected one
                                if (view.selectedSortButton?.id == btn.id) continue

                                // Set new background based on clicked button
                                when (clickedButton.id) {
                                    // Each button keeps a fixed color: orange for the first, red
                                    // for the second and blue for the third, the same orange that
                                    // onCreateView gives the preselected first button.
                                    view.firstSortButton.id -> btn.background =
                                        ContextCompat.getDrawable(view.context, DrawableRes.rounded_quick_sort_bg2_orange)
                                    view.secondSortButton.id -> btn.background =
                                        ContextCompat.getDrawable(view.context, DrawableRes.rounded_quick_sort_bg2_red)
                                    view.thirdSortButton.id -> btn.background =
                                        ContextCompat.getDrawable(view.context, DrawableRes.rounded_quick_sort_bg2_blue)
                                }

                                // Save as selected
                                view.selectedSortButton = clickedButton
                            } else {
                                // Reset unselected buttons
                                btn.background =
                                    ContextCompat.getDrawable(view.context, DrawableRes.rounded_quick_sort_bg1)
                            }
                        }
                    } else {
                        // Reset all when no clickedButton found
                        for ((_, btn) in view.sortButtons.withIndex()) {
                            // With no matching button, all buttons go neutral and no bar selection
                            // remains.
                            btn.background =
                                ContextCompat.getDrawable(view.context, DrawableRes.rounded_quick_sort_bg1)
                            view.selectedSortButton = null
                        }
                    }

                    // Notify listener
                    (quickSortListener as QuickSortHandler).notifySortChanged(false)
                }
                // sortKey is updated only after the bar sync, and both reload paths below read it.
                sortKey = result
                // With an active filter, the filter is reapplied from its first page, 0 when
                // AppSetting.isSearchaniseEnabled() is true and 1 otherwise. Without one,
                // resetAndReload clears paging and refetches.
                if(isFilterApplied()) {
                    if (AppSetting.isSearchaniseEnabled()) {
                        pageIndex =  defaultIndex
                    }else {
                        pageIndex = 1
                    }
                    applyFilter(progressBar, true, sortKey, quickSortListener)
                }else {
                    resetAndReload()
                }
                // The panel closes after every selection, whichever reload path ran.
                hideSortPanel()
            }
        })

        // Setup RecyclerView
        val sortRecyclerView = rootView!!.findViewById<RecyclerView>(R_id.sortRv)
        // Sort options are listed vertically in sortRv.
        sortRecyclerView.layoutManager = LinearLayoutManager(hostContext())
        sortRecyclerView.adapter = sortListAdapter

        // Click listener
        sortByListLayout!!.setOnClickListener(NavClickListener(this, 3))
        sortTextView!!.setOnClickListener(MultiClickListener(this, 3))
    }

    /**
     * Fetches a page of the unscoped product list with the current pageCursor and sortKey.
     * resetAndReload clears pageCursor before calling here, so that request starts from a null
     * cursor.
     */
    fun loadProductsPage() {
        progressBar!!.visibility = View.VISIBLE
        AppSession.searchProducts(
            hostContext() as Activity?, pageCursor, sortKey,
            createLoadListener(), null
        )
    }

    /**
     * Like loadProductsPage, but scoped to categoryId and narrowed by filterQuery.
     */
    fun loadSearchByQuery() {
        progressBar!!.visibility = View.VISIBLE
        AppSession.searchWithFilters(
            hostContext() as Activity?, pageCursor, categoryId,
            createLoadListener(), sortKey, null, filterQuery
        )
    }

    /**
     * Open so that a subclass can supply its own results callback. Each call builds a new handler
     * bound to this fragment.
     */
    open fun createLoadListener(): ItemsCallback {
        return MultiCallbackHandler(this, 3)
    }

    /**
     * Starts over: creates a new adapter, clears pageCursor and sets pageIndex to 0, then runs the
     * type-specific load again.
     */
    fun resetAndReload() {
        listAdapter = Theme1ItemListAdapter(hostContext(), productList, listType)
        pageCursor = null
        pageIndex = 0
        loadProductsByType()
    }

    /**
     * Hands the current pageIndex, pageCursor and sortKey to the activity.
     */
    fun loadSearchResults() {
        progressBar!!.visibility = View.VISIBLE
        // A null activity makes the cast yield null and the !! below throw; an activity that
        // doesn't implement SearchSelectionListener makes the cast throw.
        val searchSelectionListener = activity as SearchSelectionListener?
        searchSelectionListener!!.onSelected(
            pageIndex, pageCursor, sortKey,
            createLoadListener()
        )
    }

    /**
     * Makes both views VISIBLE before their animations start so that the fade-in and slide-up are
     * drawn, the reverse order of hideSortPanel.
     */
    fun showSortPanel() {
        searchAndSortView!!.visibility = View.VISIBLE
        val fadeIn = Transitions.with(FilterGroup.FadeIn)
        fadeIn.duration = animationDuration
        fadeIn.playOn(searchAndSortView)
        sortByListLayout!!.visibility = View.VISIBLE
        val slideIn = Transitions.with(FilterGroup.SlideInUp)
        slideIn.duration = animationDuration
        slideIn.playOn(sortByListLayout)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // listType is read right after inflation because almost every later step branches on it.
        rootView = inflater.inflate(LayoutIds.fragment_category_theme1, container, false)
        listType = arguments!!.getString("from")

        if (!TextUtils.isEmpty(listType) && "RECENTLY_VIEWED" == listType) {
            EventTracker.getInstance()
            if (AppSetting.isKlaviyoEnabled()) {
                // If building the event throws, null is passed on to buildTrackUrl.
                val recentlyViewedEvent = try {
                    val event = KlaviyoTracker.createEvent("Recently-Viewed Viewed")
                    event.put("properties", KlaviyoTracker.toJsonObject(BasePayload()))
                    event.put("customer_properties", KlaviyoTracker.toJsonObject(CustomerProperties()))
                    event
                } catch (e: Exception) {
                    null
                }
                KlaviyoTracker.sendRequest(KlaviyoTracker.buildTrackUrl(recentlyViewedEvent))
            }
        }
        recyclerView = rootView!!.findViewById(R_id.recyclerView)
        // && binds tighter than ||, so this branch runs when listType is null or is none of
        // SEARCH, FAVORITES and RECENTLY_VIEWED, which means catalog screens get the sort, search
        // and filter header.
        if (listType == null || listType != "SEARCH" && listType != "FAVORITES" && listType != "RECENTLY_VIEWED") {
            recyclerView!!.requestLayout()
            rootLayout = rootView!!.findViewById(R_id.rootLy)
            sortTextView = rootView!!.findViewById(R_id.sortTv)
            val searchText: BelritoTextView = rootView!!.findViewById(R_id.searchTv)
            sortTextView!!.applyFont(hostContext(), ShopneyUtils.getFont(
                hostContext(), FontWeight.MEDIUM.toString()))
            searchText.applyFont(hostContext(), ShopneyUtils.getFont(
                hostContext(), FontWeight.MEDIUM.toString()))
            searchText.setOnClickListener(l0_2(this, 5))
            // The header row starts hidden.
            rootLayout!!.visibility = View.GONE
            filterTextView = rootView!!.findViewById(R_id.filterTv)
            androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, hostContext(), filterTextView, hostContext())
            setupFilterView(filterTextView)

            // The same options that setupSortList builds, so the bar's indices and the panel's
            // labels line up.
            val sortList = if (listType == "ALL_PRODUCT")
                getSortOptions(true, false)
            else
                getSortOptions(false, false)
            // The bar's labels come from indices 0, 3 and 1, which needs at least four options.
            // The first button starts selected with the orange background.
            quickSortView = ShopneyQuickSortView(hostContext())
            quickSortView!!.sortList = sortList
            quickSortView!!.firstSortText.text = sortList[0].label
            quickSortView!!.secondSortText.text = sortList[3].label
            quickSortView!!.thirdSortText.text = sortList[1].label
            quickSortView!!.selectedSortButton = quickSortView!!.firstSortButton
            quickSortView!!.firstSortButton.background = ContextCompat.getDrawable(quickSortView!!.context, DrawableRes.rounded_quick_sort_bg2_orange)
            // A category that has a countdown entry gets a timer in place of the quick-sort bar.
            if (ShopneyUtils.containsCode(categoryId)) {
                var countdownListener: CallbackDispatcher? = null
                val timerLayoutView = (hostContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(BaseLayouts.countdown_category_layout, null)
                val countdownView: ShopneyCountdownTimer = timerLayoutView.findViewById(ContainerIds.countdownTimer)
                // The timer starts only when its entry has an expire date. countdownListener stays
                // null unless hideTimerWhenFinished is true, and in that case the divider is
                // hidden as well.
                countdownView.setType(2)
                if (ShopneyUtils.findByCode(BelritoApplication.instance.countdownTimers, categoryId).timerExpireDate != null) {
                    if (ShopneyUtils.findByCode(BelritoApplication.instance.countdownTimers, categoryId).hideTimerWhenFinished != null) {
                        if (ShopneyUtils.findByCode(BelritoApplication.instance.countdownTimers, categoryId).hideTimerWhenFinished) {
                            countdownView.setHideWhenFinished(ShopneyUtils.findByCode(BelritoApplication.instance.countdownTimers, categoryId).hideTimerWhenFinished)
                            timerLayoutView.findViewById<View>(ContainerIds.countdownTimer_divider).visibility = View.GONE
                            countdownListener = CallbackDispatcher(timerLayoutView)
                        }
                    }
                    countdownView.setTextColor(ShopneyUtils.findByCode(BelritoApplication.instance.countdownTimers, categoryId).numberColor)
                    countdownView.setCountdownTimerListener(countdownListener)
                    countdownView.startCountdown(ShopneyUtils.findByCode(BelritoApplication.instance.countdownTimers, categoryId).timerExpireDate)
                }
                // Integer arithmetic sets the width to two thirds of the screen; for example, a
                // 1080 px wide screen gives 1080 * 2 / 3 = 720 px.
                val timerWidth: Int = ShopneyUtils.getScreenWidth(hostContext()) * 2 / 3
                val timerLayoutParams = countdownView.layoutParams
                timerLayoutParams.width = timerWidth
                countdownView.layoutParams = timerLayoutParams
                rootLayout!!.addView(timerLayoutView)
            } else if (!isFilterApplied()) {
                if (UserSession.findConfig(Realm.getDefaultInstance()).isQuickSortEnabled()) {
                    rootLayout!!.addView(quickSortView)
                    val sortHandler = QuickSortHandler(this)
                    quickSortListener = sortHandler
                    quickSortView!!.setQuickSortListener(sortHandler)
                }
            }
        }
        // Everything from here on runs for every list type.
        menuName = arguments!!.getString("menuName")
        progressBar = rootView!!.findViewById(R_id.progressBar)
        sortByListLayout = rootView!!.findViewById(R_id.sortByListLy)
        val titleView: BelritoTextView = rootView!!.findViewById(R_id.sortListTitleTv)
        androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, context, titleView, context)
        searchAndSortView = rootView!!.findViewById(R_id.search_and_sort_alpha_view)
        productList = ArrayList()
        // A spacing of 0 dp converts to 0 px, so the decoration adds no gaps.
        val itemSpacing: Int = ShopneyUtils.dpToPx(hostContext(), 0)
        // Two columns, with the decoration told the same count of 2.
        gridLayoutManager = GridLayoutManager(hostContext(), 2)
        recyclerView!!.layoutManager = gridLayoutManager
        recyclerView!!.addItemDecoration(GridSpacingItemDecoration(2, itemSpacing, true))

        // The adapter must exist before setupSortList and loadProductsByType, because the skeleton
        // builder and the recently-viewed path both use listAdapter.
        listAdapter = Theme1ItemListAdapter(hostContext(), productList, listType)
        recyclerView!!.adapter = listAdapter
        // The scroll listener is given this fragment.
        recyclerView!!.addOnScrollListener(ProductListScrollListener(this))
        // Runs after sortTextView is bound for catalog types; for the other types it returns
        // early.
        setupSortList()

        // The empty-state views must be bound before loadProductsByType, because the
        // recently-viewed path toggles noProductLayout right away.
        noProductLayout = rootView!!.findViewById(R_id.noProductLayout)
        noProductParentLayout = rootView!!.findViewById(R_id.no_product_parent_ly)
        noProductImage = rootView!!.findViewById(R_id.noProductIv)
        noProductTitleTv = rootView!!.findViewById(R_id.noProductTv)
        noProductInfoTv = rootView!!.findViewById(R_id.noProductInfoTv)
        noProductButton = rootView!!.findViewById(R_id.noProductBtn)
        run {
            androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, hostContext(), noProductTitleTv, hostContext())
            androidx.constraintlayout.core.motion.a_2.b(FontWeight.DEFAULT, hostContext(), noProductInfoTv, hostContext())
            ViewUtils.bindSpacedText(FontWeight.MEDIUM, hostContext(), noProductButton, hostContext(), 0.125f)
            ShopneyUtils.applyButtonColor(noProductButton, ShopneyUtils.getButtonColor())
            noProductButton!!.setTextColor(ShopneyUtils.getButtonTextColor())
        }
        noProductButton!!.setOnClickListener(NoProductClickListener(this))

        // Default placeholder image; the branches below load a different one for favorites,
        // recently viewed and search.
        ImageLoader.with(hostContext()).load(ThemeDrawables.no_product_place_holder).into(noProductImage!!)
        if (listType == "FAVORITES") {
            ImageLoader.with(hostContext()).load(ThemeDrawables.no_favourite_place_holder).into(noProductImage!!)

            noProductTitleTv!!.text = getString(R_string.empty_page_title_favorites).uppercase(
                Locale.getDefault()
            )
            noProductInfoTv!!.text = getString(R_string.empty_page_message_favorites)
            noProductButton!!.text = getString(R_string.empty_page_buton_title_start_browsing).uppercase(
                Locale.getDefault()
            )
        } else if (listType == "RECENTLY_VIEWED") {
            noProductTitleTv!!.text = getString(R_string.empty_page_title_recently_viewed).uppercase(
                Locale.getDefault()
            )
            noProductInfoTv!!.text = getString(R_string.empty_page_message_recently_viewed)
            ImageLoader.with(hostContext()).load(ThemeDrawables.no_recently_place_holder).into(noProductImage!!)
            noProductButton!!.text = getString(R_string.empty_page_buton_title_start_browsing).uppercase(
                Locale.getDefault()
            )
        } else if (listType == "SEARCH") {
            noProductTitleTv!!.text = getString(R_string.empty_page_title_search_no_result).uppercase(
                Locale.getDefault()
            )
            noProductInfoTv!!.text = getString(R_string.empty_page_message_search)
            noProductButton!!.visibility = View.GONE
            ImageLoader.with(hostContext()).load(ThemeDrawables.no_search_icon).into(noProductImage!!)
        } else if (listType == "ALL_PRODUCT") {
            noProductButton!!.visibility = View.GONE
        } else if (listType == "CATEGORY" || listType == "ALL_COLLECTION") {
            // The placeholder token in the message is replaced with the uppercased menu name. If
            // menuName is null, the category name from Realm is used instead, when it is
            // non-empty.
            if (menuName != null) {
                noProductInfoTv!!.text = getString(R_string.empty_page_message_no_items_in
                ).replace("\u00a3#\$", menuName!!.uppercase(Locale.getDefault()))
            } else if (!TextUtils.isEmpty(categoryId) && UserSession.findCategoryByCategoryId(
                    Realm.getDefaultInstance(),
                    categoryId
                ) != null && !TextUtils.isEmpty(UserSession.findCategoryByCategoryId(
                    Realm.getDefaultInstance(),
                    categoryId
                )!!.name)
            ) {
                noProductInfoTv!!.text = getString(
                    R_string.empty_page_message_no_items_in
                ).replace("\u00a3#\$", (UserSession.findCategoryByCategoryId(
                    Realm.getDefaultInstance(),
                    categoryId
                )!!.name)!!.uppercase(Locale.getDefault()))
            }
            // Catalog category screens show no empty-state button.
            noProductButton!!.visibility = View.GONE
        }
        // Loading starts only after all views and texts are set up.
        loadProductsByType()

        val analyticsTracker = AnalyticsTracker.getInstance()
        val currentActivity = activity
        // SEARCH sends no screen event here, RECENTLY_VIEWED also sends a page event, and every
        // other non-null type is tracked as a product list.
        if (listType != null) {
            when (listType) {
                "SEARCH" -> {}
                "RECENTLY_VIEWED" -> {
                    val recentlyList = AnalyticsTracker.PageType.RECENTLY_LIST
                    analyticsTracker.trackScreen(currentActivity, recentlyList.toString())
                    AnalyticsTracker.getInstance().trackPageEvent(recentlyList.toString(), null)
                }

                "FAVORITES" -> analyticsTracker.trackScreen(
                    currentActivity,
                    AnalyticsTracker.PageType.FAVORITES_LIST.toString()
                )
                else -> analyticsTracker.trackScreen(
                    currentActivity,
                    AnalyticsTracker.PageType.PRODUCT_LIST.toString()
                )
            }
        }
        // Category analytics run only for non-favorites, non-recently-viewed screens that have a
        // categoryId.
        if (listType != null && listType != "FAVORITES" && listType != "RECENTLY_VIEWED" && !TextUtils.isEmpty(
                categoryId
            )
        ) {
            EventTracker.getInstance()

            var catalogItem: CatalogItem? = null
            catalogItem = UserSession.findCategoryByCategoryId(Realm.getDefaultInstance(), categoryId)

            // When Realm has no entry for the category, the raw categoryId and menuName are
            // reported; when it has one, the entry's name and its id passed through decodeId are
            // used.
            if (catalogItem == null && !TextUtils.isEmpty(menuName)) {
                AnalyticsTracker.getInstance().setCategoryName(menuName)
                AnalyticsTracker.getInstance().setCategoryId(categoryId)
                AnalyticsTracker.getInstance().trackCategoryOpened(categoryId)
                AnalyticsTracker.getInstance().trackListViewed(categoryId)
                KlaviyoTracker.trackCollectionViewed(categoryId, menuName)

            } else if (catalogItem != null) {
                AnalyticsTracker.getInstance().setCategoryName(catalogItem.name)
                KlaviyoTracker.trackCollectionViewed(ShopneyUtils.decodeId(catalogItem.categoryID), catalogItem.name)
                AnalyticsTracker.getInstance().setCategoryId(ShopneyUtils.decodeId(catalogItem.categoryID))
                AnalyticsTracker.getInstance().trackCategoryOpened(ShopneyUtils.decodeId(catalogItem.categoryID))
                AnalyticsTracker.getInstance().trackListViewed(ShopneyUtils.decodeId(catalogItem.categoryID))
            } else {
                // With neither a Realm entry nor a menu name, the view is returned early and the
                // AppsFlyer event below is skipped.
                return rootView
            }
            AnalyticsTracker.getInstance()
            if (AppSetting.isAppsflyerEnabled()) {
                // af_content is the Realm category name if one exists, otherwise menuName.
                // af_content_id is the undecoded categoryId.
                val eventValue = HashMap<String, Any?>()
                if (!TextUtils.isEmpty(categoryId) && UserSession.findCategoryByCategoryId(
                        Realm.getDefaultInstance(),
                        categoryId
                    ) != null
                ) {
                    eventValue["af_content"] = (UserSession.findCategoryByCategoryId(
                        Realm.getDefaultInstance(),
                        categoryId
                    )!!.name)
                } else if (!TextUtils.isEmpty(menuName)) {
                    eventValue["af_content"] = menuName
                }
                if (!TextUtils.isEmpty(categoryId)) {
                    eventValue["af_content_id"] = categoryId
                }
                AppsFlyerLib.getInstance()
                    .logEvent(BelritoApplication.instance.applicationContext, "af_list_view", eventValue)
            }
        } else if (java.util.Objects.equals(listType, "FAVORITES")) {
            EventTracker.getInstance()
            AnalyticsTracker.getInstance()
                .trackPageEvent(AnalyticsTracker.PageType.FAVORITES_LIST.toString(), null)
        }
        return rootView
    }

    /**
     * Drops view, adapter and listener references so that they are not held past destruction. The
     * adapter is detached from recyclerView before recyclerView is cleared.
     */
    override fun onDestroy() {
        if (listAdapter != null) {
            listAdapter = null
        }
        if (recyclerView != null) {
            recyclerView?.adapter = null
            recyclerView = null
        }
        skeletonLoader = null
        progressBar = null
        rootView = null
        noProductLayout = null
        noProductButton = null
        noProductTitleTv = null
        noProductImage = null
        menuId = null
        noProductInfoTv = null
        gridLayoutManager = null
        rootLayout = null
        searchAndSortView = null
        sortKey = null
        sortTextView = null
        quickSortListener = null
        quickSortView = null
        super.onDestroy()
    }

    /**
     * Updates the search empty state when a CategoryItem is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(categoryItem: CategoryItem) {
        if (!TextUtils.isEmpty(categoryItem.query)) {
            // The query is HTML-escaped and set in bold in place of the placeholder wrapped in
            // double quotes, then rendered through Html.fromHtml.
            val suggestion = getString(
                R_string.search_no_result_text_suggestion
            ).replace("\"\u00a3#\$\"", "<b>\"" + TextUtils.htmlEncode(categoryItem.query) + "\"</b>")
            noProductInfoTv!!.text = Html.fromHtml(suggestion)
            // The button label inserts the raw query in place of the token, which needs no
            // escaping because it is set as plain text. isAllCaps is turned off, so the query
            // keeps its original case.
            noProductButton!!.setOnClickListener(ToolbarActionClickListener(categoryItem, 3))
            noProductButton!!.isAllCaps = false
            val replacedBtnText = getString(R_string.search_filter_search_button).uppercase(
                    Locale.getDefault()
                ).replace("\u00a3#\$",
                    categoryItem.query)
            noProductButton!!.text = replacedBtnText
            noProductButton!!.visibility = View.VISIBLE
        } else {
            // With an empty query, the button is hidden and the message goes back to the generic
            // search text.
            noProductButton!!.visibility = View.GONE
            noProductInfoTv!!.setOnClickListener(null)
            noProductInfoTv!!.text = getString(R_string.empty_page_message_search)
        }
    }

    /**
     * Favorites are reread from Realm on each resume, so changes made on other screens appear when
     * the user returns. A new adapter is attached each time.
     */
    override fun onResume() {
        super.onResume()
        if (listType != null && listType == "FAVORITES") {
            productList = ArrayList()
            productList.addAll(UserSession.findFavouriteItems(Realm.getDefaultInstance()))
            listAdapter = Theme1ItemListAdapter(hostContext(), productList, listType)
            recyclerView!!.adapter = listAdapter
            if (productList.size > 0) {
                noProductLayout!!.visibility = View.GONE
            } else {
                noProductLayout!!.visibility = View.VISIBLE
            }
        }

        // Shows the quick-sort bar again when there is no countdown and the config still enables
        // quick sort.
        if (!ShopneyUtils.containsCode(categoryId) && quickSortView != null) {
            if (UserSession.findConfig(Realm.getDefaultInstance()).isQuickSortEnabled()) {
                quickSortView!!.visibility = View.VISIBLE
            }
        }
        // For SEARCH with either filter back end, results decide the empty state.
        if ((AppSetting.isShopifyFilterEnabled() || AppSetting.isSearchaniseEnabled()) && "SEARCH" == listType) {
            val results = filterResults
            if (results != null && results.size > 0) {
                noProductLayout!!.visibility = View.GONE
            } else {
                // With no filter results, the empty state is shown only if a filter is applied.
                // With AppSetting.isSearchaniseEnabled() true, adapter items already loaded hide
                // it again.
                if (isFilterApplied()) {
                    noProductLayout!!.visibility = View.VISIBLE
                }
                if (AppSetting.isSearchaniseEnabled()) {
                    val adapter = listAdapter as Theme1ItemListAdapter?
                    if ((adapter != null && adapter.items != null && adapter.items.size > 0)) {
                        noProductLayout!!.visibility = View.GONE
                    } else if (isFilterApplied()) {
                        noProductLayout!!.visibility = View.VISIBLE
                    }
                }
                noProductTitleTv!!.text = getString(R_string.empty_page_title_search_no_result).uppercase(Locale.getDefault())
                noProductInfoTv!!.text = getString(R_string.empty_page_message_filter)
                // Pushes the empty-state block 50 dp down inside its CoordinatorLayout parent and
                // shows the filter-specific texts.
                val layoutParam = CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT)
                layoutParam.setMargins(0, ShopneyUtils.dpToPx(hostContext(), 50),0,0)
                noProductParentLayout!!.layoutParams = layoutParam
                noProductLayout!!.setOnClickListener(null)
            }

        }
        // An applied filter hides the quick-sort bar when AppSetting.isShopifyFilterEnabled() is
        // false and categoryId is set.
        if (!AppSetting.isShopifyFilterEnabled() && categoryId != null && isFilterApplied() && quickSortView != null) {
            quickSortView!!.visibility = View.GONE
            return
        }else if (!ShopneyUtils.containsCode(categoryId) && quickSortView != null) {
            if (UserSession.findConfig(Realm.getDefaultInstance()).isQuickSortEnabled()) {
                quickSortView!!.visibility = View.VISIBLE
            }
        }
    }

    public override fun onStart() {
        // Unregistering first avoids the EventBus exception for registering a subscriber twice
        // when onStart runs again without a matching onStop.
        EventHub.getDefault().unregister(this)
        EventHub.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Events reach this fragment only between onStart and onStop.
        EventHub.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(searchEvent: SearchEvent) {
        // Builds the sort panel on first use for screens where setupSortList returned early, then
        // toggles the panel.
        val filterKeys = searchEvent.filterJson
        val screenType = searchEvent.screenType
        if (sortListAdapter == null) {
            var sortList: ArrayList<SortOption>? = null
            // screenType must be non-null or !! throws. CATEGORY and SEARCH take their first
            // option as sortKey, while FILTER parses options from filterJson and keeps the current
            // sortKey.
            if (screenType!! == "CATEGORY") {
                sortList = getSortOptions(false, false)
                sortKey = sortList[0]
            } else if (screenType == "SEARCH") {
                sortList = getSortOptions(false, true)
                sortKey = sortList[0]
            } else if (screenType == "FILTER") {
                sortList = FilterParser.parseSortOptions(filterKeys)
            }
            val sortRecyclerView = rootView!!.findViewById<RecyclerView>(R_id.sortRv)
            sortRecyclerView.layoutManager = LinearLayoutManager(
                hostContext()
            )
            sortListAdapter = CommonSortListAdapter(hostContext(), screenType, sortKey, sortList, SortResultListener(this))
            sortRecyclerView.adapter = sortListAdapter
            sortByListLayout!!.setOnClickListener(FragmentClickListener(this, 1))
        }
        // The panel's visibility decides the toggle: a visible panel is hidden, otherwise it is
        // shown.
        if (sortByListLayout!!.visibility == View.VISIBLE) {
            hideSortPanel()
        } else {
            showSortPanel()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(openProductEvent: OpenProductEvent) {
        val adapter = listAdapter
        if (adapter != null) {
            adapter.itemCount
            throw NullPointerException()
        }
        val realm = Realm.getDefaultInstance()
        // first() throws if Realm holds no ProductItem.
        val productItem = realm.where(ProductItem::class.java).findAll().first()
        val productId = productItem!!.safeId
        // The detail activity class is looked up under the "productDetail" key and receives
        // productId along with position 0.
        val intent = Intent(
            hostContext(),
            ShopneyUtils.getActivityClass("productDetail", true)
        )
        intent.putExtra("productId", productId)
        intent.putExtra("position", 0)
        hostContext().startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(listRefreshEvent: ListRefreshEvent) {
        // Rebuilds the sort panel, which takes the argument sort again while sortSelectionMade is
        // false, then reloads from a cleared cursor.
        setupSortList()
        resetAndReload()
    }
}
