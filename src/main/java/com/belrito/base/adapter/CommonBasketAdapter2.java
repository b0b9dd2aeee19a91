/*
 * Builds the rows of a basket screen in a RecyclerView. Each row is either a cart line, a single
 * empty-basket row, or a product widget row (favorites, recently viewed or featured) chosen from
 * the home configuration's flag text records. loadBasketItems fills viewKeys from the
 * application's cart quantity map and those records. getItemViewType turns each key into a view
 * type from 0 to 4, and onCreateViewHolder and onBindViewHolder both switch on that same number,
 * so all three must change together. Widget rows pass through bindWidgetRow, which drops inactive
 * products and ones already in the basket before handing the rest to a horizontal
 * RecommendedProductsAdapter, while basket rows read their CartLine from the default Realm and
 * wire each control to a listener that receives this adapter.
 */
package com.belrito.base.adapter;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import app.analytics.UserSession;
import app.analytics.AppUtils;
import app.api.BasketClickListener;
import app.api.BasketDecrementListener;
import app.api.BasketIncrementListener;
import app.api.BasketRemoveListener;
import app.api.ConfirmBasketClickListener;
import app.api.DeferredCallback;
import app.api.ViewUtils;
import app.callbacks.NavigationClickListener4;
import app.model.AppSetting;
import app.model.CartLine;
import app.model.ContainerRecord;
import app.model.FlagTextRecord;
import app.model.FontWeight;
import app.model.MenuItem;
import app.model.ProductItem;
import app.shopify.ProductsByCategoryHandler2;
import app.view.ApiModels;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.core.motion.a_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import graphcall.RealGraphCall;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.R;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyProgressBar;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

