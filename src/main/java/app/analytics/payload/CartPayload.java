/*
 * Builds the cart snapshot sent with checkout events. It reads money totals and line quantities
 * from the given order node. It reads the transaction id from the current order held on the
 * application instance. Product and variant details come from two passes over the string iterator
 * returned by t_2.a, with each string looked up as a variant id in UserSession. Product and
 * variant id lists are deduplicated. The price and variant-title lists are appended per matched
 * entry, so their lengths can differ from the id lists. A null order node leaves every field
 * unset, and the counts stay 0.
 */
package app.analytics.payload;

import android.support.v4.media.e_2;
import android.text.TextUtils;

import com.facebook.login.t_2;
import com.google.gson.annotations.SerializedName;
import com.belrito.BelritoApplication;

import app.analytics.AppUtils;
import app.analytics.UserSession;

import app.model.CartLine;
import app.model.ProductItem;

import app.view.ApiModels;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CartPayload extends BasePayload {
    @SerializedName("cart_items_ids")
    private List<String> cartItemsIds;
    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("subtotal_cart_value")
    private Double subtotalCartValue;
    @SerializedName("total_cart_value")
    private Double totalCartValue;

    //products
    @SerializedName("product_ids")
    private List<String> productIds;
    @SerializedName("product_titles")
    private List<String> productTitles;
    @SerializedName("product_handles")
    private List<String> productHandles;
    @SerializedName("product_prices")
    private List<Double> productPrices;
    @SerializedName("product_count")
    private int productCount;

    //variants
    @SerializedName("variant_ids")
    private List<String> variantIds;
    @SerializedName("variant_titles")
    private List<String> variantTitles;
    @SerializedName("variant_prices")
    private List<Double> variantPrices;
    @SerializedName("variant_count")
    private int variantCount;

    @SerializedName("total_cart_items_count")
    private int totalCartItemsCount;
    @SerializedName("currency")
    private String currency;

    public CartPayload(ApiModels.OrderNode orderNode) {
        if (orderNode != null) {
            // The transaction id comes from the application's current order, not from orderNode,
            // so it is unset whenever no current order exists, even for a valid node.
            if (BelritoApplication.instance.currentOrder != null) {
                this.transactionId = AppUtils.getCheckoutId(BelritoApplication.instance.currentOrder.getId());
            }
            // Each amount is parsed separately, and any exception is swallowed, so a bad subtotal
            // leaves subtotalCartValue null without stopping the rest of the payload.
            if (orderNode.getSubtotalPrice() != null) {
                try {
                    this.subtotalCartValue = AppUtils.parseDoubleSafe(orderNode.getSubtotalPrice().getAmount());
                } catch (Exception e) {

                }
            }

            if (orderNode.getTotalPrice() != null) {
                try {
                    this.totalCartValue = AppUtils.parseDoubleSafe(orderNode.getTotalPrice().getAmount());
                } catch (Exception e) {

                }
            }

            List<String> productIds = new ArrayList<>();;
            List<String> productTitles = new ArrayList<>();;
            List<String> productHandles = new ArrayList<>();
            List<Double> productPrices = new ArrayList<>();;

            // Each string yielded is looked up as a variant id. Strings with no matching
            // ProductItem are skipped.
            Iterator<String> rawiteratorVariant = t_2.a(BelritoApplication.instance);
            while (rawiteratorVariant.hasNext()){
                String variantId = rawiteratorVariant.next();
                ProductItem productItem = UserSession.findItemByVariantId(variantId);
                if (productItem != null) {
                    // Ids, titles and handles are added only once, so two variants of the same
                    // product give one product id. Empty titles and handles are skipped.
                    if (!productIds.contains(AppUtils.stripProductGid(productItem.getSafeId()))) {
                        productIds.add(AppUtils.stripProductGid(productItem.getSafeId()));
                    }
                    if (!TextUtils.isEmpty(productItem.getSafeName()) && !productTitles.contains(productItem.getSafeName())) {
                        productTitles.add(productItem.getSafeName());
                    }
                    if (!TextUtils.isEmpty(productItem.getSubtitle()) && !productHandles.contains(productItem.getSubtitle())) {
                        productHandles.add(productItem.getSubtitle());
                    }
                    // A price is appended for every matched item, with 0.0 when it is missing. Two
                    // variants of one product therefore give productIds of size 1 but
                    // productPrices of size 2.
                    if (productItem.getPrice() != null) {
                        productPrices.add(productItem.getPrice());
                    } else {
                        productPrices.add(0.0);
                    }
                }
            }
            this.productIds = productIds;
            this.productTitles = productTitles;
            this.productHandles = productHandles;
            this.productPrices = productPrices;
            // This counts distinct product ids, not cart lines or quantities.
            this.productCount = productIds.size();

            List<String> variantIds = new ArrayList<>();;
            List<String> variantTitles = new ArrayList<>();;
            List<Double> variantPrices = new ArrayList<>();;
            // The iterator is fetched again because the first pass used it up. Without this the
            // variant loop would see no elements.
            rawiteratorVariant= t_2.a(BelritoApplication.instance);
            while (rawiteratorVariant.hasNext()){
                String variantId = rawiteratorVariant.next();
                CartLine cartLine = UserSession.getVariantByUniqueId(Realm.getDefaultInstance(), variantId);
                if (cartLine != null) {
                    // Variant ids are stripped and deduplicated. Titles are appended for every
                    // matched line, and prices only when getPositiveSalePrice is non-null, so the
                    // three variant lists need not line up by index.
                    if (!TextUtils.isEmpty(variantId) && !variantIds.contains(AppUtils.stripVariantGid(variantId))) {
                        variantIds.add(AppUtils.stripVariantGid(variantId));
                    }
                    variantTitles.add(cartLine.getVariantSummary());
                    if (cartLine.getPositiveSalePrice() != null) {
                        variantPrices.add(cartLine.getPositiveSalePrice());
                    }
                }
            }
            this.variantIds = variantIds;
            this.variantTitles = variantTitles;
            this.variantPrices = variantPrices;
            // The count comes from the deduplicated id list, so it can be smaller than
            // variantTitles.size().
            this.variantCount = variantIds.size();

            int totalCount = 0;
            // The total sums each line's quantity rather than counting lines. Lines of quantity 2
            // and 3 give 5.
            @SuppressWarnings("unchecked") Iterator<ApiModels.CheckoutLineItemEdge> lineIterator = (Iterator<ApiModels.CheckoutLineItemEdge>) e_2.c(orderNode);
            while (lineIterator.hasNext()) {
                totalCount += lineIterator.next().getNode().getQuantity().intValue();
            }
            this.totalCartItemsCount = totalCount;

            this.currency = orderNode.getCurrency().toString();
        }
    }
}
