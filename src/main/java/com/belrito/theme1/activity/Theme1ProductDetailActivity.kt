/*
 * Shows one stored product as a detail screen, with images and videos in a pager, prices, a
 * variant picker, a quantity stepper, add-to-cart, favourite, share, a size chart, info tabs,
 * reviews, recommendations and recently viewed items. onCreate looks the product up in Realm by
 * the "productId" extra and wires every view. It also starts the network loads whose callbacks
 * fill parts of the page later. After that the screen reacts to EventBus events for variant
 * selection, media selection, quick add and fullscreen video. Returning from fullscreen goes
 * through videoLauncher, which seeks the visible player to the position the fullscreen player
 * reached, while the lifecycle overrides pause, resume and release the WebView and the pager's
 * players.
 */
package com.belrito.theme1.activity

import android.content.Intent
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.greenrobot.eventbus.EventBus
import callback.CustomizeClickListener
import callback.KiwiSizeChartCallback
import callback.RecommendedProductsCallback
import callback.ReviewSummaryCallback
import callback.SummaryLayoutListener
import events.QuickAddToCartEvent
import com.airbnb.lottie.LottieAnimationView
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.fatboyindustrial.gsonjodatime.DateTimeConverter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.belrito.BelritoApplication
import com.belrito.base.CommonVariant
import com.belrito.base.activity.BaseProductDetailActivity
import com.belrito.base.activity.VideoFullscreenActivity
import com.belrito.base.adapter.ProductDetailImagePagerAdapter
import com.belrito.base.adapter.RecommendedProductsAdapter
import com.belrito.base.util.ActivityFunction
import com.belrito.base.view.BelritoTextView
import com.belrito.base.view.ShopneyChatButton
import com.belrito.base.view.ShopneyFavoriteView
import com.belrito.theme1.R
import com.fatboyindustrial.gsonjodatime.Converters as JsonTypes
import events.CartUpdateEvent
import events.HidePagerIndicatorEvent
import events.MediaSelectedEvent
import events.VariantDeselectEvent
import events.VariantSelectEvent
import events.VideoFullscreenEvent
import app.graphql.EntityId as GraphId
import kotlin.jvm.internal.Ref.BooleanRef as BooleanHolder
import kotlin.jvm.internal.Ref.ObjectRef as ObjectHolder
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.realm.Realm
import io.swagger.client.api.IntegrationEndpointsApi
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import app.callbacks.ReviewClickListener2 as AddToCartClickListener
import app.callbacks.ProductDescriptionTabs as InfoTabsLoadCallback
import app.callbacks.ServiceCompleteCallback as PageSearchCallback
import app.callbacks.ServiceCallCountCallback as TabContentCallback
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import app.model.FontWeight as FontType
import app.model.AppSetting as IntegrationManager
import app.analytics.AppUtils as PriceFormatter
import app.model.ProductItem as Product
import app.model.ClickHandler as SizeChartClickListener
import app.model.CartLine as Variant
import model.VariantStockState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pagequery.TabContentQuery
import app.adapter.ResultHandler as RecommendedProductsQuery
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import service.PageService
import app.shopify.ProductRecommendationsCallback as RecommendedProductsGraphCallback
import app.shopify.ReviewSummaryCallback as ReviewsApiCallback
import app.shopify.GraphResultCallback
import app.product.SizeChart
import app.view.ApiModels as StorefrontQueries
import util.AddToCartAnimationListener
import app.analytics.AppUtils as CommonFunctions
import app.analytics.EventTracker as OverallAnalytics
import app.analytics.UserSession as RealmQueries

/**
 * Most fields are views found once in onCreate and read later by event handlers and lifecycle
 * overrides. Handlers that use them with !! assume onCreate got past the point where they were
 * assigned, and several of them are assigned only after the product lookup succeeds.
 */
@ActivityFunction
open class Theme1ProductDetailActivity : BaseProductDetailActivity() {

    /**
     * Created only when the product is found. It is passed to the info tab builders, paused and
     * resumed with the activity, and destroyed in onDestroy.
     */
    var webView: WebView? = null
    var product: Product? = null
    @JvmField var productId: String? = null
    /**
     * Compared in onActivityResult. A result carrying this code and RESULT_OK brings back the
     * pager page to return to.
     */
    var requestCode: Int = 1
    var productInfoTabs: LinearLayout? = null
    var variantLayout: FrameLayout? = null
    var variantBg: ViewGroup? = null
    /**
     * Set by onVariantSelectEvent and set back to null by onVariantDeselectEvent, so null means no
     * variant is currently chosen.
     */
    var selectedVariant: Variant? = null
    var detailScroll: NestedScrollView? = null
    var addToCartAnimation: LottieAnimationView? = null
    var summaryLy: ViewGroup? = null
    var pagerIndicator: ScrollingPagerIndicator? = null
    var addToCartRootLy: ViewGroup? = null
    var hasBeenLoaded: Boolean = false
    var favoriteView: ShopneyFavoriteView? = null
    var priceFormatter: PriceFormatter? = null
    var customizeTv: BelritoTextView? = null
    var customizeIv: ImageView? = null
    var customizeLy: LinearLayout? = null
    var relatedProductsRecycler: RecyclerView? = null
    var relatedLayoutManager: LinearLayoutManager? = null
    var recommendedAdapter: RecommendedProductsAdapter? = null
    /**
     * Passed to the recommended products adapter in onCreate. It starts empty.
     */
    var recentProducts = ArrayList<Product>()
    var recommendedProductsTitle: BelritoTextView? = null
    var noRecommendedView: View? = null
    /**
     * Read from Realm once, when the activity object is constructed and before onCreate runs. Only
     * an explicit true hides the quantity row and its divider; false or null keeps them.
     */
    var hideQuantity: Boolean = RealmQueries.findProductData(Realm.getDefaultInstance()).hidden == true
    /**
     * Assigned in onCreate. hasStockInfo becomes true when any variant has a non-empty hd() value,
     * and the flag is then copied into variantHelper.
     */
    var variantStockState: VariantStockState? = null
    var stockTv: BelritoTextView? = null
    var instalmentLayout: LinearLayout? = null
    var instalmentTitle: BelritoTextView? = null
    var instalmentImage: ImageView? = null
    /**
     * Created in onCreate and set as the pager's adapter. The media-selected handler and the
     * pause, stop and destroy overrides reach its media list and players through it, and each of
     * them checks it for null first.
     */
    var imagePagerAdapter: ProductDetailImagePagerAdapter? = null
    companion object {
        const val defaultValue = 0
    }