import params.StringParam;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CommonBasketAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These four marker strings share viewKeys with real cart keys. getItemViewType treats any key
     * that is not exactly one of them as a basket line.
     */
    private static final String EMPTY_BASKET = "EMPTY_BASKET";
    private static final String RECENTLY_VIEWED = "RECENTLY_VIEWED";
    private static final String FAVORITE = "FAVORITE";
    private static final String FEATURED = "FEATURED";

    public Context context;
    /**
     * Quantity per cart key, set by loadBasketItems. Its key iteration order becomes the order of
     * the basket rows, and onBindViewHolder expects every basket key in viewKeys to be present
     * here.
     */
    public LinkedHashMap<String, Integer> itemQuantities;
    /**
     * Not assigned in this class. While it is null or empty, every basket row hides oldAmount;
     * otherwise only rows whose line's x9() is a key show it.
     */
    public HashMap<String, Integer> quantityLimits;
    /**
     * One entry per row in display order: cart keys or EMPTY_BASKET first, then widget markers.
     * getItemCount returns its size, so a row exists only if loadBasketItems added a key for it.
     */
    public ArrayList<String> viewKeys;
    /**
     * Read once in the constructor. When it is null or not valid, loadBasketItems adds no widget
     * rows and the empty row is drawn full height.
     */
    public ContainerRecord homeConfig;
    public ShopneyProgressBar progressBar;

    public CommonBasketAdapter2(Context context, ShopneyProgressBar progressBar) {
        // homeConfig must be set before loadBasketItems runs, because that method reads it to
        // decide which widget rows to add.
        this.homeConfig = UserSession.findConfig(Realm.getDefaultInstance()).getHomeConfig();
        this.progressBar = progressBar;
        this.context = context;
        loadBasketItems();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder vh;
        // The cases match getItemViewType: 0 empty basket, 1 recently viewed, 2 favorites, 3
        // featured, 4 basket line. Types 1 to 3 inflate the same widget layout and differ only in
        // holder class, which onBindViewHolder casts to.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(context).inflate(R.layout.basket_empty_layout, parent, false);
                vh = new EmptyBasketHolder(v);
                break;
            case 1:
                v = LayoutInflater.from(context).inflate(R.layout.basket_widgets_layout, parent, false);
                vh = new RecentlyProductHolder(v);
                break;
            case 2:
                v = LayoutInflater.from(context).inflate(R.layout.basket_widgets_layout, parent, false);
                vh = new FavoritesProductsHolder(v);
                break;
            case 3:
                v = LayoutInflater.from(context).inflate(R.layout.basket_widgets_layout, parent, false);
                vh = new FeaturedProductHolder(v);
                break;
            case 4:
                v = LayoutInflater.from(context).inflate(R.layout.item_basket, parent, false);
                vh = new BasketHolder(v, context);
                break;
            default:
                vh = new BasketHolder(null, context);
                break;
        }
        return vh;
    }

    @Override
    public int getItemCount() {
        return viewKeys.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Markers are tested first, and any other string falls through to 4. For example, a cart
        // key "abc" gives 4, while "FEATURED" gives 3.
        if (EMPTY_BASKET.equals(viewKeys.get(position))) {
            return 0;
        } else {
            if (RECENTLY_VIEWED.equals(viewKeys.get(position))) {
                return 1;
            } else {
                if (FAVORITE.equals(viewKeys.get(position))) {
                    return 2;
                } else if (FEATURED.equals(viewKeys.get(position))) {
                    return 3;
                } else {
                    return 4;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position rather than from the holder. Each cast
        // below relies on onCreateViewHolder having built the holder class for that same number.
        switch (getItemViewType(position)) {
            case 0:
                EmptyBasketHolder holder0 = (EmptyBasketHolder)holder;
                holder0.itemView.findViewById(R.id.noProductLayout).setVisibility(View.VISIBLE);
                // With no valid config, loadBasketItems added no widgets, so this row is alone. It
                // fills the screen, shows the go-shopping button tinted with the primary color and
                // hides the divider.
                if (homeConfig == null || !homeConfig.isValid()) {
                    ((BelritoTextView) holder0.itemView.findViewById(R.id.noProductTv)).setText(
                            holder0.itemView.getContext().getString(R.string.empty_page_title_cart));
                    ((BelritoTextView) holder0.itemView.findViewById(R.id.noProductInfoTv)).setText(
                            holder0.itemView.getContext().getString(R.string.empty_page_message_cart));
                    holder0.itemView.findViewById(R.id.noProductBtn).setVisibility(View.VISIBLE);
                    holder0.itemView.findViewById(R.id.divider).setVisibility(View.GONE);
                    ((BelritoTextView) holder0.itemView.findViewById(R.id.noProductBtn)).setText(
                            holder0.itemView.getContext().getString(R.string.cart_button_title_go_shopping));
                    AppUtils.tintBackground(((BelritoTextView) holder0.itemView.findViewById(R.id.noProductBtn)),
                            AppUtils.getPrimaryColor());
                    ((BelritoTextView) holder0.itemView.findViewById(R.id.noProductBtn)).setTextColor(
                            AppUtils.getSecondaryColor());
                    holder0.itemView.getLayoutParams().height = MATCH_PARENT;

                } else {
                    // A size of 1 means EMPTY_BASKET is the only key, so no widget rows follow.
                    // The row takes the same full-height, button-visible layout as the branch
                    // above.
                    if (viewKeys.size() == 1) {
                        ((BelritoTextView) holder0.itemView.findViewById(R.id.noProductTv)).setText(
                                holder0.itemView.getContext().getString(R.string.empty_page_title_cart));
                        ((BelritoTextView) holder0.itemView.findViewById(R.id.noProductInfoTv)).setText(
                                holder0.itemView.getContext().getString(R.string.empty_page_message_cart));
                        holder0.itemView.findViewById(R.id.noProductBtn).setVisibility(View.VISIBLE);
                        ((BelritoTextView) holder0.itemView.findViewById(R.id.noProductBtn)).setText(
                                holder0.itemView.getContext().getString(R.string.cart_button_title_go_shopping));
                        AppUtils.tintBackground(((BelritoTextView) holder0.itemView.findViewById(R.id.noProductBtn)),
                                AppUtils.getPrimaryColor());
                        ((BelritoTextView) holder0.itemView.findViewById(R.id.noProductBtn)).setTextColor(
                                AppUtils.getSecondaryColor());
                        holder0.itemView.findViewById(R.id.divider).setVisibility(View.GONE);
                        holder0.itemView.getLayoutParams().height = MATCH_PARENT;
                    } else {
                        ((BelritoTextView) holder0.itemView.findViewById(R.id.noProductTv)).setText(
                                holder0.itemView.getContext().getString(R.string.empty_page_title_cart));
                        ((BelritoTextView) holder0.itemView.findViewById(R.id.noProductInfoTv)).setText(
                                holder0.itemView.getContext().getString(R.string.empty_page_message_cart_widget));
                        // Widget rows follow this one, so it shrinks to its content, uses the
                        // widget variant of the message, hides the button and shows the divider
                        // between it and the widgets.
                        holder0.itemView.findViewById(R.id.noProductBtn).setVisibility(View.GONE);
                        holder0.itemView.findViewById(R.id.divider).setVisibility(View.VISIBLE);
                        holder0.itemView.getLayoutParams().height = WRAP_CONTENT;
                    }
                }

                // Set after the branches, so every bound empty row gets the listener, whether or
                // not the button is visible.
                holder0.itemView.findViewById(R.id.noProductBtn).setOnClickListener(new NavigationClickListener4(this, 2));
                break;
            case 1:
                RecentlyProductHolder holder1 = (RecentlyProductHolder)holder;
                BelritoTextView titleTv = (BelritoTextView) holder1.itemView.findViewById(R.id.widgetTitleTv);
                // This resource string is the default title. The loop below overwrites it with h()
                // of each RECENTLY_VIEWED display message whose h() is not empty, so the last such
                // message wins.
                titleTv.setText(context.getString(R.string.my_profile_action_button_title_recently_viewed));
                titleTv.applyFont(context, (AppUtils.getFont(context,  FontWeight.MEDIUM.toString())));
                RealmResults<MenuItem> recentItems = UserSession.findDisplayMessages(Realm.getDefaultInstance());
                for (MenuItem item : recentItems) {
                    if (RECENTLY_VIEWED.equals(item.getTypeOrEmpty())) {
                        if (!TextUtils.isEmpty(item.h())) {
                            ((BelritoTextView) holder1.itemView.findViewById(R.id.widgetTitleTv)).setText(item.h());
                        }
                    }
                }

                // The list is copied because bindWidgetRow removes entries from the list it is
                // given. Copying keeps the application's own list unchanged.
                bindWidgetRow(new ArrayList<>(BelritoApplication.instance.getRecentlyViewedProducts()), holder1.itemView);
                break;
            case 2:
                FavoritesProductsHolder holder2 = (FavoritesProductsHolder)holder;
                // Copied into a new list for the same reason: bindWidgetRow removes items from its
                // argument.
                ArrayList<ProductItem> favItems = new ArrayList<ProductItem>(UserSession.findFavouriteItems(Realm.getDefaultInstance()));

                BelritoTextView titleText = (BelritoTextView) holder2.itemView.findViewById(R.id.widgetTitleTv);
                a_2.b(FontWeight.MEDIUM, context, titleText, context);
                titleText.setText(context.getString(R.string.my_profile_action_button_title_my_favorites));
                RealmResults<MenuItem> favoriteItems = UserSession.findDisplayMessages(Realm.getDefaultInstance());
                for (MenuItem item : favoriteItems) {
                    // Display messages are matched on "FAVORITES" here, while the viewKeys marker
                    // is FAVORITE.
                    if ("FAVORITES".equals(item.getTypeOrEmpty())) {
                        if (!TextUtils.isEmpty(item.h())) {
                            titleText.setText(item.h());
                        }
                    }
                }
                bindWidgetRow(favItems, holder2.itemView);
                break;
            case 3:
                FeaturedProductHolder holder3 = (FeaturedProductHolder)holder;
                BelritoTextView title = ((BelritoTextView) holder3.itemView.findViewById(R.id.widgetTitleTv));
                title.applyFont(context, (AppUtils.getFont(context,  FontWeight.MEDIUM.toString())));
                // The title starts empty on every bind. The same title view is passed to the
                // DeferredCallback below along with the holder.
                title.setText("");
                String categoryId = "";
                if (homeConfig != null && homeConfig.getFlagTexts() != null) {
                    //Adding featured collection products
                    for (FlagTextRecord flagTextRecord: homeConfig.getFlagTexts()) {
                        // If several flag texts carry the FEATURED url, the subtitle of the last
                        // one becomes the category id.
                        if (FEATURED.equals(flagTextRecord.getUrl())) {
                            categoryId = flagTextRecord.getSubtitle();
                        }
                    }

                    // With no category id, no request is sent and the row keeps its empty title.
                    if (!TextUtils.isEmpty(categoryId)) {
                        // The cast requires that this adapter was created with a
                        // BelritoBaseActivity as its context.
                        BelritoBaseActivity productActivity = (BelritoBaseActivity) context;
                        final String categoryIdFinal = AppUtils.collectionGid(categoryId);
                        // A new query is built and enqueued on every bind of this row, so each
                        // time it is bound again another request is sent. The handler receives the
                        // request context, the callback and the activity.
                        final DeferredCallback deferredCallback = new DeferredCallback(this, title, holder3);
                        ApiModels.RequestContext landingCtx =
                                ApiModels.query(AppUtils.getContextDirectives(),
                                        new StringParam(categoryIdFinal));
                        ((RealGraphCall) BelritoApplication
                                .instance.
                                getGraphClient().queryGraph(landingCtx)).
                                enqueue(new ProductsByCategoryHandler2(
                                        landingCtx,
                                        deferredCallback, productActivity
                                ));
                    }
                }
                break;
            case 4:
                BasketHolder holder4 = (BasketHolder)holder;
                // The row's key from viewKeys is used as the cart line's unique id.
                CartLine line = UserSession.getVariantByUniqueId(Realm.getDefaultInstance(), viewKeys.get(position));
                // A missing line, or a line whose Lc() equals AppSetting.getRouteProductId(), is
                // collapsed to zero size instead of being taken out of viewKeys. This keeps
                // positions aligned with the keys.
                if(line == null || (line.Lc() != null && line.Lc().equals(AppSetting.getRouteProductId())))
                {
                    holder4.itemView.getLayoutParams().width = 0;
                    holder4.itemView.getLayoutParams().height = 0;
                } else {
                    // The size is set back here because holders are recycled. A holder that was
                    // collapsed for a hidden line would otherwise stay at zero size when reused.
                    holder4.itemView.getLayoutParams().width = MATCH_PARENT;
                    holder4.itemView.getLayoutParams().height = WRAP_CONTENT;

                    String variants = line.getVariantSummary();
                    // The third argument is true only when Y6() is not empty. If this returns
                    // null, the config's default basket text is used instead, and if that is also
                    // null, setText is not called.
                    String storeNameTitle = AppUtils.getVariantDescription(line, true, !TextUtils.isEmpty(line.Y6()));
                    if (storeNameTitle != null) {
                        holder4.storeName.setText(storeNameTitle);
                    } else {
                        String defaultBasketText = UserSession.findConfig(Realm.getDefaultInstance()).getDefaultBasketText();
                        if (defaultBasketText != null) {
                            holder4.storeName.setText(defaultBasketText);
                        }
                    }
                    holder4.productName.setText(!TextUtils.isEmpty(line.Z8()) ? line.Z8() : "");
                    if (TextUtils.isEmpty(variants)) {
                        holder4.variantsName.setVisibility(View.GONE);
                    } else {
                        holder4.variantsName.setVisibility(View.VISIBLE);
                        holder4.variantsName.setText(TextUtils.isEmpty(variants) ? "" : variants);
                    }
                    // A price is shown only when getFormattedSalePrice() is not null. It is
                    // formatted from getPositiveSalePrice() with a4(); otherwise the field is
                    // blanked.
                    if (line.getFormattedSalePrice() != null) {
                        holder4.price.setText(AppUtils.formatCurrency(line.getPositiveSalePrice(), line.a4()));
                    } else {
                        holder4.price.setText("");
                    }
                    // The key is expected in itemQuantities because viewKeys was filled from its
                    // keys. A missing key would give null and throw on intValue().
                    int quantityInt = itemQuantities.get(viewKeys.get(position)).intValue();
                    holder4.amount.setText(String.valueOf(quantityInt));
                    // When the line's x9() has a limit, a quantity below 1 shows the capitalized
                    // sold-out text. Otherwise the update string has "£#$" replaced by the limit
                    // and "$#£" by the quantity; for a limit of 5 and a quantity of 3, those
                    // tokens become "5" and "3".
                    if (quantityLimits != null && quantityLimits.size() > 0) {
                        if (quantityLimits.keySet().contains(line.x9())) {
                            holder4.oldAmount.setVisibility(View.VISIBLE);
                            holder4.oldAmount.setText(quantityInt < 1 ? AppUtils.toCapitalize(BelritoApplication.instance
                                            .getResources().getString(R.string.product_list_text_sold_out)) :
                                    BelritoApplication.instance.getResources()
                                    .getString(R.string.basket_quantity_update).replace("£#$",
                                            String.valueOf(quantityLimits.get(line.x9())))
                                            .replace("$#£",
                                                    String.valueOf(quantityInt)));
                        } else {
                            holder4.oldAmount.setVisibility(View.GONE);
                        }
                    } else {
                        holder4.oldAmount.setVisibility(View.GONE);
                    }
                    if (line.options != null && line.options.size() > 0) {
                        // The image comes from the URL of the first entry in options.
                        RequestBuilder imageRequest = Glide.with(context).load(line.options.get(0).getUrl());
                        imageRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
                        imageRequest.preload();
                        imageRequest.into(holder4.productImage);
                    } else {
                        // Glide treats a null model as a failed load. With no fallback or error
                        // drawable set, it shows the placeholder icon in the image view.
                        Glide.with(context).load((String) null).placeholder(R.drawable.no_product_icon).into(holder4.productImage);
                    }

                    // Each listener captures the position at bind time, together with this adapter
                    // and the line. The holder is also passed where the visible amount may need
                    // it.
                    holder4.plusButton.setOnClickListener(new BasketIncrementListener(this, position, holder4, line));
                    holder4.amount.setOnClickListener(new ConfirmBasketClickListener(this, position, line));
                    holder4.minusButton.setOnClickListener(new BasketDecrementListener(this, position, holder4, line));
                    // A row click passes the line and the value 0.
                    holder4.container.setOnClickListener(new BasketClickListener(this, line, 0));
                    holder4.deleteButton.setOnClickListener(new BasketRemoveListener(this, position, line));
                }
                break;
            default:
                break;
        }
    }

    //Adding featured products
    public class FeaturedProductHolder extends RecyclerView.ViewHolder {
        public FeaturedProductHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            RecyclerView recyclerView = itemView.findViewById(R.id.widgetRv);
        }
    }

    //Adding recently viewed items
    public class RecentlyProductHolder extends RecyclerView.ViewHolder {
        public RecentlyProductHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            RecyclerView recyclerView = itemView.findViewById(R.id.widgetRv);
        }
    }

    /**
     * These widget holders keep no state of their own. All their binding happens in
     * onBindViewHolder and bindWidgetRow.
     */
    public class FavoritesProductsHolder extends RecyclerView.ViewHolder {
        public FavoritesProductsHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            RecyclerView recyclerView = itemView.findViewById(R.id.widgetRv);
        }
    }

    /**
     * Removes from items, in place, every product marked inactive and every product whose
     * getSafeId() matches the Lc() of a stored cart line for any itemQuantities key, then shows
     * what remains. For example, given A, B and C where B is inactive and a cart line points at C,
     * only A is shown. If nothing remains, the row collapses.
     */
    public final void bindWidgetRow(ArrayList<ProductItem> items, View itemView) {
        ArrayList<ProductItem> productsItems = new ArrayList<>();
        for (ProductItem productItem : items) {
            // The first pass collects each inactive product once.
            if(Boolean.FALSE.equals(productItem.getActive()) && !productsItems.contains(productItem)) {
                productsItems.add(productItem);
            }
        }

        if (!itemQuantities.isEmpty()) {
            for (String s : itemQuantities.keySet()) {
                for (ProductItem productItem : items) {
                    CartLine cartLine = UserSession.findVariantByUniqueId(Realm.getDefaultInstance(), s);
                    String productId = cartLine != null ? cartLine.Lc() : "";
                    if (productItem.getSafeId().equals(productId)){
                        // The same product may be added more than once. That does no harm, because
                        // removeAll below removes by equals regardless.
                        productsItems.add(productItem);
                    }
                }
            }
        }

        if(!productsItems.isEmpty()){
            // removeAll compares with equals and drops every matching element, including
            // duplicates already in items.
            items.removeAll(productsItems);
        }

        if (items.size() > 0) {
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).setMargins(0, AppUtils.dpToPx(itemView.getContext(), 20), 0, 0);
            itemView.getLayoutParams().height = WRAP_CONTENT;

            // A fresh adapter is built for each bind from the filtered list.
            RecommendedProductsAdapter basketWidgetAdapter = new RecommendedProductsAdapter(context, items);

            RecyclerView recyclerView = itemView.findViewById(R.id.widgetRv);

            itemView.findViewById(R.id.widgetTitleTv).setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(basketWidgetAdapter);
        } else {
            // Zero height, zero margins and a hidden title let an empty widget take no space in
            // the list.
            itemView.getLayoutParams().height = 0;
            itemView.findViewById(R.id.widgetTitleTv).setVisibility(View.GONE);
            ((RecyclerView.LayoutParams) itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
        }

    }

    /**
     * The calls that take a FontWeight run once per holder here rather than on every bind. The
     * button text also gets a spacing value of 0.125f through ViewUtils.bindSpacedText.
     */
    public static class EmptyBasketHolder extends RecyclerView.ViewHolder {
        public EmptyBasketHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            a_2.b(FontWeight.MEDIUM, itemView.getContext(),
                    (BelritoTextView) itemView.findViewById(R.id.noProductTv), itemView.getContext());
            a_2.b(FontWeight.DEFAULT, itemView.getContext(),
                    (BelritoTextView) itemView.findViewById(R.id.noProductInfoTv), itemView.getContext());
            ViewUtils.bindSpacedText(FontWeight.MEDIUM, itemView.getContext(),
                    (BelritoTextView) itemView.findViewById(R.id.noProductBtn), itemView.getContext(), .125f);
        }
    }

    public static class BasketHolder extends RecyclerView.ViewHolder {
        public BelritoTextView variantsName;
        public BelritoTextView storeName;
        public ImageView productImage;
        public BelritoTextView productName;
        public BelritoTextView price;
        public BelritoTextView amount;
        public BelritoTextView oldAmount;
        public BelritoTextView quantityTv;
        public ImageView minusButton;
        public ImageView plusButton;
        public ImageView deleteButton;
        public LinearLayout container;
        public Context context;

        public BasketHolder(View v, Context context) {
            super(v);
            // The root view of item_basket is cast to LinearLayout, so that layout's root must be
            // one. It also serves as the row's clickable container.
            this.container = (LinearLayout)v;
            this.variantsName = (BelritoTextView)v.findViewById(R.id.productVariantsName);
            this.productImage = (ImageView)v.findViewById(R.id.product_image);
            this.storeName = (BelritoTextView)v.findViewById(R.id.store_name);
            this.productName = (BelritoTextView)v.findViewById(R.id.product_name);
            this.price = (BelritoTextView)v.findViewById(R.id.price);
            this.amount = (BelritoTextView)v.findViewById(R.id.amount);
            this.oldAmount = (BelritoTextView)v.findViewById(R.id.oldAmount);
            this.quantityTv = (BelritoTextView)v.findViewById(R.id.quantity_tv);
            this.minusButton = (ImageView)v.findViewById(R.id.minus);
            this.plusButton = (ImageView)v.findViewById(R.id.plus);
            this.deleteButton = (ImageView)v.findViewById(R.id.delete);
            this.context = context;
            // These FontWeight calls run once when the holder is created. Each view looked up
            // above must therefore exist in item_basket.
            a_2.b(FontWeight.DEFAULT, context, this.variantsName, context);
            a_2.b(FontWeight.MEDIUM, this.context, this.price, this.context);
            a_2.b(FontWeight.MEDIUM, this.context, this.amount, this.context);
            a_2.b(FontWeight.DEFAULT, this.context, this.oldAmount, this.context);
            a_2.b(FontWeight.DEFAULT, this.context, this.quantityTv, this.context);
            a_2.b(FontWeight.MEDIUM, this.context, this.productName, this.context);
            a_2.b(FontWeight.DEFAULT, this.context, this.storeName, this.context);
        }
    }

    /**
     * Rebuilds viewKeys from the current cart and homeConfig, then notifies the list. When
     * features are available, widget markers are added only if the basket is empty; otherwise
     * enabled widgets are added whatever the basket holds. For example, with an empty cart,
     * features available, an enabled FEATURED flag and an enabled FAVORITE flag but no favorites,
     * viewKeys becomes EMPTY_BASKET, FEATURED.
     */
    public void loadBasketItems() {
        // Stores the map the application returns; no copy is made here.
        this.itemQuantities = BelritoApplication.instance.getCartQuantities();
        viewKeys = new ArrayList<>();
        if (itemQuantities.isEmpty()) {
            viewKeys.add(EMPTY_BASKET);
        } else {
            viewKeys.addAll(itemQuantities.keySet());
        }

        if (homeConfig != null && homeConfig.isValid() && (homeConfig.getFeatures() != null
                && homeConfig.getFeatures().isAvailable())) {
            if (homeConfig.getFlagTexts() != null && homeConfig.getFlagTexts().size() > 0 &&
                    itemQuantities.isEmpty()) {
                //Highlight widgets with 0 basket item
                for (FlagTextRecord flagTextRecord : homeConfig.getFlagTexts()) {
                    if (flagTextRecord.isEnabled()) {
                        // Each enabled flag adds at most one marker, in flag order. FAVORITE and
                        // RECENTLY_VIEWED need non-empty source lists, but FEATURED is added
                        // without checking for products, since those are loaded later when the row
                        // is bound.
                        if (flagTextRecord.getUrl() != null && flagTextRecord.getUrl().equals(FAVORITE) && !UserSession.findFavouriteItems(Realm.getDefaultInstance()).isEmpty()) {
                            viewKeys.add(FAVORITE);
                        } else if (flagTextRecord.getUrl() != null && flagTextRecord.getUrl().equals(RECENTLY_VIEWED) && !BelritoApplication.instance.getRecentlyViewedProducts().isEmpty()) {
                            viewKeys.add(RECENTLY_VIEWED);
                        } else if (flagTextRecord.getUrl() != null && flagTextRecord.getUrl().equals(FEATURED)) {
                            viewKeys.add(FEATURED);
                        }
                    }
                }
            }
        } else if (homeConfig != null && homeConfig.isValid()){
            // Same rules as the branch above, but the basket's contents are not checked, so
            // widgets follow the cart lines.
            if (homeConfig.getFlagTexts() != null && homeConfig.getFlagTexts().size() > 0) {
                //Add enabled widgets regardless of basket content
                for (FlagTextRecord flagTextRecord : homeConfig.getFlagTexts()) {
                    if (flagTextRecord.isEnabled()) {
                        if (flagTextRecord.getUrl() != null && flagTextRecord.getUrl().equals(FAVORITE) && !UserSession.findFavouriteItems(Realm.getDefaultInstance()).isEmpty()) {
                            viewKeys.add(FAVORITE);
                        } else if (flagTextRecord.getUrl() != null && flagTextRecord.getUrl().equals(RECENTLY_VIEWED) && !BelritoApplication.instance.getRecentlyViewedProducts().isEmpty()) {
                            viewKeys.add(RECENTLY_VIEWED);
                        } else if (flagTextRecord.getUrl() != null && flagTextRecord.getUrl().equals(FEATURED)) {
                            viewKeys.add(FEATURED);
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /** The rows are read from the stored basket again and shown. */
    public void refresh() {
        // Reloads the cart keys and widget markers, but not homeConfig, which was read only once
        // in the constructor.
        loadBasketItems();
        notifyDataSetChanged();
    }
}
