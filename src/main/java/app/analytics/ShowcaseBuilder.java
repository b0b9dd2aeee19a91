/*
 * Turns a list of showcase section descriptions into configured Android views for a home or
 * landing screen. createView switches on each section's type string, finds the child views inside
 * a section container that the caller has already inflated, and then either collapses the
 * container to zero size or fills in titles, spacing, adapters and tap handlers. Whether a section
 * shows depends on isShown (a start/end date window) and shouldHide (whether its product targets
 * exist in the local Realm store). The inner pager and RecyclerView adapters build each tile from
 * the shared spacing fields and send taps to onItemClick, which opens a screen chosen by the
 * target's type. Every build call relies on the fields the constructor sets, so the builder must
 * be constructed with a live activity first.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonLoyaltyActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.ShowcaseAdapter;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.view.AutoScrollWrapViewPager;
import com.belrito.base.view.CenterZoomLayoutManager;
import com.belrito.base.view.GridSpacingItemDecoration;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyCountdownTimer;
import com.belrito.base.view.ViewPagerScroller;
import com.belrito.base.view.WrapViewPager;

import com.belrito.R;
import com.google.android.exoplayer2.MediaItem;
import app.api.DeferredCallback;
import app.api.ViewUtils;
import app.callback.MultiActionClickListener;
import app.callbacks.AddressClickListener2;
import app.callbacks.ControlClickListener;
import app.callbacks.AddressRunnableClickListener;
import app.callbacks.ActionClickListener5;
import app.callbacks.MultiActionClickListener2;
import app.callbacks.BasketClickListener2;
import events.ProductEvent;
import app.model.AppSetting;
import app.model.CatalogItem;
import app.model.FontWeight;
import app.model.ProductItem;
import app.model.ShowcaseItem;
import app.model.ShowcaseTarget;
import app.model.SortOption;
import app.shopify.ShopifyRequests;
import app.view.ApiModels;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import io.realm.Realm;
import io.realm.RealmList;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.util.Util;
import sizing.SizeCalculator;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.jetbrains.annotations.NotNull;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * One builder serves a whole list of sections: createView is called once per section container,
 * and the inner adapter classes are non-static so they can read bigSpacing, mediumSpacing,
 * smallSpacing, showcaseId and the navigation helpers of the builder that made them.
 */
public class ShowcaseBuilder {

    /**
     * Set by buildCarousel to the carousel list it is configuring, so it only ever refers to the
     * most recently built carousel; each later carousel overwrites it.
     */
    public RecyclerView recyclerView;
    public ShowcaseAdapter adapter;
    public FragmentActivity activity;

    /**
     * Three spacing sizes in whole pixels, read from dimension resources once in the constructor.
     * Nearly every padding, margin and tile width in this file is built from them, so changing a
     * dimension resource moves all sections together.
     */
    public int bigSpacing;
    public int mediumSpacing;
    public int smallSpacing;

    /**
     * Every carousel RecyclerView that buildCarousel finishes is appended here; nothing in this
     * file removes entries, so binding the same container again adds it a second time.
     */
    public ArrayList<RecyclerView> recyclerViews;
    /**
     * The full section list the builder was created with; openTarget searches it to find which
     * section owns a tapped target before dispatching the tap.
     */
    public List<ShowcaseItem> items;
    public ViewGroup container;

    /**
     * showcaseId is passed as an extra to product detail and category screens; showcaseType is
     * only compared with the literal "singleShowcase" when deciding whether a featured video may
     * start playing on its own.
     */
    public String showcaseId;
    public String showcaseType;

    /**
     * getDimension returns a float pixel size that the casts truncate, so a dimension of 16.5 px
     * becomes 16. The spacing fields must be set here because buildCarousel, getImageLayoutParams
     * and the adapter constructors read them later.
     */
    public ShowcaseBuilder(FragmentActivity activity, ViewGroup container, List<ShowcaseItem> items,
                           String showcaseId, String showcaseType) {
        this.activity = activity;
        bigSpacing = (int) activity.getResources().getDimension(R.dimen.dimen_showcase_big);
        mediumSpacing = (int) activity.getResources().getDimension(R.dimen.dimen_showcase_medium);
        smallSpacing = (int) activity.getResources().getDimension(R.dimen.dimen_showcase_small);
        new Timer();
        new ArrayList<>();
        recyclerViews = new ArrayList<>();
        this.items = items;
        this.container = container;
        this.showcaseId = showcaseId;
        this.showcaseType = showcaseType;
    }