    /**
     * Registered near the end of onCreate, because the Activity Result API requires registration
     * before the activity is started. The fullscreen-video handler launches through it. It stays
     * null when onCreate returns early because no product was found.
     */
    var videoLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * The CommonVariant built in onCreate for this product. It is handed the price, stock, vendor
     * and add-to-cart views and draws the variant picker into variantLayout.
     */
    var variantHelper: CommonVariant? = null
    var variantQuantityTv: BelritoTextView? = null
    var variantQuantityIv: ImageView? = null
    var price: BelritoTextView? = null
    var salePrice: BelritoTextView? = null
    var unitPrice: BelritoTextView? = null
    var productName: BelritoTextView? = null
    var quantityTv: BelritoTextView? = null
    var addToCartTv: BelritoTextView? = null
    var amountTv: BelritoTextView? = null
    var vendorTv: BelritoTextView? = null
    var plusBtn: ImageView? = null
    var minusBtn: ImageView? = null
    var chatButton: FrameLayout? = null
    var animationImage: ImageView? = null
    var imagePager: ViewPager? = null

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Two results are handled. One with this.requestCode restores the pager page, and one with
        // code 700 resets the quantity to 1. Any other code, or a result that is not RESULT_OK, is
        // ignored.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            data?.let {
                // A missing "lastPosition" extra falls back to page 0.
                val pos = it.getIntExtra("lastPosition", 0)
                // The page change is posted with a 100 ms delay instead of being applied at once.
                // Passing false jumps straight to the page with no scroll animation.
                Handler().postDelayed( Runnable {
                    imagePager!!.setCurrentItem(pos, false)
                }, 100)
            }
        } else if (requestCode == 700 && resultCode == RESULT_OK) {
            // After this result the stepper starts again at 1, the same value onCreate writes.
            amountTv!!.text = "1"
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is set before super.onCreate. onPause sets the reverse pair of
        // animations for leaving the screen.
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        super.onCreate(savedInstanceState)

        CommonFunctions.applyWindowStyle(this)

        this.setContentView(R.layout.activity_product_detail_theme1)
        initBaseViews()

        productId = this.intent.getStringExtra("productId")

        val quantityRoot = findViewById<ViewGroup>(R.id.quantityRoot)
        // Only the visibility changes. The amount field is still initialised, and the plus and
        // minus listeners are still attached further down.
        if (hideQuantity) {
            quantityRoot.visibility = View.GONE
            findViewById<View>(R.id.quantityDivider).visibility = View.GONE
        }

        relatedProductsRecycler = findViewById(R.id.relatedProductsRecycler)
        recommendedProductsTitle = findViewById(R.id.recommendedProductsRecyclerTitle)
        recommendedProductsTitle!!.setFont(
            this,
            CommonFunctions.getFont(this, FontType.DEFAULT.toString())
        )
        recommendedProductsTitle!!.text =
            CommonFunctions.formatTitle(this.resources.getString(R.string.recommended_products_title))

        // Horizontal list for recommended products. Its adapter is given recentProducts, which is
        // empty at this point.
        relatedLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recommendedAdapter = RecommendedProductsAdapter(this, recentProducts)
        noRecommendedView = findViewById(R.id.noRecommendedView)

        relatedProductsRecycler!!.layoutManager = relatedLayoutManager
        relatedProductsRecycler!!.adapter = recommendedAdapter

        vendorTv = findViewById(R.id.vendorTv)
        vendorTv!!.setFont(
            this,
            CommonFunctions.getFont(this, FontType.DEFAULT.toString())
        )

        val toolbar = findViewById<ViewGroup>(R.id.toolbar)
        addToCartRootLy = findViewById(R.id.addToCartRootLy)
        addToCartAnimation = findViewById(R.id.addToCartAnimation)
        favoriteView = findViewById(R.id.favoriteLv)
        price = findViewById(R.id.price)
        instalmentLayout = findViewById(R.id.instalment_layout)
        instalmentTitle = findViewById(R.id.instalment_title)
        instalmentImage = findViewById(R.id.instalment_image)
        // Both animations are loaded by file name from the app's assets: "favorite.json" here and
        // "addtocart.json" for the add-to-cart view further down.
        favoriteView!!.setAnimation("favorite.json")
        salePrice = findViewById(R.id.salePrice)
        unitPrice = findViewById(R.id.unitPrice)
        summaryLy = findViewById(R.id.summaryLy)
        productName = findViewById(R.id.product_name)
        val share = findViewById<ImageView>(R.id.share)
        animationImage = findViewById(R.id.animationImage)
        var back = findViewById<FrameLayout>(R.id.backBtn)
        var menu = findViewById<FrameLayout>(R.id.menu_button)
        imagePager = findViewById(R.id.image_pager)
        pagerIndicator = findViewById(R.id.titles)
        addToCartTv = findViewById(R.id.addtoCart)
        val feedback = findViewById<ImageView>(R.id.feedback)
        ShopneyChatButton.setImageDrawableByType(this, feedback)
        quantityTv = findViewById(R.id.quantity_tv)
        amountTv = findViewById(R.id.amount)
        // The stepper always starts at 1. Plus and minus parse this text back with toInt, so only
        // plain digits may ever be written here.
        amountTv!!.text = "1"
        plusBtn = findViewById(R.id.plus)
        minusBtn = findViewById(R.id.minus)
        chatButton = findViewById(R.id.chat_button)
        var cart = findViewById<FrameLayout>(R.id.cart_button)
        productInfoTabs = findViewById(R.id.product_info_tabs)
        variantLayout = findViewById(R.id.variant_layout)
        variantBg = findViewById(R.id.variant_bg)
        detailScroll = findViewById(R.id.detail_scroll)
        stockTv = findViewById(R.id.stockTv)
        // Adds 12 dp of horizontal and 4 dp of vertical padding, converted to pixels for the
        // device density, around the badge text set when the final sale tag is found.
        stockTv!!.setPadding(
            CommonFunctions.dpToPx(getActivityContext(), 12), CommonFunctions.dpToPx(getActivityContext(), 4),
            CommonFunctions.dpToPx(getActivityContext(), 12), CommonFunctions.dpToPx(getActivityContext(), 4)
        )
        stockTv!!.setFont(
            getActivityContext(),
            CommonFunctions.getFont(getActivityContext(), FontType.DEFAULT.toString())
        )

        productName!!.setFont(this, CommonFunctions.getFont(this, FontType.MEDIUM.toString()))
        quantityTv!!.setFont(this, CommonFunctions.getFont(this, FontType.DEFAULT.toString()))
        salePrice!!.setFont(this, CommonFunctions.getFont(this, FontType.DEFAULT.toString()))
        unitPrice!!.setFont(this, CommonFunctions.getFont(this, FontType.DEFAULT.toString()))
        price!!.setFont(this, CommonFunctions.getFont(this, FontType.DEFAULT.toString()))

        addToCartTv!!.setTextColor(
            CommonFunctions.getButtonTextColor()
        )
        addToCartTv!!.setFont(this, CommonFunctions.getFont(this, FontType.DEFAULT.toString()))
        addToCartTv!!.setSpacing(0.125f)

        amountTv!!.setFont(this, CommonFunctions.getFont(this, FontType.DEFAULT.toString()))
        // The background is replaced first and then tinted with the primary colour, so the tint
        // lands on this drawable and not on the one from the layout.
        addToCartTv!!.background = this.resources.getDrawable(R.drawable.login_button_bg)
        CommonFunctions.tintBackground(
            addToCartTv,
            CommonFunctions.getPrimaryColor()
        )

        favoriteView!!.setOnClickListener {
            // Tapping toggles against the product's current stored favourite state, not the view's
            // state; the change is stored, so the favourites list shows it.
            val isFavourite = product!!.isFavourite()
            // Realm objects can only be changed inside a write transaction, so the flag is set
            // between begin and commit. The view is updated only after the commit succeeds.
            val realm = Realm.getDefaultInstance()
            realm.beginTransaction()
            product!!.setFavouriteAtEnd(!isFavourite)
            realm.commitTransaction()
            favoriteView!!.setFavorite(!isFavourite)
        }

        share.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // Only the product name is shared, as plain text. The chooser gets a null title.
            shareIntent.putExtra(Intent.EXTRA_TEXT, product!!.getName())
            startActivity(Intent.createChooser(shareIntent, null))
        }

        back.visibility = View.VISIBLE
        menu.visibility = View.GONE

        // The feedback icon shows only when the stored config enables it. The chat button beside
        // it is always hidden on this screen.
        val appConfig = RealmQueries.findConfig(Realm.getDefaultInstance())
        if (appConfig.isFeedbackEnabled()) {
            feedback.visibility = View.VISIBLE
        } else {
            feedback.visibility = View.GONE
        }

        feedback.setOnClickListener {
            ShopneyChatButton.openChat(this)
        }

        chatButton!!.visibility = View.GONE

        back.setOnClickListener {
            onBackPressed()
        }

        // Every later step that uses product!! depends on this lookup. If it fails, finish()
        // closes the screen and the rest of onCreate is skipped.
        product = RealmQueries.findItemById(Realm.getDefaultInstance(), productId)
        if (product == null) {
            finish()
            return
        } else {
            webView = WebView(this)
            // When the stored product data enables this item, the info tabs wait for any uncached
            // pages to be fetched first. Otherwise setupProductInfoTabs builds them at once from
            // the product.
            if (RealmQueries.findProductData(Realm.getDefaultInstance()).variant?.item?.enabled == true) {
                productInfoTabs!!.setPadding(
                    0,
                    0,
                    0,
                    CommonFunctions.dpToPx(this, 8)
                )

                // Completion handler shared by the page-id branch and the tag branch below. It is
                // given the product, the WebView and the tab container.
                val pageServicesOnComplete = InfoTabsLoadCallback(this, product!!, webView!!, productInfoTabs!!)

                // These two flags join the two branches. A branch with nothing to fetch sets its
                // own flag and calls onComplete(true) only if the other flag is already true. For
                // example, with no pages and no tab tags, the first branch sets
                // pageDataSearchSuccess, sees the other flag false and does nothing more. The
                // second branch then sets pageRefSearchSuccess, sees the first flag true and calls
                // onComplete exactly once. Both flags are also passed to the fetch callbacks.
                val pageDataSearchSuccess = BooleanHolder()

                val pageRefSearchSuccess = BooleanHolder()

                // pages that are not cached yet are fetched before the info tabs are built
                val pageDataProductMap : ArrayList<String> = ArrayList()
                // Items named "PAGEID" give a page id from their text record title. Items named
                // "PAGEREF_METAFIELD" give a namespace (title) and a key (description) that
                // getMetafieldPageGid resolves against the product. Only ids with no cached page
                // are collected.
                if (RealmQueries.findProductData(Realm.getDefaultInstance()).variant
                        ?.items != null && !RealmQueries.findProductData(Realm.getDefaultInstance()).variant?.items!!.isEmpty()
                ) {
                    val data =
                        RealmQueries.findProductData(Realm.getDefaultInstance()).variant
                    if (data?.items != null) {
                        for (cData in data.items!!) {
                            if ("PAGEID" == cData.name) {
                                val businessData = cData.getTextRecord()
                                // A title of 42, for example, gives an id ending in "/Page/42",
                                // and that id is then looked up in the page cache.
                                val shopifyGID =
                                    "gid://shopify/Page/" + businessData!!.getTitle().toString()
                                val mData = RealmQueries.findPageByUniqueId(shopifyGID)
                                if (mData == null) {
                                    pageDataProductMap.add(shopifyGID)
                                }
                            } else if ("PAGEREF_METAFIELD" == cData.name) {
                                val businessData = cData.getTextRecord()
                                val namespace = businessData!!.getTitle()!!
                                val pageKey = cData.getTextRecord()!!.getDescription()!!
                                val shopifyGIDForReference =
                                    getMetafieldPageGid(product!!, namespace, pageKey)
                                // An empty resolved id is skipped, so a product without that
                                // metafield adds nothing to the list.
                                if (!TextUtils.isEmpty(shopifyGIDForReference) && RealmQueries.findPageByUniqueId(shopifyGIDForReference) == null) {
                                    pageDataProductMap.add(shopifyGIDForReference)
                                }
                            }
                        }
                    }
                }

                // All missing ids go to fetchPages in one call. Its callback receives both flags
                // and the shared completion handler.
                if (!pageDataProductMap.isEmpty()) {
                    PageService.fetchPages(
                        pageDataProductMap,
                        PageSearchCallback(
                            this,
                            pageDataSearchSuccess,
                            pageRefSearchSuccess,
                            pageServicesOnComplete
                        )
                    )
                } else {
                    pageDataSearchSuccess.element = true
                    if (pageRefSearchSuccess.element) {
                        pageServicesOnComplete.onComplete(true)
                    }
                }

                // A tag counts when it contains both "__tab" and ":". The text between its first
                // and second colon is used as a page handle, so "size__tab:care-guide" gives
                // "care-guide" and "x__tab:a:b" gives "a". Only handles with no cached page are
                // queried.
                val productKeys = ArrayList<String>()

                val pTags = product!!.getTags()
                for (pTag in pTags) {
                    if (pTag!!.contains("__tab") && pTag.contains(":")) {
                        val keyOfData = pTag.split(":").toTypedArray()[1]
                        val mData = RealmQueries.findPageByHandle(keyOfData)
                        if (mData == null) {
                            productKeys.add(keyOfData)
                        }
                    }
                }

                if (!productKeys.isEmpty()) {
                    // The counter starts at the number of handles, and one instance is shared by
                    // every per-handle callback along with both flags. Three tab tags, for
                    // example, give three queries and a counter of 3.
                    val counter = ObjectHolder<AtomicInteger>()
                    counter.element = AtomicInteger(productKeys.size)

                    for (key in productKeys) {
                        val callback = TabContentCallback(
                            this,
                            counter,
                            pageRefSearchSuccess,
                            pageDataSearchSuccess,
                            pageServicesOnComplete
                        )
                        // One storefront query is sent per handle, each enqueued on its own, so
                        // the results can arrive in any order.
                        val query = StorefrontQueries.query(CommonFunctions.getContextDirectives(), TabContentQuery(key))
                        val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
                        call.enqueue(GraphResultCallback(query, callback))
                    }
                }
                else {
                    pageRefSearchSuccess.element = true
                    if (pageDataSearchSuccess.element) {
                        pageServicesOnComplete.onComplete(true)
                    }
                }
            } else {
                // Without that setting the tabs are built synchronously from the product alone,
                // and no page fetch happens.
                setupProductInfoTabs(product!!, webView!!, productInfoTabs!!)
            }
            // The instalment block first uses the product price and currency. onVariantSelectEvent
            // calls setupInstalment again with the chosen variant's values.
            setupInstalment(instalmentLayout!!, product!!.getPrice(), product!!.getCurrencyCode(), instalmentTitle!!, instalmentImage!!)

            val variants = product!!.getVariants()
            // A fresh state object whose hasStockInfo stays false unless at least one variant has
            // a non-empty hd(). For example, three variants with hd() values "", "" and "5" set it
            // to true.
            val variantStockState = VariantStockState()
            RealmQueries.findProductData(Realm.getDefaultInstance()).quantity
            for (variant in variants) {
                if (variant.l7() != null) {
                    val quantityAvailable = variant.l7()
                    quantityAvailable.toInt()
                }
                if (!TextUtils.isEmpty(variant.hd())) {
                    variantStockState.hasStockInfo = true
                }
            }
            this.variantStockState = variantStockState

            val variantQuantityLayout = findViewById<ViewGroup>(R.id.variant_quantity_layout)
            val noVariantStockLayout = findViewById<ViewGroup>(R.id.no_variant_stock_layout)
            // This is the single-default-variant test. It is true when there is exactly one
            // variant whose first option has an empty x(), or when variant selection is hidden for
            // this product. The same test appears again for the helper's stock layout and for
            // hiding the picker, and the copies must match so that the visible layout, the
            // quantity views and the helper's stock layout are the same one.
            if ((product!!.getVariants().size == 1 && (product!!.getVariants().get(0).variants != null && product!!.getVariants().get(0).variants.size > 0 && TextUtils.isEmpty(
                    product!!.getVariants().get(0).variants.get(0)?.x()))) || CommonFunctions.isVariantSelectionHidden(product!!)) {
                noVariantStockLayout.visibility = View.VISIBLE
                variantQuantityTv = noVariantStockLayout.findViewById(R.id.variantQuantityTv)
                variantQuantityIv = noVariantStockLayout.findViewById(R.id.variantQuantityIv)
            } else {
                variantQuantityLayout.visibility = View.VISIBLE
                variantQuantityTv = variantQuantityLayout.findViewById(R.id.variantQuantityTv)
                variantQuantityIv = variantQuantityLayout.findViewById(R.id.variantQuantityIv)
            }

            variantQuantityTv!!.setFont(
                this,
                CommonFunctions.getFont(this, FontType.DEFAULT.toString())
            )

            if (!TextUtils.isEmpty(product!!.getName())) {
                productName!!.text = product!!.getName()
            }

            // With an original price, that price is shown struck through and the sale price turns
            // pink. Without one, the original price is hidden and the sale price is aligned to the
            // start in R.color.color_69.
            if (!TextUtils.isEmpty(product!!.getFormattedOriginalPrice())) {
                price!!.visibility = View.VISIBLE
                price!!.text = product!!.getFormattedOriginalPrice()
                price!!.paintFlags = (price!!.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

                salePrice!!.setTextColor(resources.getColor(R.color.base_dark_pink))
            } else {
                price!!.visibility = View.GONE
                salePrice!!.gravity = Gravity.START
                salePrice!!.setTextColor(resources.getColor(R.color.color_69))
            }

            // The sale price shows only when the formatted price is not empty, independent of the
            // branch above.
            if (!TextUtils.isEmpty(product!!.getFormattedPrice())) {
                salePrice!!.visibility = View.VISIBLE
                salePrice!!.text = product!!.getFormattedPrice()
            } else {
                salePrice!!.visibility = View.GONE
            }

            favoriteView!!.setFavorite(product!!.isFavourite())

            // The adapter receives the whole product. The indicator is attached only after the
            // adapter has been set on the pager.
            imagePagerAdapter = ProductDetailImagePagerAdapter(this, product!!)
            imagePager!!.adapter = imagePagerAdapter
            pagerIndicator!!.attachToPager(imagePager!!)

            val commonVariant = CommonVariant(getActivityContext(), product!!)
            variantHelper = commonVariant

            // Every view the helper updates is handed to it before setupVariantLayout runs.
            commonVariant.addToCartTv = addToCartTv
            commonVariant.salePriceTv = salePrice
            commonVariant.unitPriceTv = unitPrice
            commonVariant.priceTv = price
            commonVariant.variantQuantityTv = variantQuantityTv
            commonVariant.variantQuantityIv = variantQuantityIv
            commonVariant.vendorTv = vendorTv
            // This copies the boolean computed above, so later changes to variantStockState do not
            // reach the helper.
            commonVariant.hasStockInfo = variantStockState.hasStockInfo
            if ((product!!.getVariants().size == 1 && (product!!.getVariants().get(0).variants != null && product!!.getVariants().get(0).variants.size > 0 && TextUtils.isEmpty(
                    product!!.getVariants().get(0).variants.get(0)?.x()))) || CommonFunctions.isVariantSelectionHidden(product!!)) {
                // The same single-default-variant test as above picks which stock layout the
                // helper drives. It is the one that was made visible earlier.
                commonVariant.stockLayout = findViewById(R.id.no_variant_stock_layout)
            } else {
                commonVariant.stockLayout = findViewById(R.id.variant_quantity_layout)
            }
            commonVariant.setupVariantLayout(variantLayout!!)
            // the variant a push names is shown chosen
            commonVariant.selectVariant(intent.getStringExtra("shopifyVariantId"))

            // Plus has no upper bound, so 1 goes to 2, then 3, and so on.
            plusBtn!!.setOnClickListener {
                val amount = amountTv!!.text.toString().toInt()
                val totalNumber = amount + 1
                amountTv!!.text = totalNumber.toString()
            }

            minusBtn!!.setOnClickListener {
                val amount = amountTv!!.text.toString().toInt()
                // Minus stops at 1, so 2 becomes 1 and 1 stays 1. The amount never drops below
                // one.
                if (amount > 1) {
                    val totalNumber = amount - 1
                    amountTv!!.text = totalNumber.toString()
                }
            }

            if ((product!!.getVariants().size == 1 && product!!.getVariants().get(0).variants != null && product!!.getVariants().get(0).variants.size > 0 && TextUtils.isEmpty(
                    product!!.getVariants().get(0).variants.get(0)?.x())) || CommonFunctions.isVariantSelectionHidden(product!!)) {
                variantLayout!!.visibility = View.GONE
                findViewById<View>(R.id.sizeChartLy).visibility = View.GONE
            } else {
                variantLayout!!.visibility = View.VISIBLE

                val sizeChartViewRoot = findViewById<ViewGroup>(R.id.sizeChartLy)

                // The size chart row shows only when all of these hold: the "sizechart" key is
                // enabled, the product has real variants, the stored JSON parses into a non-empty
                // list, and a chart is picked from it.
                if (IntegrationManager.isAppKeyEnabled("sizechart")) {
                    var selectedSizeChart: SizeChart? = null
                    val sizeChartProduct = product
                    // products with only the default variant get no size chart
                    if (sizeChartProduct != null && !(sizeChartProduct.getVariants() != null && sizeChartProduct.getVariants().size == 1
                                && sizeChartProduct.getVariants().get(0).variants != null
                                && sizeChartProduct.getVariants().get(0).variants.size > 0
                                && TextUtils.isEmpty(sizeChartProduct.getVariants().get(0).variants.get(0)?.x()))
                    ) {
                        val sizeChartsJson = IntegrationManager.getSettingValue("sizechart", "sizeCharts")
                        if (!TextUtils.isEmpty(sizeChartsJson)) {
                            // Any parse error gives null, which hides the row just as an empty
                            // setting does. The Joda DateTime adapter is registered so date fields
                            // inside the charts can be parsed.
                            val sizeCharts: ArrayList<SizeChart>? = try {
                                val listType = object : TypeToken<ArrayList<SizeChart>>() {}.type
                                val gsonBuilder = GsonBuilder()
                                gsonBuilder.registerTypeAdapter(JsonTypes.DATE_TIME_TYPE, DateTimeConverter())
                                gsonBuilder.create().fromJson<ArrayList<SizeChart>>(sizeChartsJson, listType)
                            } catch (e: Exception) {
                                null
                            }
                            if (sizeCharts != null && sizeCharts.size != 0) {
                                // The "kiwi" provider always takes the first chart. Otherwise the
                                // first chart whose rule type and value match the product wins,
                                // and no match leaves selectedSizeChart null.
                                if (IntegrationManager.isSizeChartProvider("kiwi")) {
                                    selectedSizeChart = sizeCharts[0]
                                } else {
                                    for (sizeChart in sizeCharts) {
                                        if (IntegrationManager.matchesSizeChartRule(sizeChartProduct, null, sizeChart.getRuleType(), sizeChart.getRuleValue())) {
                                            selectedSizeChart = sizeChart
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (selectedSizeChart == null) {
                        sizeChartViewRoot.visibility = View.GONE
                        // The listener is cleared as well, so a hidden row is left with no click
                        // target.
                        sizeChartViewRoot.setOnClickListener(null)
                    } else {
                        if (IntegrationManager.isSizeChartProvider("kiwi")) {
                            val kiwiProduct = product!!
                            // The request carries the shop domain, the product's attributes and
                            // tags, its numeric id, its vendor and type, and a fixed source value.
                            // The built string replaces the chart's own url before the request
                            // uses it.
                            val shopDomain = RealmQueries.findOptionSet(Realm.getDefaultInstance()).domain
                            val uri = Uri.Builder()
                                .scheme("https").authority("app.kiwisizing.com")
                                .appendPath("size")
                                .appendQueryParameter(
                                    "shop",
                                    shopDomain
                                )
                                .appendQueryParameter(
                                    "collections",
                                    joinToQueryParam(kiwiProduct.getAttributes())
                                )
                                .appendQueryParameter(
                                    "tags",
                                    joinToQueryParam(kiwiProduct.getTags())
                                )
                                .appendQueryParameter(
                                    "product",
                                    CommonFunctions.getNumericId(GraphId(kiwiProduct.getSafeId())).toString()
                                )
                                .appendQueryParameter(
                                    "vendor",
                                    kiwiProduct.getBrand()
                                )
                                .appendQueryParameter(
                                    "type",
                                    kiwiProduct.getShopifyProductType()
                                )
                                .appendQueryParameter(
                                    "source",
                                    "storeapp"
                                ).build().toString()

                            selectedSizeChart.setUrl(uri)

                            // The callback gets the row and the selected chart and handles both
                            // the success and the error of the request below.
                            val kiwiCallback = KiwiSizeChartCallback(
                                this,
                                sizeChartViewRoot,
                                selectedSizeChart
                            )

                            val getProviderSizeChartRequest = StringRequest(
                                Request.Method.GET,
                                selectedSizeChart.getUrl(),
                                Response.Listener<String> { response -> kiwiCallback.onSuccess(response) },
                                Response.ErrorListener { error -> kiwiCallback.onError(error) }
                            )
                            // The initial timeout is MINUTE_IN_MILLIS / 2, that is 60000 / 2 =
                            // 30000 ms, with Volley's default retry count and backoff multiplier.
                            getProviderSizeChartRequest.retryPolicy = DefaultRetryPolicy(
                                DateUtils.MINUTE_IN_MILLIS.toInt() / 2,
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                            )

                            // The queue is created on first use and reused by any later request.
                            if (requestQueue == null) {
                                requestQueue = Volley.newRequestQueue(getActivityContext())
                            }
                            if (requestQueue != null) {
                                requestQueue!!.add(getProviderSizeChartRequest)
                            }
                        } else {
                            // Other providers show the parsed chart right away, with no network
                            // call.
                            showSizeChart(sizeChartViewRoot, selectedSizeChart)
                        }
                    }
                } else {
                    sizeChartViewRoot.visibility = View.GONE
                }
            }

            // The end listener is attached once here. The add-to-cart button then gets its click
            // listener with this activity and the argument 2.
            if (addToCartAnimation != null) {
                addToCartAnimation!!.setAnimation("addtocart.json")
                val animationEnd = AddToCartAnimationListener(addToCartAnimation!!)
                addToCartAnimation!!.addAnimatorListener(animationEnd)
            }

            addToCartTv!!.setOnClickListener(AddToCartClickListener(this, 2))

            // A null setting counts as off. The badge also needs the product to be available and a
            // tag equal to "finalsale" exactly. The loop writes the same values on every match, so
            // duplicate tags change nothing.
            val enableBadgeBasedOnTag = RealmQueries.findProductData(Realm.getDefaultInstance()).finalSaleBadgeEnabled
            if ((product!!.getAvailable() == true) && enableBadgeBasedOnTag != null && enableBadgeBasedOnTag
                && product!!.getTags() != null && product!!.getTags().size > 0
            ) {
                for (tag in product!!.getTags()) {
                    if ("finalsale" == tag) {
                        stockTv!!.visibility = View.VISIBLE
                        stockTv!!.setBackgroundColor(
                            CommonFunctions.getPrimaryColor()
                        )
                        stockTv!!.setTextColor(
                            CommonFunctions.getButtonTextColor()
                        )
                        stockTv!!.text = BelritoApplication.instance.resources.getString(R.string.product_badge_final_sale)
                    }
                }
            }
        }

        // The summary layout is measured again after layout by this listener. It is added only
        // when the product was found.
        summaryLy!!.viewTreeObserver.addOnGlobalLayoutListener(
            SummaryLayoutListener(
                this
            )
        )

        val commentNumberTextView = findViewById<TextView>(R.id.comment_number)
        val ratingBarLinearLayoutRB = findViewById<LinearLayout>(R.id.ratingBarLinearLayoutRB)
        val rating = findViewById<MaterialRatingBar>(R.id.rating)

        // These defaults apply before any review data arrives: the row is hidden, the bar is an
        // indicator with 0.1 steps, and the count and rating are zero. If the integration is off,
        // or the request fails before reaching the callback, they stay as they are.
        ratingBarLinearLayoutRB.visibility = View.GONE
        rating.setIsIndicator(true)
        rating.isActivated = false
        rating.stepSize = 0.1f
        commentNumberTextView.text = "(0)"
        rating.rating = 0.0f

        if (IntegrationManager.isAppKeyEnabled("review")) {
            val productId = this.productId
            val callback = ReviewSummaryCallback(
                this,
                ratingBarLinearLayoutRB, commentNumberTextView, rating
            )

            try {
                // Any exception while building or sending the call is caught and dropped, and the
                // defaults above remain.
                val e0 = BelritoApplication.instance
                var api =
                    IntegrationEndpointsApi(e0.apiClient)
                e0.apiClient.setBasePath(e0.apiBasePath)
                // Each request gets a random UUID, set as a default header on the shared client
                // and also passed to the callback with the product id.
                val requestId = UUID.randomUUID().toString()

                api.apiClient.defaultHeaderMap["x-shopney-request-id"] = requestId
                api.getReviewSummaryAsync(
                    productId,
                    ReviewsApiCallback(productId, requestId, callback)
                )
            } catch (throwable: Exception) {
            }
        }

        customizeLy = findViewById<LinearLayout>(R.id.customizeLy)
        customizeTv = findViewById<BelritoTextView>(R.id.customizeTv)
        customizeIv = findViewById<ImageView>(R.id.customizeIv)

        customizeTv!!.setFont(this, CommonFunctions.getFont(this, FontType.MEDIUM.toString()))

        customizeTv!!.setTextColor(
            CommonFunctions.getPrimaryColor()
        )
        customizeIv!!.setColorFilter(
            CommonFunctions.getPrimaryColor(),
            PorterDuff.Mode.SRC_IN
        )

        // if zakeke is installed and product has the designing tags (zakeke-product-tag & zakeke-design-tag)
        if (IntegrationManager.isZakekeEnabled() && product!!.getTags().contains(
                "zakeke-product-tag"
            ) && !product!!.getTags().contains(
                "zakeke-design-tag"
            ) && (product!!.getAvailable() == true)
        ) {
            if ("true" == IntegrationManager.getSettingValue(
                    "zakeke",
                    "hideAddToCart"
                )
            ) {
                // When the integration's "hideAddToCart" setting is exactly the string "true", the
                // add-to-cart row is hidden and only the customize button remains as an action.
                addToCartRootLy!!.visibility = View.GONE
            }

            // show the customize button and send the needed data
            val productId = CommonFunctions.getNumericId(GraphId(product!!.getSafeId())).toString()
            val ultraCustomizeClickListener = CustomizeClickListener(
                this,
                productId
            )

            customizeLy!!.setOnClickListener(ultraCustomizeClickListener)
        } else {
            // Without the integration conditions, customize is hidden and add-to-cart is forced
            // visible, undoing anything the layout set.
            customizeLy!!.visibility = View.GONE
            addToCartRootLy!!.visibility = View.VISIBLE
        }

        // The product is added to the recent list before that list is read below. The copy that is
        // displayed removes the current product.
        BelritoApplication.instance.addToRecent(product)
        val openedFromProductBanner = intent.getBooleanExtra("animation", false)
        if (product == null) {
            finish()
        } else {
            // When enabled, recommendations are requested by the product's graph id and the result
            // goes to RecommendedProductsCallback with this activity. When disabled, the whole
            // section is hidden.
            if (RealmQueries.findProductData(Realm.getDefaultInstance()).recommendedProductsEnabled) {
                val productGid = GraphId(product!!.getSafeId())
                val callback = RecommendedProductsCallback(
                    this
                )
                val query = StorefrontQueries.query(CommonFunctions.getContextDirectives(), RecommendedProductsQuery(productGid))
                val call = BelritoApplication.instance.getGraphClient().queryGraph(query)
                call.enqueue(RecommendedProductsGraphCallback(query, callback))

            } else {
                val recommendedLy = findViewById<View>(R.id.recommendedLy)
                recommendedLy.visibility = View.GONE
            }
        }

        if (RealmQueries.findConfig(Realm.getDefaultInstance()).isRecentlyViewedEnabled()) {
            val recentProductsArrayList =
                BelritoApplication.instance.getRecentlyViewedProducts()
            if (recentProductsArrayList.size > 0) {
                val recentlyViewedRecycler = findViewById<RecyclerView>(R.id.recentlyViewedRecycler)
                recentlyViewedRecycler!!.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

                // This local hides the field of the same name. The field still refers to the
                // recommended products title.
                val recommendedProductsTitle =
                    findViewById<BelritoTextView>(R.id.recentlyViewedRecyclerTitle)
                recommendedProductsTitle!!.setFont(
                    this,
                    CommonFunctions.getFont(this, FontType.DEFAULT.toString())
                )
                findViewById<View>(R.id.recentlyViewedLy).visibility = View.VISIBLE
                findViewById<View>(R.id.recentlyViewedRecycler).visibility = View.VISIBLE

                // For example, 25 recent products including this one become 24 after removal, and
                // the first 20 are shown. If this product was the only one, the title hides and
                // the list is empty, though the section stays visible.
                val filteredProductList = ArrayList(BelritoApplication.instance.getRecentlyViewedProducts())
                filteredProductList.remove(product)

                if (filteredProductList.size > 0) {
                    recommendedProductsTitle!!.visibility = View.VISIBLE
                } else {
                    recommendedProductsTitle!!.visibility = View.GONE
                }

                recentlyViewedRecycler!!.adapter = RecommendedProductsAdapter(
                    this,
                    if (filteredProductList.size > 20) ArrayList(filteredProductList.subList(0, 20)) else filteredProductList
                )

            } else {
                findViewById<View>(R.id.recentlyViewedLy).visibility = View.GONE
            }
        } else {
            findViewById<View>(R.id.recentlyViewedLy).visibility = View.GONE
        }

        if (openedFromProductBanner) {
            // When opened from a banner, the thumbnail is drawn over the pager with disk caching
            // off and the pager starts at 10% opacity. After 800 ms the pager fades to full
            // opacity and the overlay hides.
            val imgRequest =
                ImageLoader.with(this)
                    .load(product!!.getSafeThumbnailUrl())
            imgRequest.diskCacheStrategy(DiskCacheStrategy.NONE)
            imgRequest.apply(RequestOptions())
            imgRequest.into(animationImage!!)

            imagePager!!.alpha = 0.1f

            getUiHandler().postDelayed({
                imagePager!!.animate().alpha(1f)
                animationImage!!.visibility = View.GONE
            }, 800)
        } else {
            animationImage!!.visibility = View.GONE
        }

        // The fullscreen player returns the position it stopped at. This handler finds the pager
        // page now on screen and seeks that page's player to the returned position.
        videoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.data != null) {
                val viewPager = imagePager!!
                var currentPage: View? = null
                try {
                    // A ViewPager's children need not be in adapter order, so the current page is
                    // found by matching each child's stored position to currentItem, skipping
                    // decor views. Reflection errors are caught, which leaves currentPage null.
                    val currentItem = viewPager.currentItem
                    val childCount = viewPager.childCount
                    for (i in 0 until childCount) {
                        val child = viewPager.getChildAt(i)
                        val params = child.layoutParams as ViewPager.LayoutParams
                        // ViewPager keeps the adapter position of a page in a private field of its LayoutParams
                        val positionField = params.javaClass.getDeclaredField("position")
                        positionField.isAccessible = true
                        val position = positionField.get(params) as Int
                        if (!params.isDecor && currentItem == position) {
                            currentPage = child
                            break
                        }
                    }
                } catch (e: NoSuchFieldException) {
                } catch (e: IllegalArgumentException) {
                } catch (e: IllegalAccessException) {
                }
                val exoPlayer = (currentPage as RelativeLayout).findViewById<PlayerView>(
                    R.id.video_player).player as ExoPlayer?
                if (exoPlayer != null) {
                    // A missing "media_position" extra seeks to 0.
                    exoPlayer.seekTo(result.data!!.getLongExtra("media_position", 0L))
                }
            }
        }
    }

    public override fun onDestroy() {
        // The WebView is destroyed and the field cleared before super.onDestroy. Then every
        // non-null player held by the pager adapter is released.
        if (webView != null) {
            webView!!.destroy()
            webView = null
        }

        if (favoriteView != null) {
            favoriteView = null
        }

        if (imagePagerAdapter != null && imagePagerAdapter!!.players != null && imagePagerAdapter!!.players!!.size > 0) {
            for (player in imagePagerAdapter!!.players!!) {
                player?.release()
            }
        }

        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(zoomEvent: MediaSelectedEvent) {
        // Media are matched by the URL part before "?", so an event for "a.jpg?w=100" selects the
        // item "a.jpg?w=800". indexOf returns the first element equal to the match. When nothing
        // matches, the page stays where it is.
        if (!TextUtils.isEmpty(zoomEvent.url)) {
            if (imagePagerAdapter != null) {
                var current_index: Int? = null
                if (imagePagerAdapter!!.mediaList != null && zoomEvent.url != null) {
                    val path = zoomEvent.url.split("?")[0]
                    for (media in imagePagerAdapter!!.mediaList!!) {
                        if (media.getUrl() != null && path == media.getUrl().split("?")[0]) {
                            current_index = imagePagerAdapter!!.mediaList!!.indexOf(media)
                            break
                        }
                    }
                }

                if (current_index != null) {
                    imagePager!!.currentItem = current_index
                }
            }
        }
    }

    override fun onPause() {
        if (webView != null) {
            webView!!.onPause()
        }

        // Playing videos are paused whenever the screen loses focus. onStop pauses them again.
        if(imagePagerAdapter != null){
            imagePagerAdapter!!.pauseAll();
        }

        super.onPause()

        // Sets the exit transition, the reverse of the pair set in onCreate.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onResume() {
        super.onResume()

        if (webView != null) {
            webView!!.onResume()
        }

        // A product view is logged on every resume, including each return from the fullscreen
        // video player.
        val overallAnalytics = OverallAnalytics.getInstance()
        overallAnalytics.logProductViewed(this, product)
    }

    override fun onStop() {
        if(imagePagerAdapter != null){
            imagePagerAdapter!!.pauseAll();
        }

        super.onStop()
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread. It clears the
     * selection and shows customize again under the same conditions onCreate uses.
     */
    @Subscribe
    fun onVariantDeselectEvent(d: VariantDeselectEvent) {

        selectedVariant = null

        // if zakeke is installed and product has the designing tags (zakeke-product-tag & zakeke-design-tag)
        if (IntegrationManager.isZakekeEnabled() && product!!.getTags().contains(
                "zakeke-product-tag"
            ) && !product!!.getTags().contains(
                "zakeke-design-tag"
            ) && (product!!.getAvailable() == true)
        ) {
            // show the customize button and send the needed data
            customizeLy!!.visibility = View.VISIBLE
        }
    }

    @Subscribe
    fun onVariantSelectEvent(g: VariantSelectEvent) {

        // The instalment block is recomputed from the chosen variant's ze() and a4() values.
        // Customize hides when G2() is false, and otherwise shows only under the same conditions
        // onCreate uses.
        selectedVariant = g.variant

        setupInstalment(instalmentLayout!!, selectedVariant!!.ze(), selectedVariant!!.a4(), instalmentTitle!!, instalmentImage!!)

        if (!selectedVariant!!.G2()) {
            customizeLy!!.visibility = View.GONE
        } else if (IntegrationManager.isZakekeEnabled() && product!!.getTags().contains(
                "zakeke-product-tag"
            ) && !product!!.getTags().contains(
                "zakeke-design-tag"
            ) && (product!!.getAvailable() == true)
        ) {
            customizeLy!!.visibility = View.VISIBLE
        }
        if (selectedVariant!!.Lc() != null) {
            val oldCount = BelritoApplication.instance.getCartQuantities()[selectedVariant!!.x9()]
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(quantityEvent: QuickAddToCartEvent?) {
        // Quick add always adds one unit of the first variant, ignoring the amount field and
        // selectedVariant, then posts a CartUpdateEvent with null. It does nothing when the
        // product was not found.
        if (product != null) {
            BelritoApplication.instance.addToCart(product!!.getVariants()[0].x9(), 1)
            EventBus.getDefault().post(CartUpdateEvent(null))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(reloadImages: HidePagerIndicatorEvent?) {
        // Hides the pager indicator. Nothing in this class makes it visible again.
        pagerIndicator!!.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(h: VideoFullscreenEvent) {
        // The current position is passed so playback can resume there. The result comes back to
        // videoLauncher's handler, which seeks the pager's player.
        val intent = Intent(getActivityContext(), VideoFullscreenActivity::class.java)
        intent.putExtra("media", h.media)
        intent.putExtra("media_position", h.position)
        videoLauncher!!.launch(intent)
    }

    /**
     * Shows the size chart row for a chart that came either from the provider response or from
     * stored settings. The image is optional, and the label keeps its layout text when the chart
     * has no button text.
     */
    fun showSizeChart(sizeChartViewRoot: ViewGroup, chart: SizeChart) {
        val sizeChartTv = findViewById<BelritoTextView>(R.id.sizeChartTv)
        val sizeChartIv = findViewById<ImageView>(R.id.sizeChartIv)
        //initialize size chart
        if (!TextUtils.isEmpty(chart.getImageUrl())) {
            ImageLoader.with(this)
                .load(chart.getImageUrl()) //load url
                .into(sizeChartIv) //to imageview
        } else {
            sizeChartIv.visibility = View.GONE
        }
        sizeChartTv!!.setFont(
            this,
            CommonFunctions.getFont(this, FontType.DEFAULT.toString())
        )
        // The label is always underlined, whether or not custom button text is set below.
        sizeChartTv!!.setPaintFlags(sizeChartTv!!.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        sizeChartViewRoot.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(chart.getButtonText())) {
            sizeChartTv!!.text = chart.getButtonText()
        }
        // The click listener gets this activity, the chart and the argument 2.
        sizeChartViewRoot.setOnClickListener(SizeChartClickListener(this, chart, 2))
    }

}
