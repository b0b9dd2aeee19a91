/*
 * Holds the logic shared by the product detail activities. It wires the toolbar cart button to the
 * basket activity, renders a product's HTML description into a WebView, and derives tab texts, the
 * instalment line and metafield page ids from the stored product and config. Its navigation
 * helpers build explicit intents that carry "productId", "option", "lastPosition" or variant
 * extras to the screens they open. Products and config are read from the default Realm through
 * UserSession. KiwiCallback moves the size chart visibility change onto the UI thread.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.belrito.R;
import com.belrito.base.view.BelritoTextView;
import com.bumptech.glide.Glide;

import java.util.List;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.callbacks.ProductDescriptionTabs;
import app.model.LinkedItem;
import app.model.ProductAttribute;
import app.model.ProductItem;
import app.model.ProductPricing;
import app.model.TextRecord;
import io.realm.Realm;

/**
 * The base of the product detail screens: the toolbar's cart button, the description and info
 * tabs, the instalment line, and the helpers the size chart and page lookups use.
 */
public class BaseProductDetailActivity extends BelritoBaseActivity {

    /** Volley queue for the size chart provider, made on first use. */
    public RequestQueue requestQueue;

    /** Call after setContentView: the cart button of the toolbar opens the basket. */
    public void initBaseViews() {
        // findViewById returns null when the layout has no cart_button, so layouts without a
        // toolbar cart skip the listener and do not crash.
        View cartButton = findViewById(R.id.cart_button);
        if (cartButton != null) {
            // The basket class is resolved by AppUtils.getActivityClass("basket", false) inside
            // the lambda, so the lookup runs at click time.
            cartButton.setOnClickListener(v -> startActivity(
                    new Intent(getActivityContext(), AppUtils.getActivityClass("basket", false))));
        }
    }

    /** Builds the info tabs of product into container at once, with no fetch before. */
    public void setupProductInfoTabs(ProductItem product, WebView webView, LinearLayout container) {
        // onComplete(true) is called directly on a new ProductDescriptionTabs, so the tabs are
        // built from product as it is held now.
        new ProductDescriptionTabs(this, product, webView, container).onComplete(true);
    }

    /** Shows the product's HTML description in webView, adding webView to container if given. */
    public void showDescription(ProductItem product, WebView webView, ViewGroup container) {
        String html = product.getHtmlDescription();
        // A missing description loads an empty page rather than passing null HTML, and the null
        // base URL gives relative links nothing to resolve against.
        webView.loadDataWithBaseURL(null, html != null ? html : "", "text/html", "utf-8", null);
        // The parent check stops a WebView that is already attached from being added again, which
        // addView would reject with an IllegalStateException.
        if (container != null && webView.getParent() == null) {
            container.addView(webView);
        }
    }