    /**
     * Configures one section container and returns it, or returns null when the type string
     * matches no case. The container must already carry layout params, because almost every branch
     * writes width and height into getLayoutParams() directly. A section that should not appear is
     * collapsed to 0 by 0 instead of being removed, so the caller's list positions stay stable.
     * With singleShowcase true, product targets missing from the local store are dropped from
     * tiles, and a section with none left is hidden.
     */
    public View createView(ShowcaseItem showcase, ViewGroup item_showcase, boolean singleShowcase) {
        switch (showcase.getTypeOrEmpty()) {
            // Auto-scrolling banner pager with dot indicator; all work happens in buildBanner,
            // which takes the same hide and sizing decisions itself.
            case "SHOWCASE_BANNER_WITH_INDICATOR": {
                buildBanner(showcase, item_showcase, singleShowcase);
                return item_showcase;
            }

            case "SLIDER": {
                // Hidden sections are collapsed rather than set to GONE; the else branch resets
                // the sizes because a recycled container may have been collapsed by an earlier
                // bind.
                if (shouldHide(showcase.getItems(), showcase, singleShowcase)) {
                    item_showcase.getLayoutParams().width = 0;
                    item_showcase.getLayoutParams().height = 0;
                } else {
                    item_showcase.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
                    item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    final WrapViewPager pager = item_showcase.findViewById(R.id.viewPager);
                    BelritoTextView viewAll = item_showcase.findViewById(R.id.viewAllTv);
                    androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, item_showcase.getContext(), viewAll, item_showcase.getContext());
                    final LinearLayout titleLy = item_showcase.findViewById(R.id.itemTitleLy);
                    LinearLayout viewAllLy = item_showcase.findViewById(R.id.viewAllLy);
                    final BelritoTextView itemTitleTv = item_showcase.findViewById(R.id.itemTitleTv);
                    itemTitleTv.setFontResource(item_showcase.getContext(), AppUtils.getFont(item_showcase.getContext(), FontWeight.MEDIUM.toString()));

                    // When the title is on but empty, the text is set to "" so a reused container
                    // does not keep a previous section's title.
                    if (showcase.isTitleVisible()) {
                        titleLy.setVisibility(View.VISIBLE);

                        if (!TextUtils.isEmpty(showcase.getTitle()))
                            itemTitleTv.setText(showcase.getTitle());
                        else
                            itemTitleTv.setText("");
                    } else
                        titleLy.setVisibility(View.GONE);

                    // The view-all handler is attached to the whole title row, so a tap anywhere
                    // in the row, not only on the view-all label, triggers it.
                    if (!TextUtils.isEmpty(showcase.getViewAllLink())) {
                        viewAllLy.setVisibility(View.VISIBLE);
                        titleLy.setOnClickListener(new ActionClickListener(this, showcase));
                    } else {
                        viewAllLy.setVisibility(View.GONE);
                    }

                    // padding is bigSpacing only for full-width sections and feeds into the page
                    // height formula below; for other sections the formula uses the bare screen
                    // width.
                    int padding = 0;
                    if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                        padding = bigSpacing;
                        if (showcase.isSpaced() != null && showcase.isSpaced()) {
                            ((RelativeLayout.LayoutParams) titleLy.getLayoutParams()).setMargins(0, bigSpacing, 0, 0);
                        } else
                            ((RelativeLayout.LayoutParams) titleLy.getLayoutParams()).setMargins(0, bigSpacing, 0, 0);
                    }

                    // The pager adapter filters product targets with the same singleShowcase rule
                    // as shouldHide, so the page count can be smaller than the section's target
                    // list.
                    SlidePagerAdapter adapter = new SlidePagerAdapter(item_showcase.getContext(), showcase, singleShowcase);
                    pager.setAdapter(adapter);

                    // Any non-null placement other than INNER (for example OUTER) lets the pager
                    // wrap its content height. INNER and a null placement take the else branch,
                    // which fixes the height from the screen width.
                    if (showcase.getPlacement() != null && !showcase.getPlacement().equalsIgnoreCase("INNER")) {
                        pager.absWrappedContent = true;
                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // For full-width, unspaced sections the container gets a left and bottom
                        // margin of bigSpacing; the top margin is added only when the title row is
                        // hidden, because a visible title row already sits above the pager.
                        if (showcase.isFullWidth() != null && showcase.isSpaced() != null && showcase.isFullWidth() && !showcase.isSpaced()) {
                            if (titleLy.getVisibility() == View.VISIBLE) {
                                param.setMargins(bigSpacing, 0, 0, bigSpacing);
                            } else {
                                param.setMargins(bigSpacing, bigSpacing, 0, bigSpacing);
                            }
                        }
                        item_showcase.setLayoutParams(param);
                        // The pager is asked to lay out again so that absWrappedContent, set just
                        // above, affects its next measurement.
                        pager.requestLayout();
                    } else {
                        LinearLayout.LayoutParams param = null;
                        if (titleLy.getVisibility() == View.VISIBLE) {
                            // The fixed height makes each page image half as tall as a page is
                            // wide, since SlidePagerAdapter gives each page 0.85 of the pager
                            // width. For example a 1080 px screen with zero padding gives 1080 ×
                            // 0.85 / 2 = 459 px; a visible title adds 48 dp converted to pixels on
                            // top.
                            double width = (double) ((AppUtils.getScreenWidth(item_showcase.getContext())) + (padding * 2));
                            int height = (int) (width * 0.85 / 2);
                            int titleHeight = AppUtils.dpToPx(item_showcase.getContext(), 48) + height;
                            param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, titleHeight);
                        } else {
                            double width = (double) ((AppUtils.getScreenWidth(item_showcase.getContext())) + (padding * 2));
                            int height = (int) (width * 0.85 / 2);
                            param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                        }
                        if (showcase.isFullWidth() != null && showcase.isSpaced() != null && showcase.isFullWidth() && !showcase.isSpaced()) {
                            if (titleLy.getVisibility() == View.VISIBLE) {
                                param.setMargins(bigSpacing, 0, 0, bigSpacing);
                            } else {
                                param.setMargins(bigSpacing, bigSpacing, 0, bigSpacing);
                            }
                        }
                        item_showcase.setLayoutParams(param);
                    }
                    item_showcase.setFocusable(false);
                }
                return item_showcase;
            }

            case "SHOWCASE_CAROUSEL": {
                buildCarousel(showcase, item_showcase, singleShowcase);
                return item_showcase;
            }

            // Discount, loyalty and plain banner sections share one layout: a title row over a
            // vertical list of banner views, one per target, added to imageLy. What a tap does for
            // each of those types is decided later in onItemClick.
            case "SHOWCASE_DISCOUNT":
            case "SHOWCASE_LOYALTY":
            case "SHOWCASE_BANNER": {
                if (shouldHide(showcase.getItems(), showcase, singleShowcase)) {
                    item_showcase.getLayoutParams().width = 0;
                    item_showcase.getLayoutParams().height = 0;
                } else {
                    item_showcase.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
                    item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    LinearLayout titleLy = item_showcase.findViewById(R.id.itemTitleLy);
                    BelritoTextView viewAll = item_showcase.findViewById(R.id.viewAllTv);
                    androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, item_showcase.getContext(), viewAll, item_showcase.getContext());
                    LinearLayout viewAllLy = item_showcase.findViewById(R.id.viewAllLy);
                    BelritoTextView itemTitleTv = item_showcase.findViewById(R.id.itemTitleTv);
                    itemTitleTv.setFontResource(item_showcase.getContext(), AppUtils.getFont(item_showcase.getContext(), FontWeight.MEDIUM.toString()));

                    // spacedList is true only when the section is spaced and has more than one
                    // target; a single banner never gets the gap treatment. The non-short-circuit
                    // & still evaluates the right side, which guards its own null check.
                    boolean spacedList = Boolean.TRUE.equals(showcase.isSpaced())
                            & (showcase.getItems() != null && showcase.getItems().size() > 1);
                    // Full width pads the container on all sides with bigSpacing, except the
                    // bottom for spaced lists, where each banner already carries a bigSpacing
                    // bottom margin. The title row's negative side margins cancel the side padding
                    // so the title spans the full container width.
                    if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                        int bottomPadding = spacedList ? 0 : bigSpacing;
                        item_showcase.setPadding(bigSpacing, bigSpacing, bigSpacing, bottomPadding);
                        ((LinearLayout.LayoutParams) titleLy.getLayoutParams()).setMargins(-bigSpacing, 0, -bigSpacing, 0);
                    } else {
                        // Without full width, spaced lists get a negative bottom padding equal in
                        // size to the bigSpacing bottom margin each banner receives further down.
                        item_showcase.setPadding(0, 0, 0, spacedList ? -bigSpacing : 0);
                        ((LinearLayout.LayoutParams) titleLy.getLayoutParams()).setMargins(0, 0, 0, 0);
                    }

                    if (showcase.isTitleVisible()) {
                        titleLy.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(showcase.getTitle()))
                            itemTitleTv.setText(showcase.getTitle());
                        else
                            itemTitleTv.setText("");
                    } else
                        titleLy.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(showcase.getViewAllLink())) {
                        viewAllLy.setVisibility(View.VISIBLE);
                        titleLy.setOnClickListener(new AddressClickListener2(this, showcase, 1));
                    } else {
                        viewAllLy.setVisibility(View.GONE);
                    }

                    // Banners are cleared before being added again, so binding the same container
                    // twice does not stack two sets. If the layout has no imageLy, the loop below
                    // builds no banners at all.
                    LinearLayout imageLy = item_showcase.findViewById(R.id.imageLy);
                    if (imageLy != null) {
                        imageLy.removeAllViews();
                    }
                    if (showcase.getItems() != null && showcase.getItems().size() > 0) {
                        // Each target becomes its own freshly inflated banner view, so listeners
                        // and visibility set below never carry over from an earlier bind.
                        for (ShowcaseTarget target : showcase.getItems()) {
                            // A product target that is not in the local store is skipped only in
                            // single-showcase mode; in a mixed feed it still gets a banner, with
                            // its image loaded but the product text branch skipped.
                            if ("PRODUCT".equals(target.getTypeOrEmpty())) {
                                ProductItem product = UserSession.findItemById(Realm.getDefaultInstance(), target.getTargetId());
                                if (singleShowcase && product == null) {
                                    continue;
                                }
                            }
                            View bannerView;
                            // INNER placement uses a layout in which text sits over the image,
                            // which is why INNER prices below are drawn in white.
                            if (showcase.getPlacement() != null && showcase.getPlacement().equalsIgnoreCase("INNER")) {
                                bannerView = activity.getLayoutInflater().inflate(R.layout.showcase_banner_inner_layout, container, false);
                            } else {
                                bannerView = activity.getLayoutInflater().inflate(R.layout.showcase_banner_layout, container, false);
                            }
                            if (imageLy != null) {
                                if (shouldHide(showcase.getItems(), showcase, singleShowcase)) {
                                    bannerView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                                } else {
                                    bannerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                    LinearLayout itemLayout = bannerView.findViewById(R.id.item_layout);
                                    // Spaced lists of more than one banner separate banners with a
                                    // bigSpacing bottom margin; the container padding set earlier
                                    // is sized to match this margin.
                                    if (showcase.isSpaced() != null && showcase.isSpaced() && showcase.getItems() != null && showcase.getItems().size() > 1) {
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemLayout.getLayoutParams());
                                        params.setMargins(0, 0, 0, bigSpacing);
                                        itemLayout.setLayoutParams(params);
                                    }
                                    ImageView image = bannerView.findViewById(R.id.item_img);
                                    BelritoTextView title = bannerView.findViewById(R.id.itemTitleTv);
                                    BelritoTextView price = bannerView.findViewById(R.id.priceTv);
                                    title.setFontResource(bannerView.getContext(), AppUtils.getFont(bannerView.getContext(), FontWeight.MEDIUM.toString()));
                                    androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, bannerView.getContext(), price, bannerView.getContext());
                                    LinearLayout bottomLayout = bannerView.findViewById(R.id.buttomLy);
                                    BelritoTextView stockTv = bannerView.findViewById(R.id.stockTv);
                                    androidx.constraintlayout.core.motion.a_2.b(FontWeight.DEFAULT, bannerView.getContext(), stockTv, bannerView.getContext());
                                    // getImageLayoutParams returns the same layout-params class as
                                    // the image's current params, so this cast succeeds only while
                                    // item_img's parent in the banner layout is not a
                                    // LinearLayout.
                                    image.setLayoutParams((FrameLayout.LayoutParams) getImageLayoutParams(showcase, image, target));

                                    // resolveImage() is called twice; a target with no image or no
                                    // URL falls through to loading the placeholder drawable
                                    // itself.
                                    String imageUrl = null;
                                    if (target.resolveImage() != null && target.resolveImage().getUrl() != null) {
                                        imageUrl = target.resolveImage().getUrl();
                                    }
                                    if (imageUrl != null) {
                                        // Glide shows the placeholder while loading and the same
                                        // drawable if the load fails; DiskCacheStrategy.DATA keeps
                                        // the downloaded source data on disk rather than resized
                                        // results.
                                        RequestBuilder request = Glide.with(bannerView.getContext()).load(imageUrl);
                                        request.apply(new RequestOptions());
                                        request.placeholder(R.drawable.no_product_icon).error(R.drawable.no_product_icon);
                                        request.diskCacheStrategy(DiskCacheStrategy.DATA);
                                        request.into(image);
                                    } else {
                                        RequestBuilder request = Glide.with(bannerView.getContext()).load(R.drawable.no_product_icon);
                                        request.apply(new RequestOptions());
                                        request.placeholder(R.drawable.no_product_icon);
                                        request.error(R.drawable.no_product_icon);
                                        request.into(image);
                                    }
                                    // Tap handling is attached only for clickable sections;
                                    // ClickOpenListener receives this builder, the section and the
                                    // target.
                                    if (showcase.isClickable()) {
                                        itemLayout.setOnClickListener(new ClickOpenListener(this, showcase, target));
                                    }
                                    bannerView.setFocusable(false);
                                    // Category banners never show a price or stock badge. The
                                    // title comes from the stored category and appears only when
                                    // titles are on; when the category is not stored, the title
                                    // view keeps whatever the layout inflated with.
                                    if (target.getTypeOrEmpty().equals("CATEGORY")) {
                                        CatalogItem category = UserSession.findCategoryByCategoryId(Realm.getDefaultInstance(), target.getTargetId());
                                        if (!showcase.isTitleShown()) {
                                            bottomLayout.setVisibility(View.GONE);
                                        }
                                        price.setVisibility(View.GONE);
                                        stockTv.setVisibility(View.GONE);
                                        if (category != null) {
                                            if (!TextUtils.isEmpty(category.h()) && showcase.isTitleShown()) {
                                                title.setText(category.h());
                                            } else {
                                                title.setVisibility(View.GONE);
                                            }
                                        }
                                    } else if (target.getTypeOrEmpty().equals("PRODUCT")) {
                                        // The product is looked up again here even if the skip
                                        // check above already did so; a missing product leaves
                                        // title, price and badge as inflated.
                                        ProductItem product = UserSession.findItemById(Realm.getDefaultInstance(), target.getTargetId());
                                        if (!showcase.isPriceShown()) {
                                            price.setVisibility(View.GONE);
                                        }
                                        // The whole bottom bar is hidden only when both price and
                                        // title are off; with either on, the bar stays and only
                                        // the unused view is hidden.
                                        if (!showcase.isPriceShown() && !showcase.isTitleShown()) {
                                            bottomLayout.setVisibility(View.GONE);
                                        }
                                        if (product != null) {
                                            if (!TextUtils.isEmpty(product.getSafeName()) && showcase.isTitleShown()) {
                                                title.setText(product.getSafeName());
                                            } else {
                                                title.setVisibility(View.GONE);
                                            }
                                            // Inside-image placement draws both price values in
                                            // white over the picture; other placements pass null
                                            // colours to buildPriceText.
                                            if (showcase.getPlacement() != null && showcase.getPlacement().equalsIgnoreCase("INNER")) {
                                                price.setText(AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), bannerView.getContext().getResources().getColor(R.color.base_white), bannerView.getContext().getResources().getColor(R.color.base_white), true, false));
                                            } else {
                                                price.setText(AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
                                            }
                                            // A sold-out badge wins over everything else: when the
                                            // store-wide label setting is on and filterAvailable
                                            // leaves no variants, the badge shows sold out. Only
                                            // otherwise are the tags checked for a final-sale
                                            // badge.
                                            Boolean isSoldLabelEnabled = UserSession.findProductData(Realm.getDefaultInstance()).isSoldOutLabelEnabled();
                                            if (isSoldLabelEnabled != null && isSoldLabelEnabled && AppUtils.filterAvailable(product.getVariants()).size() < 1) {
                                                stockTv.setVisibility(View.VISIBLE);
                                                stockTv.setBackgroundColor(bannerView.getContext().getResources().getColor(R.color.color_39));
                                                stockTv.setTextColor(Color.WHITE);
                                                androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_list_text_sold_out, stockTv);
                                            } else {
                                                if (product.getTags() == null || product.getTags().size() <= 0) {
                                                    stockTv.setVisibility(View.GONE);
                                                } else {
                                                    // Each non-matching tag hides the badge and the
                                                    // first "finalsale" shows it and stops the loop, so
                                                    // a later tag cannot hide it again. Tags ["new",
                                                    // "finalsale"] end visible; ["finalsale", "new"]
                                                    // also end visible because of the break.
                                                    for (String tag : product.getTags()) {
                                                        if ("finalsale".equals(tag)) {
                                                            stockTv.setVisibility(View.VISIBLE);
                                                            stockTv.setBackgroundColor(AppUtils.getPrimaryColor());
                                                            stockTv.setTextColor(AppUtils.getSecondaryColor());
                                                            androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_badge_final_sale, stockTv);
                                                            break;
                                                        } else {
                                                            stockTv.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Any other target type (URL, NONE and so on) shows its
                                        // summary text as the title, with no price or badge.
                                        stockTv.setVisibility(View.GONE);
                                        if (!TextUtils.isEmpty(target.getSummaryOrEmpty())) {
                                            title.setText(target.getSummaryOrEmpty());
                                        } else {
                                            title.setVisibility(View.GONE);
                                        }
                                        price.setVisibility(View.GONE);
                                        stockTv.setVisibility(View.GONE);
                                        if (!showcase.isTitleShown()) {
                                            bottomLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                imageLy.addView(bannerView);
                            }
                        }
                    }
                }
                return item_showcase;
            }

            // Horizontally scrolling row of tiles sized by HorizontalAdapter; the container only
            // handles title, padding and the list setup.
            case "HORIZONTAL_SCROLL": {
                if (shouldHide(showcase.getItems(), showcase, singleShowcase)) {
                    item_showcase.getLayoutParams().width = 0;
                    item_showcase.getLayoutParams().height = 0;
                } else {
                    item_showcase.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
                    // In a mixed feed an empty target list is not hidden by shouldHide, so the row
                    // gets a fixed 150 dp height instead of wrapping to nothing; in
                    // single-showcase mode the height always wraps.
                    if(!singleShowcase) {
                        if (showcase.getItems().size() < 1) {
                            item_showcase.getLayoutParams().height = AppUtils.dpToPx(activity, 150);
                        } else {
                            item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        }
                    }else {
                        item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }
                    BelritoTextView viewAll = item_showcase.findViewById(R.id.viewAllTv);
                    androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, item_showcase.getContext(), viewAll, item_showcase.getContext());
                    RecyclerView recyclerView = item_showcase.findViewById(R.id.itemRecycler);
                    LinearLayout titleLy = item_showcase.findViewById(R.id.itemTitleLy);
                    LinearLayout viewAllLy = item_showcase.findViewById(R.id.viewAllLy);
                    BelritoTextView itemTitleTv = item_showcase.findViewById(R.id.itemTitleTv);
                    android.graphics.Typeface resource = AppUtils.getFont(item_showcase.getContext(), FontWeight.MEDIUM.toString());
                    itemTitleTv.setFontResource(item_showcase.getContext(), resource);
                    // Full width puts vertical padding on the container and horizontal padding on
                    // the list, so tiles scroll under the side padding region of the list rather
                    // than the container.
                    if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                        item_showcase.setPadding(0, bigSpacing, 0, bigSpacing);
                        recyclerView.setPadding(bigSpacing, 0, bigSpacing, 0);
                    }

                    if (showcase.isTitleVisible()) {
                        titleLy.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(showcase.getTitle())) {
                            itemTitleTv.setText(showcase.getTitle());
                            androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, item_showcase.getContext(), itemTitleTv, item_showcase.getContext());
                        } else
                            itemTitleTv.setText("");
                    } else
                        titleLy.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(showcase.getViewAllLink())) {
                        viewAllLy.setVisibility(View.VISIBLE);
                        titleLy.setOnClickListener(new AddressRunnableClickListener(this, showcase, 1));
                    } else {
                        viewAllLy.setVisibility(View.GONE);
                    }
                    // Each bind creates a new layout manager and adapter, so re-binding a recycled
                    // container rebuilds the row from the current section data.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(item_showcase.getContext(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    HorizontalAdapter adapter = new HorizontalAdapter(activity, showcase, singleShowcase);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setFocusable(false);
                    recyclerView.addOnItemTouchListener(new TouchInterceptor(this));
                }
                return item_showcase;
            }

            case "SEARCH_BAR": {
                buildSearchBar(showcase, item_showcase);
                return item_showcase;
            }

            // Grid of tiles whose column count comes from the section's grid size; the tile height
            // is computed in GridAdapter from the same span count and gap.
            case "GRID": {
                if (shouldHide(showcase.getItems(), showcase, singleShowcase)) {
                    item_showcase.getLayoutParams().width = 0;
                    item_showcase.getLayoutParams().height = 0;
                } else {
                    item_showcase.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
                    if(!singleShowcase) {
                        if (showcase.getItems().size() < 1) {
                            item_showcase.getLayoutParams().height = AppUtils.dpToPx(activity, 150);
                        } else {
                            item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        }
                    }else {
                        item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }

                    LinearLayout title_ly = item_showcase.findViewById(R.id.itemTitleLy);
                    BelritoTextView view_all = item_showcase.findViewById(R.id.viewAllTv);
                    androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, item_showcase.getContext(), view_all, item_showcase.getContext());
                    LinearLayout view_all_Ly = item_showcase.findViewById(R.id.viewAllLy);
                    BelritoTextView item_title = item_showcase.findViewById(R.id.itemTitleTv);
                    androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, item_showcase.getContext(), item_title, item_showcase.getContext());
                    RecyclerView recyclerView = item_showcase.findViewById(R.id.itemRecycler);

                    if (showcase.isTitleVisible()) {
                        title_ly.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(showcase.getTitle())) {
                            item_title.setText(showcase.getTitle());
                            androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, item_showcase.getContext(), item_title, item_showcase.getContext());
                        } else
                            item_title.setText("");
                    } else
                        title_ly.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(showcase.getViewAllLink())) {
                        view_all_Ly.setVisibility(View.VISIBLE);
                        title_ly.setOnClickListener(new AddressRunnableClickListener(this, showcase, 2));
                    } else {
                        view_all_Ly.setVisibility(View.GONE);
                    }

                    if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                        ((RelativeLayout.LayoutParams) title_ly.getLayoutParams()).setMargins(0, bigSpacing, 0, 0);
                    }

                    // Smaller tiles mean more columns: MEDIUM gives 3, SMALL gives 4, and LARGE,
                    // any other value or an empty value gives 2.
                    int spanCount;
                    if (!TextUtils.isEmpty(showcase.getGridSize())) {
                        String grid_size = showcase.getGridSize();
                        if (grid_size.equals("MEDIUM")) {
                            spanCount = 3;
                        } else if (grid_size.equals("SMALL")) {
                            spanCount = 4;
                        } else {
                            spanCount = 2;
                        }
                    } else {
                        spanCount = 2;
                    }
                    recyclerView.setLayoutManager(new GridLayoutManager(item_showcase.getContext(), spanCount));

                    // Only the first target's type decides filtering: when it is PRODUCT, every
                    // target is treated as a product and, in single-showcase mode, kept only if
                    // stored locally. Otherwise all targets are copied unfiltered.
                    RealmList<ShowcaseTarget> items = new RealmList<>();
                    if (showcase.getItems() != null && showcase.getItems().size() > 0 && showcase.getItems().get(0) != null
                            && showcase.getItems().get(0).getTypeOrEmpty() != null) {
                        if ("PRODUCT".equals(showcase.getItems().get(0).getTypeOrEmpty())) {
                            for (ShowcaseTarget target : showcase.getItems()) {
                                if (singleShowcase) {
                                    if (UserSession.findItemById(Realm.getDefaultInstance(), target.getTargetId()) != null) {
                                        items.add(target);
                                    }
                                } else {
                                    items.add(target);
                                }
                            }
                        } else {
                            items.addAll(showcase.getItems());
                        }
                    }

                    // With spacing explicitly off, a grid whose last row is incomplete gets a
                    // white background and no gap, while a full grid gets the color_107 background
                    // and 0.6 dp gaps that show it between tiles. For example 6 items in 3 columns
                    // leave remainder 0 and get the gaps; 7 items leave 1 and do not. A null
                    // spaced flag counts as spaced and uses bigSpacing gaps.
                    int padding;
                    if (showcase.isSpaced() != null && !showcase.isSpaced()) {
                        if (items.size() % spanCount != 0) {
                            recyclerView.setBackgroundColor(Color.WHITE);
                            padding = 0;
                        } else {
                            recyclerView.setBackgroundColor(item_showcase.getResources().getColor(R.color.color_107));
                            padding = AppUtils.dpToPxFloat(item_showcase.getContext(), 0.6f);
                        }
                    } else {
                        padding = bigSpacing;
                        recyclerView.setBackgroundColor(Color.WHITE);
                    }

                    // The cast assumes the section container is a direct child of a RecyclerView.
                    // Full width moves the spacing from the title padding to container margins on
                    // all sides.
                    if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                        ((RecyclerView.LayoutParams) item_showcase.getLayoutParams()).setMargins(bigSpacing, bigSpacing, bigSpacing, bigSpacing);
                        title_ly.setPadding(0, 0, title_ly.getPaddingRight(), title_ly.getPaddingBottom());
                    } else {
                        title_ly.setPadding(bigSpacing, bigSpacing, title_ly.getPaddingRight(), title_ly.getPaddingBottom());
                        ((RecyclerView.LayoutParams) item_showcase.getLayoutParams()).setMargins(0, 0, 0, 0);
                    }

                    // The spacing decoration is added for spaced or unframed grids; includeEdge is
                    // true only when the grid is neither spaced nor framed.
                    boolean isSpaced = Boolean.TRUE.equals(showcase.isSpaced());
                    if (isSpaced || !showcase.isFramed()) {
                        // only one spacing decoration per recycler when the view is rebound
                        if (recyclerView.getItemDecorationCount() > 0) {
                            recyclerView.removeItemDecorationAt(0);
                        }
                        boolean includeEdge = !isSpaced && !showcase.isFramed();
                        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, padding, includeEdge));
                    }

                    // The adapter gets the same padding value used by the decoration, because
                    // GridAdapter computes the tile height from it.
                    GridAdapter adapter = new GridAdapter(activity, showcase, spanCount, padding, items);
                    recyclerView.setAdapter(adapter);
                    // Nested scrolling is turned off so the grid hands scroll gestures to the
                    // enclosing list instead of scrolling on its own.
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setFocusable(false);
                }
                return item_showcase;
            }

            // Title sections have no targets, so only the date window decides whether they show.
            case "TITLE": {
                if (!isShown(showcase)) {
                    item_showcase.getLayoutParams().width = 0;
                    item_showcase.getLayoutParams().height = 0;
                } else {
                    item_showcase.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
                    item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    LinearLayout titleLy = item_showcase.findViewById(R.id.titleLy);
                    titleLy.setVisibility(View.VISIBLE);
                    final ImageView arrowImage = item_showcase.findViewById(R.id.arraw_view);
                    View aheroView = item_showcase.findViewById(R.id.arrow_space);
                    // With a view-all link the arrow and its spacer appear and the whole container
                    // becomes tappable.
                    if (!TextUtils.isEmpty(showcase.getViewAllLink())) {
                        aheroView.setVisibility(View.VISIBLE);
                        arrowImage.setVisibility(View.VISIBLE);
                        item_showcase.setOnClickListener(new MultiActionClickListener(this, showcase, 2));
                    } else {
                        aheroView.setVisibility(View.GONE);
                        arrowImage.setVisibility(View.GONE);
                    }

                    BelritoTextView itemTitleTv = item_showcase.findViewById(R.id.titleTv);
                    // A null alignment is treated as "", and anything other than LEFT or CENTER
                    // aligns right. LEFT also hides the arrow spacer, even when the link above
                    // made it visible.
                    String align = showcase.getTitleAlignment() != null ? showcase.getTitleAlignment() : "";
                    if (align.equals("LEFT")) {
                        aheroView.setVisibility(View.GONE);
                        itemTitleTv.setGravity(Gravity.LEFT);
                    } else if (align.equals("CENTER")) {
                        itemTitleTv.setGravity(Gravity.CENTER);
                    } else {
                        itemTitleTv.setGravity(Gravity.RIGHT);
                    }
                    // Title size is fixed at 19 sp whatever the section data says.
                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    itemTitleTv.setFontResource(item_showcase.getContext(), AppUtils.getFont(item_showcase.getContext(), FontWeight.MEDIUM.toString()));
                    if (!TextUtils.isEmpty(showcase.getTitle()))
                        itemTitleTv.setText(showcase.getTitle());
                    itemTitleTv.setFocusable(false);
                }
                return item_showcase;
            }
            // Separator sections pick a drawable from the summary string. CUSTOM needs an image
            // URL, EMPTY clears the image, and any other value leaves the image view as it was.
            case "SEPERATOR": {
                if (!isShown(showcase)) {
                    item_showcase.getLayoutParams().width = 0;
                    item_showcase.getLayoutParams().height = 0;
                } else {
                    item_showcase.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
                    item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    ImageView seprator = item_showcase.findViewById(R.id.imageView);
                    if ("TYPE3".equals(showcase.getSummaryOrEmpty())) {
                        androidx.emoji2.text.flatbuffer.b_2.c(R.drawable.line, Glide.with(item_showcase.getContext()), seprator);
                    } else if ("TYPE2".equals(showcase.getSummaryOrEmpty())) {
                        androidx.emoji2.text.flatbuffer.b_2.c(R.drawable.wave, Glide.with(item_showcase.getContext()), seprator);
                    } else if ("TYPE1".equals(showcase.getSummaryOrEmpty())) {
                        androidx.emoji2.text.flatbuffer.b_2.c(R.drawable.zigzag, Glide.with(item_showcase.getContext()), seprator);
                    } else if ("TYPE4".equals(showcase.getSummaryOrEmpty())) {
                        androidx.emoji2.text.flatbuffer.b_2.c(R.drawable.dash, Glide.with(item_showcase.getContext()), seprator);
                    } else if ("CUSTOM".equals(showcase.getSummaryOrEmpty()) && showcase.getCustomImage() != null && showcase.getCustomImage().getUrl() != null) {
                        RequestBuilder request = Glide.with(item_showcase.getContext())
                                .load(showcase.getCustomImage().getUrl());
                        request.diskCacheStrategy(DiskCacheStrategy.DATA);
                        request.into(seprator);
                    } else if ("EMPTY".equals(showcase.getSummaryOrEmpty())) {
                        seprator.setImageDrawable(null);
                    }
                    item_showcase.setFocusable(false);
                }
                return item_showcase;
            }
            case "SHOWCASE_COUNTDOWNTIMER": {
                buildCountdown(showcase, item_showcase, singleShowcase);
                return item_showcase;
            }
            case "SHOWCASE_VIDEO": {
                buildVideo(showcase, item_showcase, singleShowcase);
                return item_showcase;
            }

            // Horizontal row of round tiles; the empty-list placeholder height here is 130 dp
            // instead of the 150 dp used by the scroll and carousel rows.
            case "CIRCLE": {
                if (shouldHide(showcase.getItems(), showcase, singleShowcase)) {
                    item_showcase.getLayoutParams().width = 0;
                    item_showcase.getLayoutParams().height = 0;
                } else {
                    item_showcase.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;

                    if(!singleShowcase) {
                        if (showcase.getItems().size() < 1) {
                            item_showcase.getLayoutParams().height = AppUtils.dpToPx(activity, 130);
                        } else {
                            item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        }
                    }else {
                        item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    }

                    BelritoTextView viewAll = item_showcase.findViewById(R.id.viewAllTv);
                    androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, item_showcase.getContext(), viewAll, item_showcase.getContext());
                    RecyclerView recyclerView = item_showcase.findViewById(R.id.itemRecycler);
                    LinearLayout titleLy = item_showcase.findViewById(R.id.itemTitleLy);
                    LinearLayout viewAllLy = item_showcase.findViewById(R.id.viewAllLy);
                    BelritoTextView itemTitleTv = item_showcase.findViewById(R.id.itemTitleTv);
                    itemTitleTv.setFontResource(item_showcase.getContext(), AppUtils.getFont(activity, FontWeight.MEDIUM.toString()));
                    if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                        item_showcase.setPadding(0, bigSpacing, 0, bigSpacing);
                        recyclerView.setPadding(bigSpacing, 0, bigSpacing, 0);
                    }

                    if (showcase.isTitleVisible()) {
                        titleLy.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(showcase.getTitle()))
                            itemTitleTv.setText(showcase.getTitle());
                        else
                            itemTitleTv.setText("");
                    } else
                        titleLy.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(showcase.getViewAllLink())) {
                        viewAllLy.setVisibility(View.VISIBLE);
                        titleLy.setOnClickListener(new RefreshClickListener(this, showcase));
                    } else {
                        viewAllLy.setVisibility(View.GONE);
                    }
                    recyclerView.setNestedScrollingEnabled(false);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(item_showcase.getContext(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    CircleAdapter adapter = new CircleAdapter(showcase, singleShowcase);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setFocusable(false);
                    recyclerView.addOnItemTouchListener(new TouchInterceptor(this));
                }
                return item_showcase;
            }

            // Recently viewed rows depend on the app's recently viewed list, not on the section's
            // targets, so they are hidden when that list is empty as well as outside the date
            // window.
            case "SHOWCASE_RECENTLY_VIEW": {
                if (!isShown(showcase) || BelritoApplication.instance.getRecentlyViewedProducts().size() < 1) {
                    item_showcase.getLayoutParams().width = 0;
                    item_showcase.getLayoutParams().height = 0;
                } else {
                    item_showcase.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
                    item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    BelritoTextView viewAll = item_showcase.findViewById(R.id.viewAllTv);
                    androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, item_showcase.getContext(), viewAll, item_showcase.getContext());
                    RecyclerView recyclerView = item_showcase.findViewById(R.id.itemRecycler);
                    LinearLayout titleLy = item_showcase.findViewById(R.id.itemTitleLy);
                    LinearLayout viewAllLy = item_showcase.findViewById(R.id.viewAllLy);
                    // This row never shows a view-all link, whatever the section data holds.
                    viewAllLy.setVisibility(View.GONE);
                    BelritoTextView itemTitleTv = item_showcase.findViewById(R.id.itemTitleTv);
                    android.graphics.Typeface resource = AppUtils.getFont(item_showcase.getContext(), FontWeight.MEDIUM.toString());
                    itemTitleTv.setFontResource(item_showcase.getContext(), resource);
                    if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                        item_showcase.setPadding(0, bigSpacing, 0, bigSpacing);
                        recyclerView.setPadding(bigSpacing, 0, bigSpacing, 0);
                    }

                    if (showcase.isTitleVisible()) {
                        titleLy.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(showcase.getTitle())) {
                            itemTitleTv.setText(showcase.getTitle());
                            androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, item_showcase.getContext(), itemTitleTv, item_showcase.getContext());
                        } else
                            itemTitleTv.setText("");
                    } else
                        titleLy.setVisibility(View.GONE);

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(item_showcase.getContext(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // The adapter copies at most 20 products from the app's recently viewed list
                    // when it is created.
                    RecentlyViewedAdapter adapter = new RecentlyViewedAdapter(activity, showcase);
                    recyclerView.setAdapter(adapter);
                    recyclerView.addOnItemTouchListener(new TouchInterceptor(this));
                    recyclerView.setFocusable(false);
                }
                return item_showcase;
            }
            // Unknown section types produce null, so callers must handle a null view.
            default:
                return null;
        }
    }

    /**
     * Height is one third of the screen width times a multiplier chosen by the subtitle string,
     * with the width always MATCH_PARENT. On a 1080 px screen: SQUARE keeps 3 → 1080,
     * VERTICAL_RECTANGLE 4 → 1440, HORIZONTAL_RECTANGLE 2 → 720, AUTO_SCALE with ratio "1.5" gives
     * 3 / 1.5 = 2 → 720, and any other value gives 1 → 360. The screen width is divided by 3 as an
     * integer first, so 1081 px also gives 360 per third.
     */
    @NotNull
    public final ViewGroup.LayoutParams getImageLayoutParams(ShowcaseItem showcase, ImageView imageView, ShowcaseTarget target) {

        float subtitleMultiplier = 3.0F;

        if (showcase.getSubtitleOrEmpty().equals("VERTICAL_RECTANGLE")) {
            subtitleMultiplier = 4.0F;
        } else if (showcase.getSubtitleOrEmpty().equals("HORIZONTAL_RECTANGLE")) {
            subtitleMultiplier = 2.0F;
        } else if (!showcase.getSubtitleOrEmpty().equals("SQUARE")) {
            if (showcase.getSubtitleOrEmpty().equals("AUTO_SCALE")) {
                // AUTO_SCALE without a ratio lets the image decide its own height:
                // adjustViewBounds with FIT_CENTER and a wrap-content height.
                if (target == null || target.resolveImage() == null || TextUtils.isEmpty(target.resolveImage().getRatio())) {
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // The returned params use the class of the image's current params so the
                    // existing parent accepts them.
                    return imageView.getLayoutParams() instanceof LinearLayout.LayoutParams ? new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT) : new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                // A ratio string that is not a number makes Float.parseFloat throw
                // NumberFormatException, which this method does not catch.
                subtitleMultiplier = 3.0F / Float.parseFloat(target.resolveImage().getRatio());
            } else {
                subtitleMultiplier = 1.0F;
            }
        }
        ViewGroup.MarginLayoutParams param;
        if (imageView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (AppUtils.getScreenWidth(imageView.getContext()) / 3 * subtitleMultiplier));
        } else {
            param = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (AppUtils.getScreenWidth(imageView.getContext()) / 3 * subtitleMultiplier));
        }

        // Full-width sections replace the base size with SizeCalculator.compute's result for
        // bigSpacing and the screen width, still scaled by the same multiplier.
        if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
            if (imageView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                int width = AppUtils.getScreenWidth(imageView.getContext());
                int marginWidth = SizeCalculator.compute(bigSpacing, 2, width, 3);
                param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (marginWidth * subtitleMultiplier));
            } else {
                int width = AppUtils.getScreenWidth(imageView.getContext());
                int marginWidth = SizeCalculator.compute(bigSpacing, 2, width, 3);
                param = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (marginWidth * subtitleMultiplier));
            }
        }
        return param;
    }

    /**
     * Carousel width factor from the grid size: LARGE 2.25, SMALL 1.75, anything else 2.0. Callers
     * divide by (4.0 − factor), so on a 984 px usable width LARGE gives 984 / 1.75 ≈ 562, MEDIUM
     * 492 and SMALL ≈ 437.
     */
    public final double getScaleFactor(ShowcaseItem showcase) {
        double multiplier = 2.0;
        if (showcase.getGridSize() != null) {
            switch (showcase.getGridSize()) {
                case "LARGE":
                    multiplier = 2.25;
                    break;
                case "SMALL":
                    multiplier = 1.75;
                    break;
                case "MEDIUM":
                default:
                    break;
            }
        }
        return multiplier;
    }

    /**
     * Decides whether a section collapses. Outside the date window it is always hidden. With at
     * least one target, the loop returns false as soon as it finds a stored product, and it stops
     * at the first non-product target. A missing product sets the result to singleShowcase, so a
     * product-only list with nothing stored hides only in single-showcase mode. A null or empty
     * list also returns singleShowcase.
     */
    public final boolean shouldHide(List<ShowcaseTarget> items, ShowcaseItem showcase, boolean singleShowcase) {
        if(!isShown(showcase)){
            return true;
        }
        if (items != null) {
            // The cast requires the list to be a RealmList; any other List implementation throws
            // ClassCastException here.
            RealmList<ShowcaseTarget> targets = (RealmList<ShowcaseTarget>) items;
            if (targets.size() >= 1) {
                // a list of products is hidden only when none of them is stored locally
                boolean isEmpty = false;
                // Worked cases with singleShowcase true: [missing product, stored product] returns
                // false at the second; [missing product, category] returns true; [category, …]
                // returns false, because the loop breaks before setting isEmpty.
                for (ShowcaseTarget target : targets) {
                    if (!"PRODUCT".equals(target.getTypeOrEmpty())) {
                        break;
                    }
                    if (UserSession.findItemById(Realm.getDefaultInstance(), target.getTargetId()) != null) {
                        return false;
                    }
                    isEmpty = singleShowcase;
                }
                return isEmpty;
            }
        }
        return singleShowcase;
    }

    /**
     * Center-snapping horizontal carousel. Builds the title row, computes side padding from the
     * item width, attaches a layout manager and a pager-style snap, and records the list in
     * recyclerViews.
     */
    public View buildCarousel(ShowcaseItem showcase, ViewGroup item_showcase, boolean singleShowcase) {
        if (shouldHide(showcase.getItems(), showcase, singleShowcase)) {
            item_showcase.getLayoutParams().width = 0;
            item_showcase.getLayoutParams().height = 0;
        } else {
            item_showcase.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;

            // An empty list in a mixed feed survives shouldHide, so it gets a fixed 150 dp height;
            // single-showcase mode wraps.
            if(!singleShowcase) {
                if (showcase.getItems().size() < 1) {
                    item_showcase.getLayoutParams().height = AppUtils.dpToPx(activity, 150);
                } else {
                    item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
            }else {
                item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }

            BelritoTextView viewAll = item_showcase.findViewById(R.id.viewAllTv);
            androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, item_showcase.getContext(), viewAll, item_showcase.getContext());
            // The field, not a local, receives this carousel's list, so after several carousels
            // the field refers to the last one built.
            recyclerView = item_showcase.findViewById(R.id.itemRecycler);
            LinearLayout titleLy = item_showcase.findViewById(R.id.itemTitleLy);
            LinearLayout viewAllLy = item_showcase.findViewById(R.id.viewAllLy);
            BelritoTextView itemTitleTv = item_showcase.findViewById(R.id.itemTitleTv);
            android.graphics.Typeface resource = AppUtils.getFont(item_showcase.getContext(), FontWeight.MEDIUM.toString());
            itemTitleTv.setFontResource(item_showcase.getContext(), resource);

            // Full width pads all sides with bigSpacing and pulls the title row out by the same
            // amount on each side so it spans the container.
            if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                item_showcase.setPadding(bigSpacing, bigSpacing, bigSpacing, bigSpacing);
                ((RelativeLayout.LayoutParams) titleLy.getLayoutParams()).setMargins(-bigSpacing, 0, -bigSpacing, 0);
            }

            if (showcase.isTitleVisible()) {
                titleLy.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(showcase.getTitle())) {
                    itemTitleTv.setText(showcase.getTitle());
                    androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, item_showcase.getContext(), itemTitleTv, item_showcase.getContext());
                } else
                    itemTitleTv.setText("");
            } else
                titleLy.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(showcase.getViewAllLink())) {
                viewAllLy.setVisibility(View.VISIBLE);
                titleLy.setOnClickListener(new AddressClickListener2(this, showcase, 1));
            } else {
                viewAllLy.setVisibility(View.GONE);
            }

            // absoluteWidth mirrors the item width formula in CarouselAdapter so the side padding
            // below matches a tile. Example: 1080 px screen, bigSpacing 48, factor 2.0, 5 dp = 15
            // px, unspaced: (1080 − 96) / 2 − 30 = 462, giving a margin of 231. This formula
            // always subtracts the two bigSpacing amounts, even when the section is not full
            // width.
            double multiplier = getScaleFactor(showcase);
            int padding = (showcase.isSpaced() != null) && showcase.isSpaced() ? mediumSpacing : 0;
            int defaultMargin = AppUtils.dpToPx(item_showcase.getContext(), 5);
            int absoluteWidth = (int) ((AppUtils.getScreenWidth(item_showcase.getContext())
                    - bigSpacing * 2) / (4.0 - multiplier) - (defaultMargin * 2 + padding / 2));

            // Half the item width is used as both side paddings of the list.
            int margin = absoluteWidth / 2;
            recyclerView.setPadding(margin, 0, margin, 0);
            CenterZoomLayoutManager centerZoomLayoutManager = new CenterZoomLayoutManager(item_showcase.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(centerZoomLayoutManager);
            recyclerView.addOnItemTouchListener(new TouchInterceptor(this));
            CarouselAdapter adapter = new CarouselAdapter(activity, showcase, singleShowcase);
            recyclerView.setAdapter(adapter);
            SnapHelper snapHelper = new PagerSnapHelper();
            // Any fling listener left from an earlier bind is cleared first, because
            // SnapHelper.attachToRecyclerView throws IllegalStateException when the list already
            // has one.
            recyclerView.setOnFlingListener(null);
            snapHelper.attachToRecyclerView(recyclerView);

            // The carousel starts at the second item, index 1, rather than the first.
            if (recyclerView.getAdapter() != null) {
                recyclerView.scrollToPosition(1);
            }

            recyclerViews.add(recyclerView);
        }
        return item_showcase;
    }

    /**
     * Countdown banner: optional background image from the first target, title and subtitle, and a
     * timer counting down to the section's countdown date. The section goes GONE when there is no
     * date and collapses immediately when hide-when-finished is on and the date has passed.
     */
    public View buildCountdown(ShowcaseItem showcase, ViewGroup item_showcase, boolean singleShowcase) {
        if (shouldHide(showcase.getItems(), showcase, singleShowcase)) {
            item_showcase.getLayoutParams().width = 0;
            item_showcase.getLayoutParams().height = 0;
        } else {

            item_showcase.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            FrameLayout cdtimerLayout = item_showcase.findViewById(R.id.cdtimer_layout);
            cdtimerLayout.setVisibility(View.VISIBLE);

            ImageView cdImageView = item_showcase.findViewById(R.id.countdown_img);
            BelritoTextView countdown_title = item_showcase.findViewById(R.id.countdownTitleTv);
            BelritoTextView countdown_subtitle = item_showcase.findViewById(R.id.countdownSubtitleTv);
            ShopneyCountdownTimer countdownTimer = item_showcase.findViewById(R.id.countdownTimer);
            // The timer is configured here with type 1, a literal supplied to the countdown view.
            countdownTimer.setType(1);
            if (showcase.getHideWhenFinished() != null) {
                countdownTimer.setHideWhenFinished(showcase.getHideWhenFinished());
            }

            android.graphics.Typeface resource = AppUtils.getFont(item_showcase.getContext(), FontWeight.MEDIUM.toString());
            countdown_title.setFontResource(item_showcase.getContext(), resource);
            countdown_subtitle.setFontResource(item_showcase.getContext(), resource);

            if (showcase.isTitleVisible()) {
                countdown_title.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(showcase.getTitle()))
                    countdown_title.setText(showcase.getTitle());
                else
                    countdown_title.setText("");
            } else
                countdown_title.setVisibility(View.GONE);

            // The subtitle follows the section's title-shown flag, not the title-visible flag used
            // above, and takes its text from the first target's title.
            if (showcase.isTitleShown()) {
                countdown_subtitle.setVisibility(View.VISIBLE);

                if (showcase.getItems() != null && showcase.getItems().size() > 0 && !TextUtils.isEmpty(showcase.getItems().get(0).getTitle()))
                    countdown_subtitle.setText(showcase.getItems().get(0).getTitle());
                else
                    countdown_subtitle.setText("");
            } else
                countdown_subtitle.setVisibility(View.GONE);

            if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                item_showcase.setPadding(bigSpacing, bigSpacing, bigSpacing, bigSpacing);
            }

            // The first target is read only when the list has one. An empty list in a mixed feed
            // gives a null item.
            ShowcaseTarget item = (showcase.getItems() != null && showcase.getItems().size() > 0) ? showcase.getItems().get(0) : null;
            // getImageLayoutParams returns LinearLayout params only when the image already has
            // them, so this cast requires countdown_img to sit in a LinearLayout.
            cdImageView.setLayoutParams((LinearLayout.LayoutParams) getImageLayoutParams(showcase, cdImageView, item));

            // listener stays null unless hide-when-finished is on, and null is what the timer
            // receives in that case.
            DeferredCallback listener = null;
            String url = null;
            if ((item != null && item.getBackgroundImage() != null) && item.getBackgroundImage().getUrl() != null) {
                url = item.getBackgroundImage().getUrl();
            }

            if (url != null) {
                cdImageView.setVisibility(View.VISIBLE);
                RequestBuilder request = Glide.with(item_showcase.getContext()).load(url);
                request.apply(new RequestOptions());
                request.placeholder(R.drawable.no_product_icon).error(R.drawable.no_product_icon);
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
                request.into(cdImageView);
            } else {
                cdImageView.setVisibility(View.GONE);
            }

            if (showcase.isClickable()) {
                item_showcase.setOnClickListener(new FirstItemClickListener(this, showcase));
            }

            // The timer's top margin is dropped only when there is no image and a visible title
            // sits directly above it; in every other combination bigSpacing separates it.
            if (cdImageView.getVisibility() == View.GONE && countdown_title.getVisibility() == View.VISIBLE)
                ((LinearLayout.LayoutParams) countdownTimer.getLayoutParams()).topMargin = 0;
            else
                ((LinearLayout.LayoutParams) countdownTimer.getLayoutParams()).topMargin = bigSpacing;

            // A visible subtitle below the timer supplies the gap itself, so the bottom margin is
            // zero; otherwise bigSpacing is used.
            if (countdown_subtitle.getVisibility() == View.VISIBLE)
                ((LinearLayout.LayoutParams) countdownTimer.getLayoutParams()).bottomMargin = 0;
            else
                ((LinearLayout.LayoutParams) countdownTimer.getLayoutParams()).bottomMargin = bigSpacing;

            // Visibility is set back to VISIBLE first because a reused container may have been
            // hidden by an earlier expired or date-less bind.
            if (showcase.getCountdownDate() != null) {
                item_showcase.setVisibility(View.VISIBLE);

                // When the date is already past and hide-when-finished is on, the container is set
                // GONE, collapsed to 0 by 0 and its inner margins cleared; the timer is still
                // configured and started below.
                if (showcase.getHideWhenFinished() != null && showcase.getHideWhenFinished()) {
                    if (AppUtils.timeUntil(showcase.getCountdownDate()) <= 0L) {
                        item_showcase.setVisibility(View.GONE);
                        item_showcase.getLayoutParams().height = 0;
                        item_showcase.getLayoutParams().width = 0;
                        countdown_title.setVisibility(View.GONE);
                        countdown_subtitle.setVisibility(View.GONE);
                        ((LinearLayout.LayoutParams) cdImageView.getLayoutParams()).setMargins(0, 0, 0, 0);
                        ((LinearLayout.LayoutParams) countdownTimer.getLayoutParams()).setMargins(0, 0, 0, 0);
                    }

                    // Created whenever hide-when-finished is on, whether or not the date has
                    // passed; it is given the container and the timer layout.
                    listener = new DeferredCallback(this, item_showcase, cdtimerLayout);
                }

                if (showcase.getCountdownColor() != null) {
                    countdownTimer.setTextColor(showcase.getCountdownColor());
                }
                countdownTimer.setCountdownTimerListener(listener);
                countdownTimer.startCountdown(showcase.getCountdownDate());
            } else {
                // A section with no countdown date is set GONE; unlike the hide branches
                // elsewhere, its sizes are left at MATCH_PARENT and WRAP_CONTENT.
                item_showcase.setVisibility(View.GONE);
            }
        }
        return item_showcase;
    }

    /**
     * Search bar section: shown by date only, with its background shape chosen from the notes
     * string and a barcode button whose visibility comes from stored product settings.
     */
    public View buildSearchBar(ShowcaseItem showcase, ViewGroup item_showcase) {
        if (!isShown(showcase)) {
            item_showcase.getLayoutParams().width = 0;
            item_showcase.getLayoutParams().height = 0;
        } else {
            item_showcase.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            BelritoTextView searchTv = item_showcase.findViewById(R.id.searchView);
            searchTv.setVisibility(View.VISIBLE);
            ImageView barcodeIv = item_showcase.findViewById(R.id.barcodeIv);
            // TYPE1 gives square corners, TYPE2 rounded corners, and any other value, including
            // empty, the ellipse shape.
            if (showcase.getNotesOrEmpty().equals("TYPE1")) {
                searchTv.setBackground(item_showcase.getContext().getResources().getDrawable(R.drawable.search_view_square_corner_bg));
            } else if (showcase.getNotesOrEmpty().equals("TYPE2")) {
                searchTv.setBackground(item_showcase.getContext().getResources().getDrawable(R.drawable.search_view_rounded_corner_bg));
            } else {
                searchTv.setBackground(item_showcase.getContext().getResources().getDrawable(R.drawable.search_view_ellipse_corner_bg));
            }
            android.graphics.Typeface resource = AppUtils.getFont(item_showcase.getContext(), FontWeight.MEDIUM.toString());
            searchTv.setFontResource(item_showcase.getContext(), resource);
            searchTv.setOnClickListener(new BasketClickListener2(item_showcase, showcase, 2));
            item_showcase.setFocusable(false);
            // The barcode button shows only when barcode scanning is enabled in the stored product
            // data and the app's search-provider setting is off.
            barcodeIv.setVisibility(!UserSession.findProductData(Realm.getDefaultInstance()).isBarcodeEnabled().booleanValue()
                    || AppSetting.isSearchspringEnabled() ? View.GONE : View.VISIBLE);
            barcodeIv.setOnClickListener(new ScanClickListener(item_showcase, showcase));
        }
        return item_showcase;
    }

    /**
     * Video section: one ExoPlayer per bind, sized from the first target's aspect ratio, with a
     * thumbnail and play button shown until playback starts. The first target also controls
     * autoplay, repeat, controller visibility, resize mode, mute state and the media URL.
     */
    public View buildVideo(ShowcaseItem showcase, ViewGroup item_showcase, boolean singleShowcase) {

        if (shouldHide(showcase.getItems(), showcase, singleShowcase)) {
            item_showcase.getLayoutParams().width = 0;
            item_showcase.getLayoutParams().height = 0;

        } else {
            item_showcase.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            item_showcase.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

            // Only the first target is used; every item-dependent step below checks for null, so
            // an empty list still builds a square player with no media.
            ShowcaseTarget item = (showcase.getItems() != null && showcase.getItems().size() > 0) ? showcase.getItems().get(0) : null;

            LinearLayout titleLayout = item_showcase.findViewById(R.id.itemTitleLy);
            BelritoTextView itemTitle = item_showcase.findViewById(R.id.itemTitleTv);
            BelritoTextView actionTitle = item_showcase.findViewById(R.id.action_title_tv);
            LinearLayout viewAllLy = item_showcase.findViewById(R.id.viewAllLy);
            // The view-all row is always hidden for video sections.
            viewAllLy.setVisibility(View.GONE);

            PlayerView simpleExoPlayerView = item_showcase.findViewById(R.id.showcase_video_player);
            ImageView playButton = item_showcase.findViewById(R.id.play_button);

            RelativeLayout controllerContainer = simpleExoPlayerView.findViewById(R.id.controller_container);
            ImageView thumbnail = simpleExoPlayerView.findViewById(R.id.showcase_video_player_thumbnail);
            ImageView volumeBtn = simpleExoPlayerView.findViewById(R.id.exo_volume_icon);
            ImageView restartBtn = simpleExoPlayerView.findViewById(R.id.exo_restart_btn);
            BelritoTextView exo_duration = simpleExoPlayerView.findViewById(R.id.exo_duration);
            BelritoTextView exo_position = simpleExoPlayerView.findViewById(R.id.exo_position);
            ImageView exo_ffwd = simpleExoPlayerView.findViewById(R.id.exo_ffwd);
            ImageView exo_rew = simpleExoPlayerView.findViewById(R.id.exo_rew);

            LinearLayout player_layout = item_showcase.findViewById(R.id.player_layout);
            // Thumbnail and play button start visible on each bind; the player listener below
            // hides them once playback begins.
            thumbnail.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);

            exo_duration.setFontResource(item_showcase.getContext(), AppUtils.getFont(item_showcase.getContext(), FontWeight.MEDIUM.toString()));
            exo_position.setFontResource(item_showcase.getContext(), AppUtils.getFont(item_showcase.getContext(), FontWeight.MEDIUM.toString()));
            itemTitle.setFontResource(item_showcase.getContext(), AppUtils.getFont(item_showcase.getContext(), FontWeight.MEDIUM.toString()));
            actionTitle.setFontResource(item_showcase.getContext(), AppUtils.getFont(item_showcase.getContext(), FontWeight.DEFAULT.toString()));

            if (showcase.isTitleShown()) {
                actionTitle.setVisibility(View.VISIBLE);
                if (item != null)
                    actionTitle.setText(item.getSummaryOrEmpty());
                else
                    actionTitle.setText("");
            } else
                actionTitle.setVisibility(View.GONE);

            // Full width pads the container and moves the controller and volume button in from the
            // edge; without it the padding is cleared and the volume button keeps a 10 dp end
            // margin, so a reused container does not keep full-width values.
            if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                item_showcase.setPadding(bigSpacing, bigSpacing, bigSpacing, bigSpacing);
                ((LinearLayout.LayoutParams) titleLayout.getLayoutParams()).setMargins(-bigSpacing, 0, -bigSpacing, 0);
                ((RelativeLayout.LayoutParams) controllerContainer.getLayoutParams()).setMarginEnd(AppUtils.dpToPx(activity, 10));
                ((RelativeLayout.LayoutParams) volumeBtn.getLayoutParams()).setMarginEnd(AppUtils.dpToPx(activity, 30));
            } else {
                item_showcase.setPadding(0, 0, 0, 0);
                ((LinearLayout.LayoutParams) titleLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
                ((RelativeLayout.LayoutParams) controllerContainer.getLayoutParams()).setMarginEnd(0);
                ((RelativeLayout.LayoutParams) volumeBtn.getLayoutParams()).setMarginEnd(AppUtils.dpToPx(activity, 10));
            }

            if (showcase.isTitleVisible()) {
                titleLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(showcase.getTitle()))
                    itemTitle.setText(showcase.getTitle());
                else
                    itemTitle.setText("");
            } else
                titleLayout.setVisibility(View.GONE);

            // the player from an earlier binding of this view is released before a new one is made
            Player previousPlayer = simpleExoPlayerView.getPlayer();
            if (previousPlayer != null) {
                simpleExoPlayerView.setPlayer(null);
                previousPlayer.release();
            }
            // a builder may create only one player
            ExoPlayer.Builder builder = new ExoPlayer.Builder(item_showcase.getContext());
            ExoPlayer player = builder.build();

            // The player is attached before height, autoplay and listeners are set, so every later
            // setting applies to this new player.
            simpleExoPlayerView.setPlayer(player);

            // Height is the screen width divided by the aspect ratio. A 1080 px width with ratio
            // 1.777 gives 607 px. String.valueOf turns a null ratio into "null", which fails to
            // parse and is caught, so a missing or bad ratio falls back to height 0.
            int height = 0, playerWidth = AppUtils.getScreenWidth(item_showcase.getContext());
            try {
                if (item != null) {
                    String strSRatio = String.valueOf(item.getAspectRatio());
                    double ratio = Double.parseDouble(strSRatio);
                    int screenNewHeight = (int) ((float) playerWidth / (float) ratio);
                    height = screenNewHeight;
                }
            } catch (Exception exception) {
                height = 0;
            }
            // Any height below 1, from a failed parse, a missing target or a negative ratio,
            // becomes a square player as wide as the screen.
            if (height < 1) {
                height = playerWidth;
            }

            player_layout.setLayoutParams(new LinearLayout.LayoutParams(playerWidth, height));

            if (item != null) {
                // Autoplay needs both a featured target and a builder created with showcaseType
                // "singleShowcase"; in any other screen a featured video still waits for a tap.
                boolean autoplay = (item.isFeatured() != null && item.isFeatured()) && "singleShowcase".equals(showcaseType);
                player.setPlayWhenReady(autoplay);
            }

            // The player was just built and has no media yet, so isPlaying is false and the play
            // button is shown at this point.
            playButton.setVisibility(player.isPlaying() ? View.GONE : View.VISIBLE);

            if (item != null && item.resolveImage() != null && !TextUtils.isEmpty(item.resolveImage().getUrl())) {
                RequestBuilder request = Glide.with(item_showcase.getContext())
                        .load(item.resolveImage().getUrl());
                request.apply(new RequestOptions());
                request.diskCacheStrategy(DiskCacheStrategy.ALL);
                request.into(thumbnail);
                // While a thumbnail covers the player, touches do not hide the controller;
                // onIsPlayingChanged switches hiding back on.
                simpleExoPlayerView.setControllerHideOnTouch(false);
            } else {
                thumbnail.setImageDrawable(null);
            }

            // Repeat-all only when the target asks for it; otherwise the player keeps its default
            // repeat mode.
            if (item != null && item.isRepeatable() != null && item.isRepeatable())
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
            // Controller visibility is set from the target only for featured videos; for others
            // the container keeps its layout default until the listener sets it.
            if (item != null && item.isFeatured() != null && item.isFeatured()) {
                boolean isControlShown = item.isControlsVisible() != null && item.isControlsVisible();
                controllerContainer.setVisibility(isControlShown ? View.VISIBLE : View.GONE);
            }
            if (item != null) {
                // FIT keeps the whole frame visible and FILL maps to ZOOM, which crops to fill;
                // any other value leaves the player view's current resize mode.
                if ("FIT".equals(item.getScaleType())) {
                    simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                } else if ("FILL".equals(item.getScaleType())) {
                    simpleExoPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                }
            }

            exo_ffwd.setOnClickListener(new ControlClickListener(player, 5));

            exo_rew.setOnClickListener(new MultiActionClickListener2(player, 6));

            // A tap after playback has reached the end first rewinds to the start, then asks the
            // player to play.
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (player.getDuration() <= player.getCurrentPosition()) {
                        player.seekTo(0L);
                    }
                    player.setPlayWhenReady(true);
                }
            });

            restartBtn.setOnClickListener(new ActionClickListener5(player, 7));

            // This is the starting volume, 0 when muted by default. A null flag counts as not
            // muted.
            player.setVolume(((item != null) && Boolean.TRUE.equals(item.isMutedByDefault())) ? 0f : 1f);

            // The volume icon shows unmute when the starting volume is above zero and mute
            // otherwise; the toggle listener receives the player, container and icon.
            RequestBuilder request = Glide.with(item_showcase.getContext()).load(player.getVolume() > 0.0F ? R.drawable.video_unmute_btn : R.drawable.video_mute_btn);
            request.apply(new RequestOptions());
            request.diskCacheStrategy(DiskCacheStrategy.ALL);
            request.into(volumeBtn);
            volumeBtn.setOnClickListener(new MuteToggleClickListener(player, item_showcase, volumeBtn));

            // Playback events drive the overlay views: when playback ends and the target hides
            // controls explicitly, the play button comes back and the controller is hidden.
            Player.Listener listener = new Player.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int state) {
                    if (state == Player.STATE_ENDED && item.isControlsVisible() != null && !item.isControlsVisible()) {
                        playButton.setVisibility(View.VISIBLE);
                        controllerContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    // Once playing, thumbnail and play button go away for good. When playback
                    // stops and controls are not explicitly on, the play button returns so the
                    // user can restart it.
                    if (isPlaying) {
                        thumbnail.setVisibility(View.GONE);
                        playButton.setVisibility(View.GONE);
                    } else if (item != null && !player.isPlaying() && !Boolean.TRUE.equals(item.isControlsVisible())) {
                        playButton.setVisibility(View.VISIBLE);
                    }

                    // From the first play-state change on, touches may hide the controller, and
                    // the restart and volume buttons take their target-driven visibility.
                    simpleExoPlayerView.setControllerHideOnTouch(true);
                    if (item != null) {
                        restartBtn.setVisibility((item.isRestartVisible() != null && item.isRestartVisible()) ? View.VISIBLE : View.GONE);
                        volumeBtn.setVisibility(View.VISIBLE);
                        if (item.isControlsVisible() != null && item.isControlsVisible()) {
                            controllerContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };
            player.addListener(listener);

            // Media is prepared only for a URL that AppUtils.isValidUrl accepts; without it the
            // player stays empty and taps on play do nothing visible.
            if (item != null && AppUtils.isValidUrl(item.getLinkUrl())) {
                String stringVideoUrl = item.getLinkUrl();
                // The data source sends a user agent built from the activity and the fixed name
                // "AppExoPlayer"; the URL is loaded as a progressive stream.
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, Util.getUserAgent(activity, "AppExoPlayer"));
                if (stringVideoUrl != null && !TextUtils.isEmpty(stringVideoUrl)) {
                    player.prepare(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(stringVideoUrl))));
                }
            }
        }
        return item_showcase;
    }

    /**
     * Auto-scrolling pager of banner pages with a dot indicator. The pager height either wraps its
     * content or is fixed from the screen width, and paging starts immediately with an 800 ms
     * slide every 6 seconds.
     */
    public View buildBanner(ShowcaseItem showcase, ViewGroup parent, boolean singleShowcase) {
        if (shouldHide(showcase.getItems(), showcase, singleShowcase)) {
            parent.getLayoutParams().width = 0;
            parent.getLayoutParams().height = 0;
        } else {
            parent.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            // As in the other list sections, an empty list in a mixed feed gets a fixed
            // placeholder height, 130 dp here, instead of collapsing.
            if(!singleShowcase) {
                if (showcase.getItems().size() < 1) {
                    parent.getLayoutParams().height = AppUtils.dpToPx(activity, 130);
                } else {
                    parent.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
            }else {
                parent.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }

            LinearLayout titleLy = parent.findViewById(R.id.itemTitleLy);
            BelritoTextView viewAll = parent.findViewById(R.id.viewAllTv);
            androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, parent.getContext(), viewAll, parent.getContext());
            LinearLayout viewAllLy = parent.findViewById(R.id.viewAllLy);
            BelritoTextView itemTitleTv = parent.findViewById(R.id.itemTitleTv);
            itemTitleTv.setFontResource(parent.getContext(), AppUtils.getFont(parent.getContext(), FontWeight.MEDIUM.toString()));

            if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                parent.setPadding(bigSpacing, bigSpacing, bigSpacing, bigSpacing);
                ((RelativeLayout.LayoutParams) titleLy.getLayoutParams()).setMargins(-bigSpacing, 0, -bigSpacing, 0);
            }

            if (showcase.isTitleVisible()) {
                titleLy.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(showcase.getTitle()))
                    itemTitleTv.setText(showcase.getTitle());
                else
                    itemTitleTv.setText("");
            } else {
                titleLy.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(showcase.getViewAllLink())) {
                viewAllLy.setVisibility(View.VISIBLE);
                titleLy.setOnClickListener(new ReloadClickListener(this, showcase));
            } else {
                viewAllLy.setVisibility(View.GONE);
            }

            final AutoScrollWrapViewPager pager = parent.findViewById(R.id.viewPager);
            ScrollingPagerIndicator indicator = parent.findViewById(R.id.indicator);
            indicator.setVisibility(View.VISIBLE);
            indicator.setSelectedDotColor(AppUtils.getPrimaryColor());
            indicator.setDotColor(parent.getContext().getResources().getColor(R.color.base_indicator));
            // The adapter filters products by the same rule as shouldHide, but the indicator check
            // below looks at the unfiltered target list.
            final IndicatorPagerAdapter adapter = new IndicatorPagerAdapter(activity, showcase, singleShowcase);

            // A single page needs no dots; a null list also hides them, while an empty list keeps
            // the indicator visible.
            if (showcase.getItems() == null || showcase.getItems().size() == 1) {
                indicator.setVisibility(View.GONE);
            }

            // A non-null placement other than INNER lets the pager wrap its page height. INNER or
            // a null placement gets an explicit height below the title row.
            if (showcase.getPlacement() != null && !showcase.getPlacement().equalsIgnoreCase("INNER")) {
                pager.wrapHeight = true;
            } else {
                // Default height is the screen width, giving square pages. HORIZONTAL_RECTANGLE
                // uses two thirds and VERTICAL_RECTANGLE four thirds, after removing both
                // bigSpacing paddings when full width. Example 1080 px, bigSpacing 48: horizontal
                // full width (1080 − 96) / 3 × 2 = 656, otherwise 360 × 2 = 720.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        AppUtils.getScreenWidth(parent.getContext()));

                if (showcase.getSubtitleOrEmpty().equals("HORIZONTAL_RECTANGLE")) {
                    if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                (((AppUtils.getScreenWidth(parent.getContext()) - (bigSpacing * 2)) / 3) * 2));
                    } else {
                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                ((AppUtils.getScreenWidth(parent.getContext()) / 3) * 2));
                    }
                } else if (showcase.getSubtitleOrEmpty().equals("VERTICAL_RECTANGLE")) {
                    if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                (((AppUtils.getScreenWidth(parent.getContext()) - (bigSpacing * 2)) / 3) * 4));
                    } else {
                        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                ((AppUtils.getScreenWidth(parent.getContext()) / 3) * 4));
                    }
                }
                // The explicit params replace those from the layout file, so the below-title rule
                // has to be added again here.
                params.addRule(RelativeLayout.BELOW, R.id.itemTitleLy);
                pager.setLayoutParams(params);
            }

            // This comparison is case-sensitive, unlike the placement checks above, so only
            // exactly "OUTER" zeroes the indicator margins.
            if (showcase.getPlacement() != null && showcase.getPlacement().equals("OUTER"))
                ((RelativeLayout.LayoutParams) indicator.getLayoutParams()).setMargins(0, 0, 0, 0);

            pager.setAdapter(adapter);
            indicator.attachToPager(pager);
            // setScrollerDuration swaps the pager's scroller so one page change animates over 800
            // ms; the interval between automatic changes is 6000 ms.
            setScrollerDuration(pager, 800);
            pager.setInterval(6000);
            // start auto scrolling right away
            pager.isAutoScroll = true;
            // Pending auto-scroll message 0 is removed before a new one is posted, so binding the
            // same container again does not leave two scroll timers running.
            long interval = pager.interval;
            pager.handler.removeMessages(0);
            pager.handler.sendEmptyMessageDelayed(0, interval);

            parent.setFocusable(false);
        }
        return parent;
    }

    /**
     * Records the tap through EventTracker first, for every type including NONE, then opens a
     * screen by the target's type. CATEGORY and PRODUCT go to the helpers below; URL opens a
     * browser or an in-app web screen; LOYALTY opens only when loyalty is enabled; DISCOUNT stores
     * the code. NONE and unknown types do nothing after tracking.
     */
    public final void onItemClick(ShowcaseTarget item, ShowcaseItem showcase) {
        EventTracker.getInstance().trackShowcaseItemView(item.getId(), showcase.getId());
        String itemType = item.getTypeOrEmpty();
        if (itemType.equals("CATEGORY")) {
            openCategory(item.getTargetId());
        } else if (itemType.equals("PRODUCT")) {
            openProductDetail(new String[]{item.getTargetId()});
        } else if (itemType.equals("NONE")) {
            // do nothing
        } else if (itemType.equals("URL")) {
            // An empty URL opens nothing, though the tap has already been tracked.
            String url = item.getLinkUrl();
            String title = item.getSummaryOrEmpty();
            boolean isStory = item.isStory();
            // A missing new-tab flag counts as false, so the in-app web screen is the default.
            Boolean openInNewTab = item.getOpenInNewTab() == null ? Boolean.FALSE : item.getOpenInNewTab();
            if (!TextUtils.isEmpty(url)) {
                // New-tab links leave the app through an ACTION_VIEW intent; the others go to the
                // in-app URL activity with url, title and isStory extras.
                if (openInNewTab) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, CommonShowcaseUrlActivity.class);
                    intent.putExtra("url", url);
                    if (title != null) {
                        intent.putExtra("title", title);
                    }
                    intent.putExtra("isStory", isStory);
                    activity.startActivity(intent);
                }
            }
        } else if (itemType.equals("LOYALTY")) {
            Context context = activity;
            if (AppSetting.isLoyaltyEnabled()) {
                context.startActivity(new Intent(context, CommonLoyaltyActivity.class));
            }
        } else if (itemType.equals("DISCOUNT")) {
            // The code is added to the application first. With items in the cart the basket opens
            // so the discount can be seen; with an empty cart a discount dialog is shown instead.
            String code = item.getDiscountCode();
            BelritoApplication.instance.addDiscountCode(code, true);
            if (BelritoApplication.instance.getCartProducts().size() > 0) {
                Intent intent = new Intent(activity, CommonBasketActivity.class);
                activity.startActivity(intent);
            } else {
                new AppDialogs(activity).showDiscountDialog();
            }
        }
    }

    /** Opens a section item's target as a tap on it does (ProductClickListener). */
    public final void openTarget(ShowcaseTarget item, Context context) {
        // The first section whose target list contains this target handles it, using the list's
        // contains check; a target found in no section is ignored. The context parameter is not
        // read.
        for (ShowcaseItem showcase : items) {
            if (showcase.getItems() != null && showcase.getItems().contains(item)) {
                onItemClick(item, showcase);
                return;
            }
        }
    }

    /**
     * Does nothing when the category is not in the local store. Otherwise it posts a ProductEvent
     * built from the stored category, then replaces the activity's container with a product-list
     * fragment whose arguments name this showcase, the "SHOWCASE" origin and the category id. The
     * activity must extend the base activity class named in the casts, or the casts throw
     * ClassCastException.
     */
    public final void openCategory(String categoryId) {
        if (UserSession.findCategoryByCategoryId(Realm.getDefaultInstance(), categoryId) == null) {
            return;
        }
        EventBus.getDefault().post(new ProductEvent(UserSession.findCategoryByCategoryId(Realm.getDefaultInstance(), categoryId).h()));
        ArgsBuilder builder = new ArgsBuilder();
        builder.args.put("showcaseId", showcaseId);
        builder.args.put("from", "SHOWCASE");
        builder.args.put("categoryId", categoryId);

        Bundle args = builder.build();
        BaseFragment fragment = AppUtils.createFragment(ContentTypeHolder.ItemType.PRODUCT.toString(), true, (BelritoBaseActivity) activity, args);
        ((BelritoBaseActivity) activity).replaceFragment(R.id.container, (BelritoBaseActivity) activity, fragment, "showcase", (short) 0);
    }

    /**
     * Opens a category with a preset sort. The view is tracked under the handle, not a target id.
     * A category not yet stored is fetched by handle in a batch request, with SortResultCallback
     * receiving the sort direction and key. A stored category opens right away with the sort
     * option added to the fragment arguments.
     */
    public final void openCategorySorted(String handle, String graphQlSort, boolean ascending, ShowcaseItem showcaseItem) {
        EventTracker.getInstance().trackShowcaseItemView(handle, showcaseItem.getId());

        if (UserSession.findCategoryByCategoryId(Realm.getDefaultInstance(), handle) == null) {
            ArrayList<String> handles = new ArrayList<>();
            handles.add(handle);
            ShopifyRequests.fetchNodesInBatches(handles, new SortResultCallback(this, ascending, graphQlSort, handle));
        } else {
            // descending is the inverse of ascending, the GraphQL sort key string is mapped to the
            // API's order key, and updateLabel is called with false.
            SortOption sortOption = new SortOption();
            sortOption.descending = !ascending;
            sortOption.sortValue = ApiModels.OrderSortKey.fromGraphQl(graphQlSort);
            sortOption.updateLabel(false);

            EventBus.getDefault().post(new ProductEvent(UserSession.findCategoryByCategoryId(Realm.getDefaultInstance(), handle).h()));
            ArgsBuilder builder = new ArgsBuilder();
            builder.args.put("sortKey", sortOption);
            builder.args.put("showcaseId", showcaseId);
            builder.args.put("from", "SHOWCASE");
            builder.args.put("categoryId", handle);

            Bundle args = builder.build();
            BaseFragment fragment = AppUtils.createFragment(ContentTypeHolder.ItemType.PRODUCT.toString(), true, (BelritoBaseActivity) activity, args);
            ((BelritoBaseActivity) activity).replaceFragment(R.id.container, (BelritoBaseActivity) activity, fragment, "showcase", (short) 0);
        }
    }

    /**
     * Needs at least one id: element 0 is sent as the product to show, the whole array as the list
     * to page through, and position 0 as the start; an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void openProductDetail(String[] productIdList) {
        final Intent intent = new Intent(activity, AppUtils.getActivityClass("productDetail", true));
        if (showcaseId != null) {
            intent.putExtra("showcaseId", showcaseId);
        }
        // The showcase id is added only when present, while the id and list extras are always
        // sent.
        intent.putExtra("productId", productIdList[0]);
        intent.putExtra("productIdList", productIdList);
        intent.putExtra("position", 0);
        activity.startActivity(intent);
    }

    /**
     * Replaces ViewPager's private mScroller field by reflection with a ViewPagerScroller of the
     * given duration. The field is looked up on ViewPager itself, so the swap also works for
     * subclasses such as the auto-scrolling pager. If the field is missing or not accessible, the
     * exception is swallowed and the pager keeps its default scroll speed.
     */
    public final void setScrollerDuration(ViewPager viewPager, int duration) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            ViewPagerScroller scroller = new ViewPagerScroller(viewPager.getContext(), duration);
            scrollerField.set(viewPager, scroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
            // the pager keeps its default scroller
        }
    }

    /**
     * The only visibility rule for sections without targets: the section's start and end dates
     * must include the current moment, as AppUtils.isWithinDateRange decides.
     */
    public final boolean isShown(ShowcaseItem showcase) {
        return AppUtils.isWithinDateRange(showcase.getStartDate(), showcase.getEndDate());
    }

    /**
     * Pages for the auto-scrolling banner pager. Each page is a freshly inflated row added to the
     * pager container, with image, optional title, price and stock badge filled from the stored
     * category or product behind the target.
     */
    public class IndicatorPagerAdapter extends PagerAdapter {

        /**
         * Right-hand padding of each page, bigSpacing for spaced sections and 0 otherwise.
         */
        public int pageMargin = 0;
        public ShowcaseItem showcase;
        public RealmList<ShowcaseTarget> items;
        public Context context;

        public IndicatorPagerAdapter(Context mContext, ShowcaseItem showcase, boolean singleShowcase) {
            this.showcase = showcase;
            items = new RealmList<>();
            // Filtering follows the first target's type: when it is PRODUCT, every target is
            // looked up in the store and, in single-showcase mode, only stored ones are kept;
            // other lists are copied whole.
            if (showcase.getItems() != null && showcase.getItems().size() > 0) {
                if ("PRODUCT".equals(showcase.getItems().get(0).getTypeOrEmpty())) {
                    for (ShowcaseTarget target : showcase.getItems()) {
                        ProductItem item = UserSession.findItemById(Realm.getDefaultInstance(), target.getTargetId());
                        if (singleShowcase) {
                            if (item != null) {
                                items.add(target);
                            }
                        } else {
                            items.add(target);
                        }

                    }
                } else {
                    items.addAll(showcase.getItems());
                }
            }

            this.context = mContext;
            if (showcase.isSpaced() != null && showcase.isSpaced()) {
                pageMargin = bigSpacing;
            }
        }

        /**
         * Pages are removed from the container when the pager discards them, which matches
         * instantiateItem adding each row to the container itself.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            if (items != null && items.m()) {
                return items.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The target is read before the check on showcase below; when that check fails, a
            // blank View is returned without being added to the container.
            final ShowcaseTarget item = items.get(position);
            if (!io.realm.RealmObject.Ee(showcase)) {
                return new View(container.getContext());
            }
            View row;
            // Any non-null placement other than INNER uses the outer banner layout. The inner
            // slider layout shows its alphaView for INNER and hides it only when placement is
            // null.
            if (showcase.getPlacement() != null && !showcase.getPlacement().equalsIgnoreCase("INNER")) {
                row = LayoutInflater.from(container.getContext()).inflate(R.layout.item_showcase_slide_outter_banner, container, false);
            } else {
                row = LayoutInflater.from(container.getContext()).inflate(R.layout.item_showcase_slider, container, false);
                if (showcase.getPlacement() == null) {
                    row.findViewById(R.id.alphaView).setVisibility(View.GONE);
                } else {
                    row.findViewById(R.id.alphaView).setVisibility(View.VISIBLE);
                }
            }

            if (showcase.isSpaced() != null && showcase.isSpaced()) {
                row.setPadding(0, 0, pageMargin, 0);
            } else {
                row.setPadding(0, 0, 0, 0);
            }

            final ImageView imageView = row.findViewById(R.id.imageView);

            // Only exactly "OUTER" (ignoring case) resizes the page image: square by default, two
            // thirds or four thirds of the width for the rectangle subtitles, with both bigSpacing
            // paddings removed first for full-width sections.
            if (showcase.getPlacement() != null && showcase.getPlacement().equalsIgnoreCase("OUTER")) {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.getScreenWidth(container.getContext()));
                if (showcase.getSubtitleOrEmpty().equals("HORIZONTAL_RECTANGLE")) {
                    if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((AppUtils.getScreenWidth(container.getContext()) - (bigSpacing * 2)) / 3) * 2);
                    } else {
                        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (AppUtils.getScreenWidth(container.getContext()) / 3) * 2);
                    }
                } else if (showcase.getSubtitleOrEmpty().equals("VERTICAL_RECTANGLE")) {
                    if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ((AppUtils.getScreenWidth(container.getContext()) - (bigSpacing * 2)) / 3) * 4);
                    } else {
                        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (AppUtils.getScreenWidth(container.getContext()) / 3) * 4);
                    }
                }
                imageView.setLayoutParams(param);
            }
            BelritoTextView title = row.findViewById(R.id.itemTitleTv);
            BelritoTextView price = row.findViewById(R.id.priceTv);
            LinearLayout bottomLayout = row.findViewById(R.id.buttomLy);
            BelritoTextView stockTv = row.findViewById(R.id.stockTv);
            price.setFontResource(container.getContext(), AppUtils.getFont(container.getContext(), FontWeight.MEDIUM.toString()));
            title.setFontResource(container.getContext(), AppUtils.getFont(container.getContext(), FontWeight.MEDIUM.toString()));
            androidx.constraintlayout.core.motion.a_2.b(FontWeight.DEFAULT, container.getContext(), stockTv, container.getContext());

            // Layouts that have a shadow view get a bottom-anchored shadow a quarter of the screen
            // height tall.
            View shadow = row.findViewById(R.id.shadowView);
            if (shadow != null) {
                FrameLayout.LayoutParams shadowparam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (AppUtils.getScreenHeight(container.getContext())) / 4);
                shadowparam.gravity = Gravity.BOTTOM;
                shadow.setLayoutParams(shadowparam);
            }

            // The listener is cleared for sections that are not clickable, so a page never keeps a
            // tap handler it should not have.
            if (showcase.isClickable()) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(item, showcase);
                    }
                });
            } else {
                row.setOnClickListener(null);
            }

            if (item.getTypeOrEmpty().equals("CATEGORY")) {
                CatalogItem category = UserSession.findCategoryByCategoryId(Realm.getDefaultInstance(), item.getTargetId());
                // When the category is not stored, the page gets the placeholder image and returns
                // early; it is still added to the container first, because ViewPager expects
                // instantiateItem to attach the view it returns.
                if (category == null) {
                    RequestBuilder request = Glide.with(context).load(R.drawable.no_product_icon);
                    request.diskCacheStrategy(DiskCacheStrategy.ALL);
                    request.apply(new RequestOptions());
                    request.into(imageView);
                    container.addView(row);
                    return row;
                }

                if (!TextUtils.isEmpty(category.h()) && showcase.isTitleShown())
                    title.setText(category.h());
                else {
                    title.setVisibility(View.GONE);
                }
                price.setVisibility(View.GONE);
                if (!showcase.isTitleShown()) {
                    bottomLayout.setVisibility(View.GONE);
                }
                stockTv.setVisibility(View.GONE);
            } else if (item.getTypeOrEmpty().equals("PRODUCT")) {
                // A missing product gives an attached page with empty title and price, no badge,
                // and no image load, so the image view keeps the layout's default.
                ProductItem product = UserSession.findItemById(Realm.getDefaultInstance(), item.getTargetId());
                if (product == null) {
                    title.setText("");
                    price.setText("");
                    stockTv.setVisibility(View.GONE);
                    container.addView(row);
                    return row;
                }

                if (!TextUtils.isEmpty(product.getSafeName()) && showcase.isTitleShown()) {
                    title.setText(product.getSafeName());
                } else {
                    title.setVisibility(View.GONE);
                }

                // Price colours here are white only for INNER placement; null and other placements
                // use default colours.
                if (showcase.getPlacement() != null && showcase.getPlacement().equalsIgnoreCase("INNER")) {
                    price.setText(AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), container.getContext().getResources().getColor(R.color.base_white), container.getContext().getResources().getColor(R.color.base_white), true, false));
                } else {
                    price.setText(AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
                }
                if (!showcase.isPriceShown()) {
                    price.setVisibility(View.GONE);
                }

                if (!showcase.isPriceShown() && !showcase.isTitleShown()) {
                    bottomLayout.setVisibility(View.GONE);
                }
                // Same badge rule as the banner list: sold out when the setting is on and no
                // variant is available, otherwise a final-sale badge when the tag is present.
                Boolean isSoldLabelEnabled = UserSession.findProductData(Realm.getDefaultInstance()).isSoldOutLabelEnabled();
                if (isSoldLabelEnabled != null && isSoldLabelEnabled && AppUtils.filterAvailable(product.getVariants()).size() < 1) {
                    stockTv.setVisibility(View.VISIBLE);
                    stockTv.setBackgroundColor(container.getContext().getResources().getColor(R.color.color_39));
                    stockTv.setTextColor(Color.WHITE);
                    androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_list_text_sold_out, stockTv);
                } else {
                    if (product.getTags() == null || product.getTags().size() <= 0) {
                        stockTv.setVisibility(View.GONE);
                    } else {
                        for (String tag : product.getTags()) {
                            if ("finalsale".equals(tag)) {
                                stockTv.setVisibility(View.VISIBLE);
                                stockTv.setBackgroundColor(AppUtils.getPrimaryColor());
                                stockTv.setTextColor(AppUtils.getSecondaryColor());
                                androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_badge_final_sale, stockTv);
                                break;
                            } else {
                                stockTv.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } else {
                // Other target types show their summary as the title; an empty summary hides the
                // whole bottom bar instead of just the title.
                if (!TextUtils.isEmpty(item.getSummaryOrEmpty()))
                    title.setText(item.getSummaryOrEmpty());
                else
                    bottomLayout.setVisibility(View.GONE);
                if (!showcase.isTitleShown()) {
                    bottomLayout.setVisibility(View.GONE);
                }
                stockTv.setVisibility(View.GONE);
            }

            // The row is attached before the image request starts, so Glide loads into a view that
            // is already in the pager.
            container.addView(row);
            // Images load with DiskCacheStrategy.ALL here, which caches both the source and the
            // resized result.
            if (item.resolveImage() != null) {
                RequestBuilder request = Glide.with(container.getContext())
                        .load(item.resolveImage().getUrl());
                request.placeholder(R.drawable.no_product_icon).error(R.drawable.no_product_icon);
                request.diskCacheStrategy(DiskCacheStrategy.ALL);
                request.apply(new RequestOptions());
                request.into(imageView);
            } else {
                RequestBuilder request = Glide.with(container.getContext()).load(R.drawable.no_product_icon);
                request.apply(new RequestOptions());
                request.placeholder(R.drawable.no_product_icon);
                request.error(R.drawable.no_product_icon);
                request.into(imageView);
            }
            return row;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Pages for the SLIDER section. Each page takes 85 percent of the pager width, so the next
     * page shows at the edge, and the page image height formula matches the fixed height
     * createView gives the container.
     */
    public class SlidePagerAdapter extends PagerAdapter {

        public ShowcaseItem showcase;
        public RealmList<ShowcaseTarget> items;

        /**
         * The context argument is not kept; pages inflate from their container's context instead.
         */
        public SlidePagerAdapter(Context context, ShowcaseItem showcase, boolean singleShowcase) {
            this.showcase = showcase;
            items = new RealmList<>();
            if (showcase.getItems() != null && showcase.getItems().size() > 0) {
                if ("PRODUCT".equals(showcase.getItems().get(0).getTypeOrEmpty())) {
                    for (ShowcaseTarget target : showcase.getItems()) {
                        if (singleShowcase) {
                            ProductItem item = UserSession.findItemById(Realm.getDefaultInstance(), target.getTargetId());
                            if (item != null) {
                                items.add(target);
                            }
                        } else {
                            items.add(target);
                        }

                    }
                } else {
                    items.addAll(showcase.getItems());
                }
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            if (items != null && items.m()) {
                return items.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call inflates a new row, so nothing set on a previous page carries over.
            final ShowcaseTarget item = items.get(position);
            View row;

            // Layout choice matches IndicatorPagerAdapter: outer banner for any non-null placement
            // other than INNER, slider layout otherwise, with alphaView hidden only for a null
            // placement.
            if (showcase.getPlacement() != null && !showcase.getPlacement().equalsIgnoreCase("INNER")) {
                row = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.item_showcase_slide_outter_banner, container, false);
            } else {
                row = LayoutInflater.from(container.getContext()).inflate(R.layout.item_showcase_slider, container, false);
                if (showcase.getPlacement() == null) {
                    row.findViewById(R.id.alphaView).setVisibility(View.GONE);
                } else {
                    row.findViewById(R.id.alphaView).setVisibility(View.VISIBLE);
                }
            }

            // Full-width spaced pages get left and bottom padding of bigSpacing and top padding
            // only when the section title is hidden. Non-full-width spaced pages get bigSpacing on
            // the right only. Every other combination, including a null full-width flag, gets no
            // padding.
            if (showcase.isFullWidth() != null && showcase.isSpaced() != null
                    && showcase.isFullWidth() && showcase.isSpaced()) {
                if (showcase.isTitleVisible()) {
                    row.setPadding(bigSpacing, 0, 0, bigSpacing);
                } else {
                    row.setPadding(bigSpacing, bigSpacing, 0, bigSpacing);
                }
            } else if (showcase.isFullWidth() != null && !showcase.isFullWidth()
                    && showcase.isSpaced() != null && showcase.isSpaced()) {
                row.setPadding(0, 0, bigSpacing, 0);
            } else {
                row.setPadding(0, 0, 0, 0);
            }

            final ImageView imageView = row.findViewById(R.id.imageView);

            // containerPadding mirrors the padding used for the container height in createView, so
            // page image and container stay the same size.
            int containerPadding = 0;
            if (showcase.isFullWidth() != null && showcase.isFullWidth()) {
                containerPadding = bigSpacing;
            }

            // OUTER pages get an image of (screen width + 2 × containerPadding) × 0.85 / 2; on a
            // 1080 px screen without full width that is 459 px.
            if (showcase.getPlacement() != null && showcase.getPlacement().equalsIgnoreCase("OUTER")) {
                double width = (double) ((AppUtils.getScreenWidth(container.getContext())) + (containerPadding * 2));
                int height = (int) (width * 0.85 / 2);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

            }
            BelritoTextView title = row.findViewById(R.id.itemTitleTv);
            BelritoTextView price = row.findViewById(R.id.priceTv);
            LinearLayout bottomLayout = row.findViewById(R.id.buttomLy);
            BelritoTextView stockTv = row.findViewById(R.id.stockTv);
            android.graphics.Typeface resource = AppUtils.getFont(container.getContext(), FontWeight.DEFAULT.toString());
            stockTv.setFontResource(container.getContext(), resource);
            title.setFontResource(container.getContext(), AppUtils.getFont(container.getContext(), FontWeight.MEDIUM.toString()));
            price.setFontResource(container.getContext(), AppUtils.getFont(container.getContext(), FontWeight.MEDIUM.toString()));

            if (item.getTypeOrEmpty().equals("CATEGORY")) {
                CatalogItem category = UserSession.findCategoryByCategoryId(Realm.getDefaultInstance(), item.getTargetId());
                // A category missing from the store still yields an attached page, but with no
                // text and no image load.
                if (category == null) {
                    container.addView(row);
                    return row;
                }

                if (!TextUtils.isEmpty(category.h()) && showcase.isTitleShown())
                    title.setText(category.h());
                else {
                    title.setVisibility(View.GONE);
                }
                price.setVisibility(View.GONE);
                if (!showcase.isTitleShown()) {
                    bottomLayout.setVisibility(View.GONE);
                }
                stockTv.setVisibility(View.GONE);
            } else if (item.getTypeOrEmpty().equals("PRODUCT")) {
                // A missing product likewise returns an attached, empty page before any image
                // request.
                ProductItem product = UserSession.findItemById(Realm.getDefaultInstance(), item.getTargetId());
                if (product == null) {
                    container.addView(row);
                    return row;
                }

                if (!TextUtils.isEmpty(product.getSafeName()) && showcase.isTitleShown()) {
                    title.setText(product.getSafeName());
                } else {
                    title.setVisibility(View.GONE);
                }
                // Unlike IndicatorPagerAdapter, white prices are used for INNER and for a null
                // placement; only other non-null placements get default colours.
                if (showcase.getPlacement() != null && !showcase.getPlacement().equalsIgnoreCase("INNER")) {
                    price.setText(AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
                } else {
                    price.setText(AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), container.getContext().getResources().getColor(R.color.base_white), container.getContext().getResources().getColor(R.color.base_white), true, false));
                }
                if (!showcase.isPriceShown()) {
                    price.setVisibility(View.GONE);
                }
                if (!showcase.isPriceShown() && !showcase.isTitleShown()) {
                    bottomLayout.setVisibility(View.GONE);
                }
                // Sold-out overrides the final-sale badge; with neither, the badge stays hidden.
                Boolean isSoldLabelEnabled = UserSession.findProductData(Realm.getDefaultInstance()).isSoldOutLabelEnabled();
                if (isSoldLabelEnabled != null && isSoldLabelEnabled && AppUtils.filterAvailable(product.getVariants()).size() < 1) {
                    stockTv.setVisibility(View.VISIBLE);
                    stockTv.setBackgroundColor(container.getContext().getResources().getColor(R.color.color_39));
                    stockTv.setTextColor(Color.WHITE);
                    androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_list_text_sold_out, stockTv);
                } else {
                    if (product.getTags() == null || product.getTags().size() <= 0) {
                        stockTv.setVisibility(View.GONE);
                    } else {
                        for (String tag : product.getTags()) {
                            if ("finalsale".equals(tag)) {
                                stockTv.setVisibility(View.VISIBLE);
                                stockTv.setBackgroundColor(AppUtils.getPrimaryColor());
                                stockTv.setTextColor(AppUtils.getSecondaryColor());
                                androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_badge_final_sale, stockTv);
                                break;
                            } else {
                                stockTv.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            } else {
                // Other target types show their summary as the title and hide it when empty; the
                // bottom bar goes only when titles are switched off.
                if (!TextUtils.isEmpty(item.getSummaryOrEmpty()))
                    title.setText(item.getSummaryOrEmpty());
                else
                    title.setVisibility(View.GONE);
                if (!showcase.isTitleShown()) {
                    bottomLayout.setVisibility(View.GONE);
                }
                price.setVisibility(View.GONE);
                stockTv.setVisibility(View.GONE);
            }

            // Pages are new views, so no listener needs clearing when the section is not
            // clickable.
            if (showcase.isClickable()) {
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(item, showcase);
                    }
                });
            }
            // A rectangle drawable with no colour set serves as the loading placeholder, while
            // failures show no_product_icon.
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            container.addView(row);
            // RequestOptions is applied twice to the same request; the second application sets the
            // same empty options again.
            if (item.resolveImage() != null) {
                RequestBuilder request = Glide.with(container.getContext())
                        .load(item.resolveImage().getUrl());
                RequestOptions options = new RequestOptions();
                request.apply(options);
                request.placeholder(gd);
                request.error(R.drawable.no_product_icon);
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
                request.apply(options);
                request.into(imageView);
            } else {
                RequestBuilder request = Glide.with(container.getContext())
                        .load(R.drawable.no_product_icon);
                request.apply(new RequestOptions());
                request.placeholder(gd);
                request.error(R.drawable.no_product_icon);
                request.into(imageView);
            }

            return row;
        }

        /**
         * Each page is 85 percent of the pager width, the same 0.85 used by createView's fixed
         * height for this section.
         */
        @Override
        public float getPageWidth(int position) {
            return 0.85F;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Tiles for the GRID section. The tile height is fixed when each holder is created from span
     * count and gap; each bind then sets image, text, badge, quick-add and tap handling for one
     * target.
     */
    public class GridAdapter extends RecyclerView.Adapter {

        public ShowcaseItem showcase;
        public FragmentActivity activity;
        public RealmList<ShowcaseTarget> items;
        public int spanCount;
        public int itemSpacing;

        /**
         * items is the list createView has already filtered, so this adapter does no filtering of
         * its own.
         */
        public GridAdapter(FragmentActivity activity, ShowcaseItem showcase, int spanCount, int itemSpacing, RealmList<ShowcaseTarget> items) {
            this.showcase = showcase;
            this.activity = activity;
            this.items = items;
            this.spanCount = spanCount;
            this.itemSpacing = itemSpacing;
        }

        @Override
        public int getItemCount() {
            return items != null && items.m() ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final GridViewHolder holder = (GridViewHolder) viewHolder;
            final ShowcaseTarget item = items.get(position);
            String type = item.getTypeOrEmpty();

            // Quick-add appears only in two-column grids whose section enables the label; a null
            // showLabel counts as off.
            holder.quickAddTv.setVisibility((spanCount == 2) && (showcase.getShowLabel() != null && showcase.getShowLabel()) ? View.VISIBLE : View.GONE);
            // The bottom bar is forced visible for priced products here; its final state is
            // decided by the title and price check near the end of this method.
            if (showcase.isPriceShown() && type.equals("PRODUCT")) {
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.priceTv.setVisibility(View.VISIBLE);
            } else {
                holder.priceTv.setVisibility(View.GONE);
            }

            // A target without an image URL loads the placeholder drawable directly, so a recycled
            // holder never keeps an earlier tile's picture.
            if (item.resolveImage() != null && item.resolveImage().getUrl() != null) {
                RequestBuilder request = Glide.with(holder.itemView.getContext())
                        .load(item.resolveImage().getUrl());
                request.apply(new RequestOptions());
                request.placeholder(R.drawable.no_product_icon).error(R.drawable.no_product_icon);
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
                request.into(holder.image);
            } else {
                RequestBuilder request = Glide.with(holder.itemView.getContext())
                        .load(R.drawable.no_product_icon);
                request.apply(new RequestOptions());
                request.error(R.drawable.no_product_icon);
                request.placeholder(R.drawable.no_product_icon);
                request.into(holder.image);
            }

            if (type.equals("PRODUCT")) {
                ProductItem product = UserSession.findItemById(Realm.getDefaultInstance(), item.getTargetId());
                // A product missing from the store blanks title and price and hides the badge, and
                // gets no quick-add listener.
                if (product == null) {
                    holder.titleTv.setText("");
                    holder.priceTv.setText("");
                    holder.stockTv.setVisibility(View.GONE);
                } else {
                    // The quick-add handler receives this adapter, the holder, the product and the
                    // bound position.
                    holder.quickAddTv.setOnClickListener(new QuickAddClickListener(this, holder, product, position));

                    // Content description for screen readers when text is hidden: the name when
                    // titles are off, and name plus price when prices are off. With both off, the
                    // second assignment wins.
                    if (!TextUtils.isEmpty(product.getSafeName())) {
                        if (!showcase.isTitleShown())
                            holder.image.setContentDescription(product.getSafeName());

                        if (!showcase.isPriceShown()) {
                            holder.image.setContentDescription(product.getSafeName() + " " + AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
                        }
                        holder.titleTv.setText(product.getSafeName());
                    } else
                        holder.titleTv.setText("");
                    holder.priceTv.setText(AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
                    // Sold-out needs the stored setting to be on and filterAvailable to leave no
                    // variant; otherwise the tags decide whether the final-sale badge shows.
                    Boolean isSoldLabelEnabled = UserSession.findProductData(Realm.getDefaultInstance()).isSoldOutLabelEnabled();
                    if (isSoldLabelEnabled != null && isSoldLabelEnabled && AppUtils.filterAvailable(product.getVariants()).size() < 1) {
                        holder.stockTv.setVisibility(View.VISIBLE);
                        holder.stockTv.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_39));
                        holder.stockTv.setTextColor(Color.WHITE);
                        androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_list_text_sold_out, holder.stockTv);
                    } else {
                        if (product.getTags() == null || product.getTags().size() <= 0) {
                            holder.stockTv.setVisibility(View.GONE);
                        } else {
                            for (String tag : product.getTags()) {
                                if ("finalsale".equals(tag)) {
                                    holder.stockTv.setVisibility(View.VISIBLE);
                                    holder.stockTv.setBackgroundColor(AppUtils.getPrimaryColor());
                                    holder.stockTv.setTextColor(AppUtils.getSecondaryColor());
                                    androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_badge_final_sale, holder.stockTv);
                                    break;
                                } else {
                                    holder.stockTv.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            } else if (type.equals("CATEGORY")) {
                // Category tiles never show a badge, and a missing category also hides the price.
                holder.stockTv.setVisibility(View.GONE);

                CatalogItem category = UserSession.findCategoryByCategoryId(Realm.getDefaultInstance(), item.getTargetId());
                if (category == null) {
                    holder.titleTv.setText("");
                    holder.priceTv.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(category.h())) {
                        if (!showcase.isTitleShown())
                            holder.image.setContentDescription(category.h());
                        holder.titleTv.setText(category.h());
                    } else {
                        holder.titleTv.setText("");
                    }
                }
            } else {
                // Other target types use the summary as title and content description; an empty
                // summary hides the title view.
                if (!TextUtils.isEmpty(item.getSummaryOrEmpty())) {
                    if (!showcase.isTitleShown())
                        holder.image.setContentDescription(item.getSummaryOrEmpty());
                    holder.titleTv.setText(item.getSummaryOrEmpty());
                } else {
                    holder.titleTv.setVisibility(View.GONE);
                }
                holder.priceTv.setVisibility(View.GONE);
                holder.stockTv.setVisibility(View.GONE);
            }

            // Titles are hidden after the type branches so this flag overrides any text they set.
            if (!showcase.isTitleShown())
                holder.titleTv.setVisibility(View.GONE);
            // With no title and no product price, the bottom bar goes and quick-add takes 7, 12, 7
            // and 10 dp margins (start, top, end, bottom) so it sits inside the tile.
            if (!showcase.isTitleShown() && !(showcase.isPriceShown() && "PRODUCT".equals(type))) {
                holder.bottomLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.quickAddTv.getLayoutParams();
                params.setMargins(
                        AppUtils.dpToPx(holder.itemView.getContext(), 7),
                        AppUtils.dpToPx(holder.itemView.getContext(), 12),
                        AppUtils.dpToPx(holder.itemView.getContext(), 7),
                        AppUtils.dpToPx(holder.itemView.getContext(), 10)
                );
            }

            // The listener is cleared for non-clickable sections so a recycled holder cannot keep
            // an old handler.
            if (showcase.isClickable()) {
                holder.layout.setOnClickListener(new ClickOpenListener(ShowcaseBuilder.this, showcase, item));
            } else {
                holder.layout.setOnClickListener(null);
            }
        }

        /**
         * Tile image height starts from SizeCalculator.compute over span count + 1 gaps of
         * itemSpacing across the screen width and spanCount columns. HORIZONTAL_RECTANGLE takes
         * two thirds and VERTICAL_RECTANGLE three halves, both with integer division first: 355
         * becomes 118 × 2 = 236 or 177 × 3 = 531.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_showcase_grid, parent, false);

            int screenWidth = AppUtils.getScreenWidth(parent.getContext());
            int height = SizeCalculator.compute(spanCount + 1, itemSpacing, screenWidth, spanCount);
            if (!showcase.getSubtitleOrEmpty().equals("SQUARE")) {
                if (showcase.getSubtitleOrEmpty().equals("HORIZONTAL_RECTANGLE")) {
                    height = (height / 3) * 2;
                } else if (showcase.getSubtitleOrEmpty().equals("VERTICAL_RECTANGLE")) {
                    height = (height / 2) * 3;
                }
            }
            RelativeLayout.LayoutParams linearLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            // Bordered tiles get a 0.6 dp inset on all sides of the image.
            int padding = AppUtils.dpToPxFloat(activity, 0.6f);
            // The bordered background is used when the section is spaced or the last row is
            // incomplete, and never for framed sections. For example 5 items in 2 columns leave a
            // remainder and get borders even with spacing off.
            if (((showcase.isSpaced() != null && showcase.isSpaced())
                    || (items != null && items.size() > 0 && items.size() % spanCount != 0))
                    && !showcase.isFramed()) {
                v.setBackground(parent.getContext().getResources().getDrawable(R.drawable.item_grid_bg));
                params.setMargins(padding, padding, padding, padding);
            }
            v.findViewById(R.id.item_img).setLayoutParams(params);
            v.setLayoutParams(linearLayout);

            return new GridViewHolder(v);
        }

        /**
         * Holds one grid tile's views; styling that does not depend on the target, such as the
         * quick-add colours and stock badge padding, is applied once here.
         */
        public class GridViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public View layout;
            public LinearLayout bottomLayout;
            public BelritoTextView titleTv;
            public BelritoTextView priceTv;
            public BelritoTextView stockTv;
            public BelritoTextView quickAddTv;

            public GridViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.item_img);
                layout = itemView.findViewById(R.id.layout);
                bottomLayout = itemView.findViewById(R.id.buttomLy);
                titleTv = itemView.findViewById(R.id.itemTitleTv);
                priceTv = itemView.findViewById(R.id.priceTv);

                stockTv = (BelritoTextView) itemView.findViewById(R.id.stockTv);
                quickAddTv = itemView.findViewById(R.id.quickAddToCartTv);

                // Quick-add text and a 1-unit stroke use the primary colour, and the background
                // tint uses the secondary colour.
                quickAddTv.setTextColor(AppUtils.getPrimaryColor());
                AppUtils.setDrawableStroke(itemView.getContext(), quickAddTv.getBackground(), AppUtils.getPrimaryColor(), 1);
                AppUtils.tintBackground(quickAddTv, AppUtils.getSecondaryColor());

                ViewUtils.bindSpacedText(
                        FontWeight.MEDIUM,
                        itemView.getContext(),
                        quickAddTv, itemView.getContext(), 0.075f
                );

                android.graphics.Typeface resource = AppUtils.getFont(itemView.getContext(), FontWeight.DEFAULT.toString());
                stockTv.setFontResource(itemView.getContext(), resource);
                // The stock badge gets 12 dp padding at the sides and 4 dp at the top and bottom.
                int px = AppUtils.dpToPx(itemView.getContext(), 12);
                int pys = AppUtils.dpToPx(itemView.getContext(), 4);
                stockTv.setPadding(px, pys, px, pys);
                androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, itemView.getContext(), titleTv, itemView.getContext());
                androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, itemView.getContext(), priceTv, itemView.getContext());
            }
        }
    }

    /**
     * Tiles for HORIZONTAL_SCROLL rows. Tile width and height are computed once in the constructor
     * from screen width, grid size and spacing, then applied to every holder in
     * onCreateViewHolder.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter {

        public FragmentActivity activity;
        public ShowcaseItem showcase;
        public RealmList<ShowcaseTarget> items;
        /**
         * leftMargin is applied as the right margin of each tile image; itemWidth and itemHeight
         * are the tile image size in pixels.
         */
        public int leftMargin = 0;
        public int itemWidth = 0;
        public int itemHeight = 0;
        /** The builder and the context of the adapter, as ProductClickListener reads them. */
        public final ShowcaseBuilder this$0 = ShowcaseBuilder.this;
        public Context context;

        public HorizontalAdapter(FragmentActivity activity, ShowcaseItem showcase, boolean singleShowcase) {
            this.activity = activity;
            this.context = activity;
            this.showcase = showcase;
            items = new RealmList<>();
            // Filtering follows the first target's type as in the other adapters: product lists
            // drop unstored products only in single-showcase mode, and other lists are copied
            // whole.
            if (showcase.getItems() != null && showcase.getItems().size() > 0) {
                if (showcase.getItems() != null && !showcase.getItems().isEmpty()) {
                    String type = showcase.getItems().get(0).getTypeOrEmpty();
                    if ("PRODUCT".equals(type)) {
                        for (ShowcaseTarget target : showcase.getItems()) {
                            ProductItem item = UserSession.findItemById(Realm.getDefaultInstance(), target.getTargetId());
                            if (singleShowcase) {
                                if (item != null) {
                                    items.add(target);
                                }
                            } else {
                                items.add(target);
                            }

                        }
                    } else {
                        items.addAll(showcase.getItems());
                    }
                } else
                    items.addAll(showcase.getItems());
            }
            AppUtils.dpToPx(this.activity, 5);
            // padding is bigSpacing on each side for full-width sections and 0 otherwise, removed
            // from the screen width before dividing.
            boolean isFullWidth = (showcase.isFullWidth() != null && showcase.isFullWidth());
            int padding = isFullWidth ? bigSpacing : 0;
            // Spaced rows use bigSpacing − mediumSpacing as the gap after each tile.
            if (showcase.isSpaced() != null && showcase.isSpaced()) {
                leftMargin = bigSpacing - mediumSpacing;
            } else {
                leftMargin = 0;
            }
            // Divisor 4.0 − multiplier: SMALL or any other value 3.25, MEDIUM 2.75, LARGE 2.25, so
            // larger grid sizes give wider tiles. On a 1080 px screen with no padding, no spacing
            // and mediumSpacing 24: 1080 / 3.25 = 332, minus 48 gives 284.
            double multiplier = 0.75;
            if (showcase.getGridSize() != null) {
                switch (showcase.getGridSize()) {
                    case "MEDIUM":
                        multiplier = 1.25;
                        break;
                    case "LARGE":
                        multiplier = 1.75;
                        break;
                }
            }
            // The int cast applies to the division alone; leftMargin and twice mediumSpacing are
            // subtracted afterwards.
            itemWidth = (int) ((AppUtils.getScreenWidth(this.activity) - padding * 2) / (4.0 - multiplier)) - leftMargin - (mediumSpacing * 2);
            // Height from width with integer division first: 284 gives 284 square, 142 × 3 = 426
            // vertical, or 94 × 2 = 188 for any other subtitle.
            if (showcase.getSubtitleOrEmpty().equals("SQUARE")) {
                itemHeight = itemWidth;
            } else if (showcase.getSubtitleOrEmpty().equals("VERTICAL_RECTANGLE")) {
                itemHeight = (itemWidth / 2) * 3;
            } else {
                itemHeight = (itemWidth / 3) * 2;
            }

        }

        @Override
        public int getItemCount() {
            return items != null && items.m() ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final HorizontalViewHolder holder = (HorizontalViewHolder) viewHolder;
            // Each bind reloads the image and rewrites texts, so holders can be reused across
            // targets of different types.
            final ShowcaseTarget item = items.get(position);
            String type = item.getTypeOrEmpty();

            String imageUrl = null;
            if (item.resolveImage() != null && item.resolveImage().getUrl() != null) {
                imageUrl = item.resolveImage().getUrl();
            }
            if (imageUrl != null) {
                RequestBuilder request = Glide.with(holder.itemView.getContext())
                        .load(imageUrl);
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
                request.apply(new RequestOptions());
                request.placeholder(R.drawable.no_product_icon).error(R.drawable.no_product_icon);
                // dontAnimate turns off Glide's transition for this request.
                request.dontAnimate();
                request.into(holder.image);
            } else {
                RequestBuilder request = Glide.with(holder.itemView.getContext())
                        .load(R.drawable.no_product_icon);
                request.apply(new RequestOptions());
                request.placeholder(R.drawable.no_product_icon);
                request.error(R.drawable.no_product_icon);
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
                request.into(holder.image);
            }

            // A product missing from the store blanks the texts and hides the badge instead of
            // dropping the tile.
            if (item.getTypeOrEmpty().equals("PRODUCT")) {
                ProductItem product = UserSession.findItemById(Realm.getDefaultInstance(), item.getTargetId());
                if (product == null) {
                    holder.titleTv.setText("");
                    holder.priceTv.setText("");
                    holder.stockTv.setVisibility(View.GONE);
                } else {
                    // Screen-reader description follows the grid rule: the name when titles are
                    // hidden, and name with price when prices are hidden.
                    if (!TextUtils.isEmpty(product.getSafeName())) {
                        if (!showcase.isTitleShown())
                            holder.image.setContentDescription(product.getSafeName());

                        if (!showcase.isPriceShown()) {
                            holder.image.setContentDescription(product.getSafeName() + " " + AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
                        }
                        holder.titleTv.setText(product.getSafeName());
                    } else {
                        holder.titleTv.setText("");
                    }
                    holder.priceTv.setText(AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));

                    Boolean isSoldLabelEnabled = UserSession.findProductData(Realm.getDefaultInstance()).isSoldOutLabelEnabled();
                    if (isSoldLabelEnabled != null && isSoldLabelEnabled && AppUtils.filterAvailable(product.getVariants()).size() < 1) {
                        holder.stockTv.setVisibility(View.VISIBLE);
                        holder.stockTv.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_39));
                        holder.stockTv.setTextColor(Color.WHITE);
                        androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_list_text_sold_out, holder.stockTv);
                    } else {
                        if (product.getTags() == null || product.getTags().size() <= 0) {
                            holder.stockTv.setVisibility(View.GONE);
                        } else {
                            for (String tag : product.getTags()) {
                                if ("finalsale".equals(tag)) {
                                    holder.stockTv.setVisibility(View.VISIBLE);
                                    holder.stockTv.setBackgroundColor(AppUtils.getPrimaryColor());
                                    holder.stockTv.setTextColor(AppUtils.getSecondaryColor());
                                    androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_badge_final_sale, holder.stockTv);
                                    break;
                                } else {
                                    holder.stockTv.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            } else if (item.getTypeOrEmpty().equals("CATEGORY")) {
                // Category tiles clear the price and badge; a missing category or empty name
                // leaves an empty title.
                holder.priceTv.setText("");
                holder.stockTv.setVisibility(View.GONE);
                CatalogItem category = UserSession.findCategoryByCategoryId(Realm.getDefaultInstance(), item.getTargetId());
                if (category == null) {
                    holder.titleTv.setText("");
                } else if (!TextUtils.isEmpty(category.h())) {
                    if (!showcase.isTitleShown())
                        holder.image.setContentDescription(category.h());
                    holder.titleTv.setText(category.h());
                } else {
                    holder.titleTv.setText("");
                }
            } else {
                // Other target types set the title's visibility both ways, because a reused holder
                // may have hidden it for an earlier target.
                holder.stockTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getSummaryOrEmpty())) {
                    holder.titleTv.setVisibility(View.VISIBLE);
                    if (!showcase.isTitleShown())
                        holder.image.setContentDescription(item.getSummaryOrEmpty());
                    holder.titleTv.setText(item.getSummaryOrEmpty());
                } else {
                    holder.titleTv.setVisibility(View.GONE);
                    holder.titleTv.setText("");
                }
                holder.priceTv.setText("");
            }

            // Only clickable sections get a listener, built with this builder, the section and the
            // target.
            if (showcase.isClickable()) {
                holder.itemView.setOnClickListener(new ClickOpenListener(ShowcaseBuilder.this, showcase, item));
            }
        }

        /**
         * Every new holder gets the constructor's tile size and title width; title visibility is
         * set here once per holder, not per bind.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_showcase_horizantal, parent, false);
            ImageView imageView = v.findViewById(R.id.imageView);
            LinearLayout linearLayout = v.findViewById(R.id.rootLy);

            // The tile gap is set as the image's end margin, so the last tile also has one after
            // it.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    itemWidth, itemHeight);
            params.setMargins(0, 0, leftMargin, 0);
            imageView.setLayoutParams(params);

            BelritoTextView titleTextView = v.findViewById(R.id.itemTitleTv);
            titleTextView.setWidth(itemWidth);

            if (showcase.isTitleShown())
                titleTextView.setVisibility(View.VISIBLE);
            else
                titleTextView.setVisibility(View.GONE);

            return new HorizontalViewHolder(v);
        }

        /**
         * Holds one horizontal tile's views; price and bottom-bar visibility are decided once per
         * holder from the section flags.
         */
        public class HorizontalViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public BelritoTextView stockTv;
            public BelritoTextView titleTv;
            public BelritoTextView priceTv;
            public LinearLayout bottomLayout;

            public HorizontalViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.imageView);
                stockTv = (BelritoTextView) itemView.findViewById(R.id.stockTv);
                androidx.constraintlayout.core.motion.a_2.b(FontWeight.DEFAULT, itemView.getContext(), stockTv, itemView.getContext());
                titleTv = itemView.findViewById(R.id.itemTitleTv);
                priceTv = itemView.findViewById(R.id.itemPriceTv);
                bottomLayout = itemView.findViewById(R.id.bottom_layout);
                // Price shows if any target in the whole section is a product, a wider test than
                // the first-target check used for filtering.
                boolean isProduct = false;
                if (showcase.getItems() != null && showcase.getItems().size() > 0) {
                    for (ShowcaseTarget target : showcase.getItems()) {
                        if (target.getTypeOrEmpty().equals("PRODUCT")) {
                            isProduct = true;
                            break;
                        }
                    }
                }
                if (showcase.isPriceShown() && isProduct) {
                    priceTv.setVisibility(View.VISIBLE);
                } else {
                    priceTv.setVisibility(View.GONE);
                }

                priceTv.setWidth(itemWidth);

                androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, itemView.getContext(), titleTv, itemView.getContext());
                androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, itemView.getContext(), priceTv, itemView.getContext());
                // The bottom bar hides only when both price and title are off.
                if (!showcase.isPriceShown() && !showcase.isTitleShown())
                    bottomLayout.setVisibility(View.GONE);
                else
                    bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Tiles for the recently viewed row. Products come from the application's recently viewed list
     * rather than section targets, and are looked up again in the store on each bind for current
     * name, price and stock.
     */
    public class RecentlyViewedAdapter extends RecyclerView.Adapter {

        public FragmentActivity activity;
        public ShowcaseItem showcase;
        /**
         * A snapshot of at most 20 products taken when the adapter is created; later changes to
         * the app's list do not change this adapter's count.
         */
        public ArrayList<ProductItem> products;
        public int leftMargin = 0;
        public int itemWidth = 0;
        public int itemHeight = 0;

        @SuppressWarnings("unchecked")
        public RecentlyViewedAdapter(FragmentActivity activity, ShowcaseItem showcase) {
            this.activity = activity;
            this.showcase = showcase;

            // The list is copied with new ArrayList, and the first 20 entries are copied again
            // when it is longer, so the adapter never reads the application's list directly
            // afterwards.
            ArrayList list = new ArrayList<>(BelritoApplication.instance.getRecentlyViewedProducts());
            products = list.size() > 20 ? new ArrayList<ProductItem>(list.subList(0, 20)) : list;

            AppUtils.dpToPx(this.activity, 5);

            // Spaced rows here use bigSpacing − smallSpacing as the gap, smaller than in
            // HorizontalAdapter.
            if (showcase.isSpaced() != null && showcase.isSpaced()) {
                leftMargin = bigSpacing - smallSpacing;
            } else {
                leftMargin = 0;
            }
            // Same divisor scheme as HorizontalAdapter (3.25, 2.75 or 2.25), but nothing is
            // subtracted for padding or spacing: a 1080 px screen gives 332 px for the default
            // size.
            double multiplier = 0.75;

            if (showcase.getGridSize() != null) {
                switch (showcase.getGridSize()) {
                    case "MEDIUM":
                        multiplier = 1.25;
                        break;
                    case "LARGE":
                        multiplier = 1.75;
                        break;
                }
            }
            itemWidth = (int) (AppUtils.getScreenWidth(this.activity) / (4.0 - multiplier));

            // Height from width: equal for SQUARE, (w / 2) × 3 for VERTICAL_RECTANGLE, and (w / 3)
            // × 2 otherwise.
            if (showcase.getSubtitleOrEmpty().equals("SQUARE")) {
                itemHeight = itemWidth;
            } else if (showcase.getSubtitleOrEmpty().equals("VERTICAL_RECTANGLE")) {
                itemHeight = (itemWidth / 2) * 3;
            } else {
                itemHeight = (itemWidth / 3) * 2;
            }

        }

        @Override
        public int getItemCount() {
            return products == null ? 0 : products.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final RecentlyViewedViewHolder holder = (RecentlyViewedViewHolder) viewHolder;
            // The saved product object from the snapshot is checked first; when that check fails,
            // bind returns and the holder keeps whatever it showed before.
            final ProductItem savedItem = products.get(position);
            if (!io.realm.RealmObject.Ee(savedItem)) {
                return;
            }
            // The thumbnail URL is read from the saved product, not the fresh lookup below.
            String imageUrl = null;
            if (savedItem.getSafeThumbnailUrl() != null) {
                if(savedItem.getSafeThumbnailUrl() != null){
                    imageUrl = savedItem.getSafeThumbnailUrl();
                }
            }

            if (imageUrl != null) {
                RequestBuilder request = Glide.with(holder.itemView.getContext())
                        .load(imageUrl);
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
                request.apply(new RequestOptions());
                request.placeholder(R.drawable.no_product_icon).error(R.drawable.no_product_icon);
                request.dontAnimate();
                request.into(holder.image);
            } else {
                RequestBuilder request = Glide.with(holder.itemView.getContext())
                        .load(R.drawable.no_product_icon);
                request.apply(new RequestOptions());
                request.placeholder(R.drawable.no_product_icon);
                request.error(R.drawable.no_product_icon);
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
                request.into(holder.image);
            }

            // The product is read again from the store by the saved id, so name, price and stock
            // reflect current data; if it is gone, the texts are blanked and no tap handler is
            // set.
            ProductItem item = UserSession.findItemById(Realm.getDefaultInstance(), savedItem.getSafeId());
            if (item == null) {
                holder.titleTv.setText("");
                holder.priceTv.setText("");
                holder.stockTv.setVisibility(View.GONE);
            } else {
                // Screen-reader description follows the same rule as the other adapters: name when
                // titles are hidden, and name with price when prices are hidden.
                if (!TextUtils.isEmpty(item.getSafeName())) {
                    if (!showcase.isTitleShown())
                        holder.image.setContentDescription(item.getSafeName());

                    if (!showcase.isPriceShown()) {
                        holder.image.setContentDescription(item.getSafeName() + " " + AppUtils.buildPriceText(item.getFormattedOriginalPrice(), item.getFormattedPrice(), null, null, true, false));
                    }
                    holder.titleTv.setText(item.getSafeName());
                } else
                    holder.titleTv.setText("");
                holder.priceTv.setText(AppUtils.buildPriceText(item.getFormattedOriginalPrice(), item.getFormattedPrice(), null, null, true, false));

                // Sold-out first; otherwise the badge is hidden and then shown if any tag is
                // "finalsale".
                Boolean isSoldLabelEnabled = UserSession.findProductData(Realm.getDefaultInstance()).isSoldOutLabelEnabled();
                if (isSoldLabelEnabled != null && isSoldLabelEnabled && AppUtils.filterAvailable(item.getVariants()).size() < 1) {
                    holder.stockTv.setVisibility(View.VISIBLE);
                    holder.stockTv.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_39));
                    holder.stockTv.setTextColor(Color.WHITE);
                    androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_list_text_sold_out, holder.stockTv);
                }else {
                    if (item.getTags() != null && item.getTags().size() > 0) {
                        holder.stockTv.setVisibility(View.GONE);
                        for (String tag : item.getTags()) {
                            // With no break, the badge stays from a matching tag. When no tag
                            // matches, it stays hidden.
                            if ("finalsale".equals(tag)) {
                                holder.stockTv.setVisibility(View.VISIBLE);
                                holder.stockTv.setBackgroundColor(AppUtils.getPrimaryColor());
                                holder.stockTv.setTextColor(AppUtils.getSecondaryColor());
                                androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_badge_final_sale, holder.stockTv);
                            }
                        }
                    } else {
                        holder.stockTv.setVisibility(View.GONE);
                    }
                }

                // The tap handler receives the saved product from the snapshot rather than the
                // fresh copy.
                if (showcase.isClickable()) {
                    holder.itemView.setOnClickListener(new RecentlyViewedClickListener(ShowcaseBuilder.this, savedItem));
                }
            }
        }

        /**
         * Holders get the constructor's tile size and title width; title visibility follows the
         * section flag.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_showcase_horizantal, parent, false);
            ImageView imageView = v.findViewById(R.id.imageView);
            LinearLayout linearLayout = v.findViewById(R.id.rootLy);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    itemWidth, itemHeight);
            params.setMargins(0, 0, leftMargin, 0);
            imageView.setLayoutParams(params);

            BelritoTextView titleTextView = v.findViewById(R.id.itemTitleTv);
            titleTextView.setWidth(itemWidth);
            if (showcase.isTitleShown())
                v.findViewById(R.id.itemTitleTv).setVisibility(View.VISIBLE);
            else
                v.findViewById(R.id.itemTitleTv).setVisibility(View.GONE);

            return new RecentlyViewedViewHolder(v);
        }

        /**
         * Holds one recently viewed tile's views. Price visibility depends only on the section
         * flag, since every item here is a product.
         */
        public class RecentlyViewedViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public BelritoTextView stockTv;
            public BelritoTextView titleTv;
            public BelritoTextView priceTv;
            public LinearLayout bottomLayout;

            public RecentlyViewedViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.imageView);
                stockTv = (BelritoTextView) itemView.findViewById(R.id.stockTv);
                androidx.constraintlayout.core.motion.a_2.b(FontWeight.DEFAULT, itemView.getContext(), stockTv, itemView.getContext());
                titleTv = itemView.findViewById(R.id.itemTitleTv);
                priceTv = itemView.findViewById(R.id.itemPriceTv);
                bottomLayout = itemView.findViewById(R.id.bottom_layout);

                if (showcase.isPriceShown()) {
                    priceTv.setVisibility(View.VISIBLE);
                } else {
                    priceTv.setVisibility(View.GONE);
                }

                priceTv.setWidth(itemWidth);

                androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, itemView.getContext(), titleTv, itemView.getContext());
                androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, itemView.getContext(), priceTv, itemView.getContext());
                if (!showcase.isPriceShown() && !showcase.isTitleShown())
                    bottomLayout.setVisibility(View.GONE);
                else
                    bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Tiles for the center-snapping carousel. The tile size computed here matches the side padding
     * buildCarousel gives the list, so the snap helper can centre a tile between neighbours.
     */
    public class CarouselAdapter extends RecyclerView.Adapter {

        public FragmentActivity activity;
        public ShowcaseItem showcase;
        public RealmList<ShowcaseTarget> items;
        public int spacing = 0;
        public int itemWidth = 0;
        public int itemHeight = 0;

        /**
         * Filtering follows the first target's type as in the other adapters.
         */
        public CarouselAdapter(FragmentActivity activity, ShowcaseItem showcase, boolean singleShowcase) {
            this.activity = activity;
            this.showcase = showcase;
            items = new RealmList<>();

            if (showcase.getItems() != null && showcase.getItems().size() > 0) {
                if (showcase.getItems() != null && !showcase.getItems().isEmpty()) {
                    if ("PRODUCT".equals(showcase.getItems().get(0).getTypeOrEmpty())) {
                        for (ShowcaseTarget target : showcase.getItems()) {
                            ProductItem item = UserSession.findItemById(Realm.getDefaultInstance(), target.getTargetId());
                            if (singleShowcase) {
                                if (item != null) {
                                    items.add(target);
                                }
                            } else {
                                items.add(target);
                            }

                        }
                    } else {
                        items.addAll(showcase.getItems());
                    }
                } else {
                    items.addAll(showcase.getItems());
                }
            }
            // defaultMargin is mediumSpacing, and padding is bigSpacing for full-width sections
            // only.
            int defaultMargin = mediumSpacing;
            int padding = ((showcase.isFullWidth() != null && showcase.isFullWidth())) ? bigSpacing : 0;

            spacing = 0;
            // Spaced carousels put 4 dp on each side of every tile image; unspaced ones put none.
            if (showcase.isSpaced() != null && showcase.isSpaced()) {
                spacing = AppUtils.dpToPx(this.activity, 4);
            } else {
                spacing = 0;
            }

            // Width is (screen − 2 × padding) / (4.0 − factor) − (2 × mediumSpacing + spacing /
            // 2), the same width in every subtitle branch. With 1080 px, no padding, factor 2.0,
            // mediumSpacing 24 and no spacing: 540 − 48 = 492. Height is then 492 for SQUARE, 246
            // × 3 = 738 for vertical, 164 × 2 = 328 otherwise.
            double multiplier = getScaleFactor(showcase);
            if (showcase.getSubtitleOrEmpty().equals("SQUARE")) {
                itemWidth = (int) ((AppUtils.getScreenWidth(this.activity) - padding * 2) / (4.0 - multiplier) - ((defaultMargin * 2) + (spacing / 2)));
                itemHeight = itemWidth;
            } else if (showcase.getSubtitleOrEmpty().equals("VERTICAL_RECTANGLE")) {
                itemWidth = (int) ((AppUtils.getScreenWidth(this.activity) - padding * 2) / (4.0 - multiplier) - ((defaultMargin * 2) + (spacing / 2)));
                itemHeight = (itemWidth / 2) * 3;
            } else {
                itemWidth = (int) ((AppUtils.getScreenWidth(this.activity) - padding * 2) / (4.0 - multiplier) - ((defaultMargin * 2) + (spacing / 2)));
                itemHeight = (itemWidth / 3) * 2;
            }
        }

        @Override
        public int getItemCount() {
            return items != null && items.m() ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final CarouselViewHolder holder = (CarouselViewHolder) viewHolder;
            final ShowcaseTarget item = items.get(position);

            String type = item.getTypeOrEmpty();

            // Missing URLs load the placeholder directly, so a reused holder shows no earlier
            // image.
            String imageUrl = null;
            if (item.resolveImage() != null && item.resolveImage().getUrl() != null) {
                imageUrl = item.resolveImage().getUrl();
            }
            if (imageUrl != null) {
                RequestBuilder request = Glide.with(holder.itemView.getContext())
                        .load(imageUrl);
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
                request.apply(new RequestOptions());
                request.placeholder(R.drawable.no_product_icon).error(R.drawable.no_product_icon);
                request.dontAnimate();
                request.into(holder.image);
            } else {
                RequestBuilder request = Glide.with(holder.itemView.getContext())
                        .load(R.drawable.no_product_icon);
                request.apply(new RequestOptions());
                request.placeholder(R.drawable.no_product_icon);
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
                request.into(holder.image);
            }

            // Product tiles follow the same text, description and badge rules as
            // HorizontalAdapter; an unstored product gets blank texts.
            if (type.equals("PRODUCT")) {
                ProductItem product = UserSession.findItemById(Realm.getDefaultInstance(), item.getTargetId());
                if (product == null) {
                    holder.titleTv.setText("");
                    holder.priceTv.setText("");
                    holder.stockTv.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(product.getSafeName())) {
                        if (!showcase.isTitleShown())
                            holder.image.setContentDescription(product.getSafeName());
                        if (!showcase.isPriceShown()) {
                            holder.image.setContentDescription(product.getSafeName() + " " + AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
                        }
                        holder.titleTv.setText(product.getSafeName());
                    } else {
                        holder.titleTv.setText("");
                    }
                    holder.priceTv.setText(AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));

                    Boolean isSoldLabelEnabled = UserSession.findProductData(Realm.getDefaultInstance()).isSoldOutLabelEnabled();
                    if (isSoldLabelEnabled != null && isSoldLabelEnabled && AppUtils.filterAvailable(product.getVariants()).size() < 1) {
                        holder.stockTv.setVisibility(View.VISIBLE);
                        holder.stockTv.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_39));
                        holder.stockTv.setTextColor(Color.WHITE);
                        androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_list_text_sold_out, holder.stockTv);
                    } else {
                        if (product.getTags() == null || product.getTags().size() <= 0) {
                            holder.stockTv.setVisibility(View.GONE);
                        } else {
                            for (String tag : product.getTags()) {
                                if ("finalsale".equals(tag)) {
                                    holder.stockTv.setVisibility(View.VISIBLE);
                                    holder.stockTv.setBackgroundColor(AppUtils.getPrimaryColor());
                                    holder.stockTv.setTextColor(AppUtils.getSecondaryColor());
                                    androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_badge_final_sale, holder.stockTv);
                                    break;
                                } else {
                                    holder.stockTv.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            } else if (type.equals("CATEGORY")) {
                // Category tiles clear price and badge; a missing category leaves an empty title.
                holder.priceTv.setText("");
                holder.stockTv.setVisibility(View.GONE);
                CatalogItem category = UserSession.findCategoryByCategoryId(Realm.getDefaultInstance(), item.getTargetId());
                if (category == null) {
                    holder.titleTv.setText("");
                } else if (!TextUtils.isEmpty(category.h())) {
                    if (!showcase.isTitleShown())
                        holder.image.setContentDescription(category.h());
                    holder.titleTv.setText(category.h());

                } else {
                    holder.titleTv.setText("");
                }
            } else {
                // Other types show their summary, or an empty title, and never a price or badge.
                holder.stockTv.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getSummaryOrEmpty())) {
                    if (!showcase.isTitleShown())
                        holder.image.setContentDescription(item.getSummaryOrEmpty());
                    holder.titleTv.setText(item.getSummaryOrEmpty());
                } else {
                    holder.titleTv.setText("");
                }
                holder.priceTv.setText("");
            }

            // The handler is attached only for clickable sections.
            if (showcase.isClickable()) {
                holder.itemView.setOnClickListener(new ClickOpenListener(ShowcaseBuilder.this, showcase, item));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_showcase_carousel, parent, false);
            ImageView imageView = v.findViewById(R.id.imageView);
            LinearLayout linearLayout = v.findViewById(R.id.rootLy);

            // Each tile image gets the precomputed size, with the 4 dp spacing, when enabled, on
            // both sides.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    itemWidth, itemHeight);
            params.setMargins(spacing, 0, spacing, 0);
            imageView.setLayoutParams(params);

            BelritoTextView titleTextView = v.findViewById(R.id.itemTitleTv);
            titleTextView.setWidth(itemWidth);
            if (showcase.isTitleShown())
                v.findViewById(R.id.itemTitleTv).setVisibility(View.VISIBLE);
            else
                v.findViewById(R.id.itemTitleTv).setVisibility(View.GONE);

            return new CarouselViewHolder(v);
        }

        /**
         * Holds one carousel tile's views, with price visibility decided once from whether any
         * target in the section is a product.
         */
        public class CarouselViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public BelritoTextView stockTv;
            public BelritoTextView titleTv;
            public BelritoTextView priceTv;
            public LinearLayout bottomLayout;

            public CarouselViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.imageView);
                stockTv = (BelritoTextView) itemView.findViewById(R.id.stockTv);
                androidx.constraintlayout.core.motion.a_2.b(FontWeight.DEFAULT, itemView.getContext(), stockTv, itemView.getContext());
                titleTv = itemView.findViewById(R.id.itemTitleTv);
                priceTv = itemView.findViewById(R.id.itemPriceTv);
                bottomLayout = itemView.findViewById(R.id.bottom_layout);
                boolean isProduct = false;
                if (showcase.getItems() != null && showcase.getItems().size() > 0) {
                    for (ShowcaseTarget target : showcase.getItems()) {
                        String type = target.getTypeOrEmpty();
                        if (type.equals("PRODUCT")) {
                            isProduct = true;
                            break;
                        }
                    }
                }

                if ((showcase.isPriceShown() && isProduct)) {
                    priceTv.setVisibility(View.VISIBLE);
                } else {
                    priceTv.setVisibility(View.GONE);
                }

                priceTv.setWidth(itemWidth);

                androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, itemView.getContext(), titleTv, itemView.getContext());
                androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, itemView.getContext(), priceTv, itemView.getContext());
                // The bottom bar goes only when both price and title are off.
                if ((!showcase.isPriceShown()) && (!showcase.isTitleShown())) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Round tiles for CIRCLE sections; each image is cropped to a circle, and the square tile size
     * is computed in the holder from the screen width divided among four tiles.
     */
    public class CircleAdapter extends RecyclerView.Adapter {

        public ShowcaseItem showcase;
        public RealmList<ShowcaseTarget> items;

        /**
         * Product filtering applies only when the first target is a product; any other list is
         * copied whole.
         */
        public CircleAdapter(ShowcaseItem showcase, boolean singleShowcase) {
            this.showcase = showcase;
            items = new RealmList<>();
            if (showcase.getItems() != null && showcase.getItems().size() > 0 && !showcase.getItems().isEmpty()
                    && "PRODUCT".equals(showcase.getItems().get(0).getTypeOrEmpty())) {
                for (ShowcaseTarget target : showcase.getItems()) {
                    ProductItem item = UserSession.findItemById(Realm.getDefaultInstance(), target.getTargetId());
                    if (singleShowcase) {
                        if (item != null) {
                            items.add(target);
                        }
                    } else {
                        items.add(target);
                    }

                }
            } else {
                items.addAll(showcase.getItems());
            }
        }

        @Override
        public int getItemCount() {
            // Any exception while reading the size is turned into an empty list.
            try {
                return items == null ? 0 : items.size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            final CircleViewHolder holder = (CircleViewHolder) viewHolder;
            final ShowcaseTarget item = items.get(position);

            String type = item.getTypeOrEmpty();

            // CircleCrop is applied both to real images and to the placeholder, so every tile
            // appears round.
            if (item.resolveImage() != null && item.resolveImage().getUrl() != null) {
                RequestBuilder request = Glide.with(holder.itemView.getContext())
                        .load(item.resolveImage().getUrl());
                request.transform(new CircleCrop());
                request.apply(new RequestOptions());
                request.placeholder(R.drawable.no_product_icon).error(R.drawable.no_product_icon);
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
                request.into(holder.image);
            } else {
                RequestBuilder request = Glide.with(holder.itemView.getContext())
                        .load(R.drawable.no_product_icon);
                request.apply(new RequestOptions());
                request.placeholder(R.drawable.no_product_icon);
                request.transform(new CircleCrop());
                request.diskCacheStrategy(DiskCacheStrategy.DATA);
                request.into(holder.image);
            }

            // Product tiles follow the shared text, description and badge rules; an unstored
            // product gets blank texts.
            if (type.equals("PRODUCT")) {
                ProductItem product = UserSession.findItemById(Realm.getDefaultInstance(), item.getTargetId());
                if (product == null) {
                    holder.titleTv.setText("");
                    holder.priceTv.setText("");
                    holder.stockTv.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(product.getSafeName())) {
                        if (!showcase.isTitleShown())
                            holder.image.setContentDescription(product.getSafeName());
                        if (!showcase.isPriceShown()) {
                            holder.image.setContentDescription(product.getSafeName() + " " + AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));
                        }
                        holder.titleTv.setText(product.getSafeName());
                    } else
                        holder.titleTv.setText("");

                    holder.priceTv.setText(AppUtils.buildPriceText(product.getFormattedOriginalPrice(), product.getFormattedPrice(), null, null, true, false));

                    Boolean isSoldLabelEnabled = UserSession.findProductData(Realm.getDefaultInstance()).isSoldOutLabelEnabled();
                    if (isSoldLabelEnabled != null && isSoldLabelEnabled && AppUtils.filterAvailable(product.getVariants()).size() < 1) {
                        holder.stockTv.setVisibility(View.VISIBLE);
                        holder.stockTv.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_39));
                        holder.stockTv.setTextColor(Color.WHITE);
                        androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_list_text_sold_out, holder.stockTv);
                    } else {
                        if (product.getTags() == null || product.getTags().size() <= 0) {
                            holder.stockTv.setVisibility(View.GONE);
                        } else {
                            for (String tag : product.getTags()) {
                                if ("finalsale".equals(tag)) {
                                    holder.stockTv.setVisibility(View.VISIBLE);
                                    holder.stockTv.setBackgroundColor(AppUtils.getPrimaryColor());
                                    holder.stockTv.setTextColor(AppUtils.getSecondaryColor());
                                    androidx.appcompat.view.a_2.c(BelritoApplication.instance.getResources(), R.string.product_badge_final_sale, holder.stockTv);
                                    break;
                                } else {
                                    holder.stockTv.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            } else if (type.equals("CATEGORY")) {
                CatalogItem category = UserSession.findCategoryByCategoryId(Realm.getDefaultInstance(), item.getTargetId());
                // A missing category blanks the texts and returns before the tap-handler step.
                if (category == null) {
                    holder.titleTv.setText("");
                    holder.priceTv.setText("");
                    holder.stockTv.setVisibility(View.GONE);
                    return;
                }
                if (!TextUtils.isEmpty(category.h())) {
                    if (!showcase.isTitleShown())
                        holder.image.setContentDescription(category.h());
                    holder.titleTv.setText(category.h());

                } else {
                    holder.titleTv.setText("");
                }
                holder.priceTv.setText("");
                holder.stockTv.setVisibility(View.GONE);
            } else {
                // Other target types show only their summary as title; no content description is
                // set for them here.
                if (!TextUtils.isEmpty(item.getSummaryOrEmpty())) {
                    holder.titleTv.setText(item.getSummaryOrEmpty());
                } else {
                    holder.titleTv.setText("");
                }
                holder.priceTv.setText("");
                holder.stockTv.setVisibility(View.GONE);
            }

            if (showcase.isClickable()) {
                holder.layout.setOnClickListener(new ClickOpenListener(ShowcaseBuilder.this, showcase, item));
            }
        }

        /**
         * Price and title visibility are fixed per holder: price when the section shows prices and
         * any target is a product, title by the section flag.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_showcase_circle, parent, false);

            boolean isPrice = false;
            if ((showcase.getItems() != null && showcase.getItems().size() > 0)) {
                for (ShowcaseTarget target : showcase.getItems()) {
                    String type = target.getTypeOrEmpty();
                    if (type.equals("PRODUCT")) {
                        isPrice = true;
                        break;
                    }
                }
            }
            if (showcase.isPriceShown() && isPrice) {
                v.findViewById(R.id.itemPriceTv).setVisibility(View.VISIBLE);
            } else {
                v.findViewById(R.id.itemPriceTv).setVisibility(View.GONE);
            }

            if (showcase.isTitleShown()) {
                v.findViewById(R.id.itemTitleTv).setVisibility(View.VISIBLE);
            } else {
                v.findViewById(R.id.itemTitleTv).setVisibility(View.GONE);
            }
            return new CircleViewHolder(v);
        }

        /**
         * Holds one round tile's views and sizes its root layout once.
         */
        public class CircleViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public View layout;
            public RelativeLayout rootLayout;
            public BelritoTextView titleTv;
            public BelritoTextView priceTv;
            public BelritoTextView stockTv;

            public CircleViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.item_img);
                layout = itemView.findViewById(R.id.layout);
                rootLayout = itemView.findViewById(R.id.rootLy);
                titleTv = itemView.findViewById(R.id.itemTitleTv);
                priceTv = itemView.findViewById(R.id.itemPriceTv);
                androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, itemView.getContext(), titleTv, itemView.getContext());
                androidx.constraintlayout.core.motion.a_2.b(FontWeight.MEDIUM, itemView.getContext(), priceTv, itemView.getContext());
                stockTv = itemView.findViewById(R.id.stockTv);
                androidx.constraintlayout.core.motion.a_2.b(FontWeight.DEFAULT, itemView.getContext(), stockTv, itemView.getContext());

                // Spaced sections put bigSpacing after each tile and take three quarters of that
                // from the tile width.
                int iconPadding = 0;
                if(showcase.isSpaced() != null && showcase.isSpaced()){
                    iconPadding = bigSpacing;
                }
                int containerPadding = showcase.isFullWidth() != null && showcase.isFullWidth() ? bigSpacing : 0;
                // The base width is SizeCalculator.compute for the full-width padding (0
                // otherwise), factor 2, the screen width and 4 tiles. Both mediumSpacing margins
                // and (iconPadding / 4) × 3 are subtracted from it: with iconPadding 48 that
                // removes 36 px.
                int margin = SizeCalculator.compute(containerPadding, 2, AppUtils.getScreenWidth(itemView.getContext()), 4);
                int width = margin - (mediumSpacing * 2) - ((iconPadding / 4) * 3);
                // The tile is square, width by width, with the spacing as its end margin; the
                // price text gets the same width so it wraps under the tile.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
                params.setMargins(0, 0, iconPadding, 0);

                priceTv.setWidth(width);

                rootLayout.setLayoutParams(params);
            }
        }
    }
}