    /**
     * Opens a detail tab on its own screen: its title, and its HTML, or the page at that address
     * when extra is "url".
     */
    public void openTabDescription(String title, String description, String extra) {
        // The three strings go to DetailTabDescriptionActivity under the keys "title",
        // "description" and "extra".
        Intent intent = new Intent(getActivityContext(), DetailTabDescriptionActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("extra", extra);
        startActivity(intent);
    }

    /**
     * The "title", "link" or "description" text of a detail tab: the title is its first text; the
     * link is its second text when that is a web address; the description is the second text's
     * HTML, else its plain text. "" when the tab has none.
     */
    public String getTabValue(ProductItem product, LinkedItem tab, String key) {
        // The tab's own text record gives the title, and its second field gives the link and the
        // description; either one may be null.
        TextRecord title = tab.getTextRecord();
        TextRecord content = tab.second;
        String value = null;
        if ("title".equals(key)) {
            value = title != null ? title.getTitle() : null;
        } else if (content != null) {
            if ("link".equals(key)) {
                // Only a plainText that AppUtils.isValidUrl accepts counts as a link; any other
                // text ends as "".
                value = AppUtils.isValidUrl(content.plainText) ? content.plainText : null;
            } else {
                // Any key other than "title" or "link" takes this branch. Example: a record with
                // an empty description and title "Care" returns "Care", while a non-empty
                // description always wins over the title.
                value = !TextUtils.isEmpty(content.getDescription()) ? content.getDescription() : content.getTitle();
            }
        }
        // Callers always get a non-null string, so they test for "" rather than null.
        return value != null ? value : "";
    }

    /**
     * Shows the instalment line: the configured count of equal parts of price, with the provider's
     * title and logo. Hidden when instalments are off, have no count, or price is below the
     * minimum order.
     */
    public void setupInstalment(LinearLayout layout, Object price, String currencyCode,
                                BelritoTextView title, ImageView image) {
        // The instalment config is read from the stored session config on every call, so any
        // change to it shows the next time this runs.
        ProductPricing config = UserSession.findConfig(Realm.getDefaultInstance()).getInstalmentConfig();
        // price may be any object. Its toString is parsed with parseDoubleSafe, and a null price
        // counts as 0.
        double amount = price == null ? 0d : AppUtils.parseDoubleSafe(price.toString());
        // Any one of these hides the line: no config, visible not exactly TRUE (null counts as
        // off), a count that is null or below 1, or a set minimum above amount. Example: minOrder
        // 50 with price 30 hides it, while a null minOrder never hides by amount.
        if (config == null || !Boolean.TRUE.equals(config.getVisible()) || config.getInstalmentCount() == null
                || config.getInstalmentCount() < 1
                || (config.getMinOrder() != null && amount < config.getMinOrder())) {
            layout.setVisibility(View.GONE);
            return;
        }
        // count is at least 1 here, so the division below is never by zero.
        int count = config.getInstalmentCount();
        // Example: price 90 with count 3 gives "3 x " followed by 30 formatted in currencyCode.
        String text = count + " x " + AppUtils.formatCurrency(amount / count, currencyCode);
        // A non-empty config name goes in front with one space, giving "Name 3 x ...".
        if (!TextUtils.isEmpty(config.getName())) {
            text = config.getName() + " " + text;
        }
        title.setText(text);
        // The note field is the source Glide loads into the logo. When it is empty the image is
        // hidden, so an earlier logo does not stay shown.
        if (!TextUtils.isEmpty(config.getNote())) {
            image.setVisibility(View.VISIBLE);
            Glide.with(this).load(config.getNote()).into(image);
        } else {
            image.setVisibility(View.GONE);
        }
        // Every successful path sets the layout visible, because an earlier call may have hidden
        // it.
        layout.setVisibility(View.VISIBLE);
    }

    /** The page id held by the product's metafield namespace.key; "" when there is none. */
    public String getMetafieldPageGid(ProductItem product, String namespace, String key) {
        // Each option is cast to ProductAttribute, so any other element type throws
        // ClassCastException. Hint is matched against namespace and unit against key.
        if (product.getOptions() != null) {
            for (Object item : product.getOptions()) {
                ProductAttribute metafield = (ProductAttribute) item;
                if (metafield != null && namespace.equals(metafield.getHint()) && key.equals(metafield.getUnit())
                        && metafield.getValue() != null) {
                    // The first match in list order wins. A matching entry whose value is null is
                    // skipped, and the search goes on.
                    return metafield.getValue();
                }
            }
        }
        return "";
    }

    /** Opens the detail of product; nothing for a product that was not found. */
    public void openProduct(ProductItem product) {
        // A null product, such as the result of a failed lookup, returns without starting
        // anything.
        if (product == null) {
            return;
        }
        // Only the product's safe id is sent, as "productId".
        startActivity(new Intent(getActivityContext(), AppUtils.getActivityClass("productDetail", false))
                .putExtra("productId", product.getSafeId()));
    }

    /** Opens a link of the page that is no product or category in the browser. */
    public void openUri(android.net.Uri uri) {
        // A null uri is passed on as a null string rather than being dereferenced.
        AppUtils.openUrl(this, uri == null ? null : uri.toString());
    }

    /** Opens the product list of the category with this id ("all" for every product). */
    public void openCategory(String categoryId) {
        AppUtils.openCollection(this, categoryId, null, null, null, false);
    }

    /** Opens the product of this handle with the option chosen and the image at position. */
    public void loadProductDetail(String handle, String option, int position) {
        // The product is looked up by handle in the default Realm. An unknown handle returns
        // without navigating.
        ProductItem product = UserSession.findItemByHandle(Realm.getDefaultInstance(), handle);
        if (product == null) {
            return;
        }
        // option and position go as "option" and "lastPosition", next to the product's safe id.
        startActivity(new Intent(getActivityContext(), AppUtils.getActivityClass("productDetail", false))
                .putExtra("productId", product.getSafeId()).putExtra("option", option)
                .putExtra("lastPosition", position));
    }

    /** The Kiwi size chart provider's answer for the product: the size chart row shows only when it has a chart. */
    public static class KiwiCallback implements app.product.KiwiCheckCallback {
        /**
         * The activity whose UI thread receives the result. It is held strongly for as long as the
         * callback lives.
         */
        public final BaseProductDetailActivity activity;
        public final View sizeChartView;

        public KiwiCallback(BaseProductDetailActivity activity, View sizeChartView) {
            this.activity = activity;
            this.sizeChartView = sizeChartView;
        }

        @Override
        public void onResult(boolean hasChart) {
            // runOnUiThread applies the change on the UI thread, whichever thread delivers the
            // result. hasChart false uses GONE, so the row takes no space.
            activity.runOnUiThread(() -> sizeChartView.setVisibility(hasChart ? View.VISIBLE : View.GONE));
        }
    }

    /** The values joined with commas, as a query parameter; "" for none. */
    public String joinToQueryParam(List<?> values) {
        // null gives "", and an empty list also gives "" through TextUtils.join.
        if (values == null) {
            return "";
        }
        // Each element's toString is joined, so [3, 7] becomes "3,7". Commas inside a value are
        // not escaped.
        return TextUtils.join(",", values);
    }

    /** Opens the variant choice of the product with that handle, at the variant of that index. */
    public void openVariantSelection(String name, String productHandle, int variantIndex) {
        // These extras match what ChooseVariantActivity reads: "name", "productHandle" and
        // "variantIndex".
        Intent intent = new Intent(getActivityContext(), ChooseVariantActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("productHandle", productHandle);
        intent.putExtra("variantIndex", variantIndex);
        startActivity(intent);
    }
}
