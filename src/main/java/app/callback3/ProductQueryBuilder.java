/*
 * Appends GraphQL selection text for products and pages to a shared string builder, reads the
 * app's installer package name, and restores a percentage rating from a bundle. writeProductFields
 * writes, in one fixed order, price ranges, plain fields, metafields filtered by the configured
 * identifiers, a featured image with a size transform, and the collections, media, images and
 * variants connections, each with first:250. Every write goes into the same builder, so each '{'
 * appended in a block has its '}' in that block. No method here reads the kind field that
 * separates the numbered instances.
 */
package app.callback3;

import android.content.Context;
import android.os.Bundle;

import app.media.ImageNodeFields;
import app.analytics.AppUtils;
import app.view.ApiModels;
import app.variants.VariantFields;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.firebase.FirebaseCommonRegistrar;
import com.belrito.BelritoApplication;
import com.belrito.base.view.TouchImageView;

import app.text.StringAppender;

import java.util.HashSet;
import java.util.List;

import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Shared callback object: writes the product and page GraphQL fields, reads the installer
 * package and restores a percentage rating from a bundle.
 */
public final class ProductQueryBuilder
        implements Bundleable.Creator, LibraryVersionComponent.VersionExtractor,
        TouchImageView.TouchListener, ApiModels.ProductWritable, ApiModels.PageWritable,
        ApiModels.InstallSourceProvider {

    public static final ProductQueryBuilder ZERO = new ProductQueryBuilder(0);
    public static final ProductQueryBuilder ONE = new ProductQueryBuilder(1);
    public static final ProductQueryBuilder TWO = new ProductQueryBuilder(2);
    public static final ProductQueryBuilder THREE = new ProductQueryBuilder(3);
    public static final ProductQueryBuilder FOUR = new ProductQueryBuilder(4);
    public static final ProductQueryBuilder FIVE = new ProductQueryBuilder(5);
    public static final ProductQueryBuilder TEN = new ProductQueryBuilder(10);

    public final int kind;

    public ProductQueryBuilder(int kind) {
        this.kind = kind;
    }

    public void writeProductFields(ApiModels.FieldWriter _queryBuilder) {
        _queryBuilder.field("priceRange");
        // Opens priceRange's selection; the matching '}' comes after "amount" is appended.
        _queryBuilder.builder.append('{');
        StringBuilder priceRangeBuilder = _queryBuilder.builder;
        androidx.constraintlayout.core.state.p_2.b(priceRangeBuilder, "minVariantPrice", '{', "currencyCode", ',');
        priceRangeBuilder.append("amount").append('}');
        _queryBuilder.builder.append('}');
        _queryBuilder.field("compareAtPriceRange");
        _queryBuilder.builder.append('{');
        StringBuilder compareAtBuilder = _queryBuilder.builder;
        androidx.constraintlayout.core.state.p_2.b(compareAtBuilder, "minVariantPrice", '{', "currencyCode", ',');
        compareAtBuilder.append("amount").append('}');
        _queryBuilder.builder.append('}');
        _queryBuilder.field("descriptionHtml");
        _queryBuilder.field("title");
        _queryBuilder.field("handle");
        _queryBuilder.field("onlineStoreUrl");
        _queryBuilder.field("availableForSale");
        _queryBuilder.field("tags");
        // The identifiers are fetched before any metafield text is written. An empty list still
        // produces identifiers:[] followed by the metafield selection.
        List<ApiModels.Identifier> idList = AppUtils.getProductMetafields();
        //Metafield
        _queryBuilder.field("metafields");
        _queryBuilder.builder.append("(identifiers:");
        _queryBuilder.builder.append('[');
        // The separator starts empty and becomes ',' after the first item. For example,
        // identifiers a and b print as a,b, with no leading or trailing comma.
        String separator = "";
        for (ApiModels.Identifier identifier : idList) {
            _queryBuilder.builder.append(separator);
            identifier.appendTo(_queryBuilder.builder);
            separator = ",";
        }
        _queryBuilder.builder.append(']');
        _queryBuilder.builder.append(')');
        _queryBuilder.builder.append('{');
        // Writes the metafield sub-fields into the braces opened just above, on the same builder.
        ApiModels.MetafieldFieldsDefault metafieldFields = new ApiModels.MetafieldFieldsDefault(_queryBuilder.builder);
        metafieldFields.field("namespace");
        metafieldFields.field("key");
        metafieldFields.field("value");
        metafieldFields.field("type");
        metafieldFields.field("description");
        _queryBuilder.builder.append('}');

        // Arguments are written inline; ')' closes them only when one was added.
        _queryBuilder.field("collections");
        StringBuilder collectionsBuilder = _queryBuilder.builder;
        // With collectionsFirst fixed at 250, the null branch never runs and the fresh argument
        // set never rejects "first", so the text always gets 250 and then ')'.
        HashSet<String> collectionsArguments = new HashSet<>();
        Integer collectionsFirst = 250;
        int collectionsNoArguments;
        if (collectionsFirst != null) {
            if (!collectionsArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.n_2.a(collectionsBuilder, '(', "first", ':');
            _queryBuilder.builder.append(collectionsFirst);
            collectionsNoArguments = 0;
        } else {
            collectionsNoArguments = 1;
        }
        if (collectionsNoArguments == 0) {
            collectionsBuilder.append(')');
        }
        _queryBuilder.builder.append('{');
        StringBuilder collectionsEdges = _queryBuilder.builder;
        collectionsEdges.append("edges");
        collectionsEdges.append('{');
        collectionsEdges.append("node");
        collectionsEdges.append('{');
        // Collections select only their title inside edges{node{...}}. The two braces after it
        // close node and edges, and the next one closes collections.
        new ApiModels.TitleFieldsDefault(collectionsEdges).field("title");
        collectionsEdges.append('}').append('}');
        _queryBuilder.builder.append('}');

        _queryBuilder.field("options");
        new HashSet<>();
        _queryBuilder.builder.append('{');
        ApiModels.OptionFieldsDefault optionFields = new ApiModels.OptionFieldsDefault(_queryBuilder.builder);
        optionFields.field("name");
        optionFields.field("values");
        _queryBuilder.builder.append('}');
        _queryBuilder.field("productType");
        _queryBuilder.field("vendor");
        _queryBuilder.field("description");
        new HashSet<>();

        // This second compareAtPriceRange block names maxVariantPrice as well as minVariantPrice;
        // both blocks are written into the same selection.
        _queryBuilder.field("compareAtPriceRange");
        _queryBuilder.builder.append('{');
        StringBuilder compareAtRangeBuilder = _queryBuilder.builder;
        androidx.constraintlayout.core.state.p_2.b(compareAtRangeBuilder, "minVariantPrice", '{', "amount", ',');
        StringAppender.append(compareAtRangeBuilder, "currencyCode", '}', ',', "maxVariantPrice");
        com.appsflyer.internal.g_2.b(compareAtRangeBuilder, '{', "amount", ',', "currencyCode");
        compareAtRangeBuilder.append('}');
        _queryBuilder.builder.append('}');

        _queryBuilder.field("priceRange");
        _queryBuilder.builder.append('{');
        StringBuilder priceRangeFullBuilder = _queryBuilder.builder;
        androidx.constraintlayout.core.state.p_2.b(priceRangeFullBuilder, "minVariantPrice", '{', "amount", ',');
        StringAppender.append(priceRangeFullBuilder, "currencyCode", '}', ',', "maxVariantPrice");
        com.appsflyer.internal.g_2.b(priceRangeFullBuilder, '{', "currencyCode", ',', "amount");
        priceRangeFullBuilder.append('}');
        _queryBuilder.builder.append('}');

        _queryBuilder.field("media");
        StringBuilder mediaBuilder = _queryBuilder.builder;
        // Same argument pattern as collections: first is always 250 and ')' always follows.
        HashSet<String> mediaArguments = new HashSet<>();
        Integer mediaFirst = 250;
        int mediaNoArguments;
        if (mediaFirst != null) {
            if (!mediaArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.n_2.a(mediaBuilder, '(', "first", ':');
            _queryBuilder.builder.append(mediaFirst);
            mediaNoArguments = 0;
        } else {
            mediaNoArguments = 1;
        }
        if (mediaNoArguments == 0) {
            mediaBuilder.append(')');
        }
        _queryBuilder.builder.append('{');
        StringBuilder mediaEdges = _queryBuilder.builder;
        mediaEdges.append("edges");
        mediaEdges.append('{');
        ImageNodeFields mediaNode = ImageNodeFields.INSTANCE;
        mediaEdges.append("node");
        mediaEdges.append('{');
        // Media node fields come from the shared ImageNodeFields instance, written through a media
        // field writer on the same builder.
        mediaNode.write(new ApiModels.MediaFieldsDefault(mediaEdges));
        mediaEdges.append('}').append('}');
        _queryBuilder.builder.append('}');

        _queryBuilder.field("featuredImage");
        _queryBuilder.builder.append('{');
        StringBuilder featuredImageBuilder;
        ApiModels.ImageFieldsDefault featuredImage =
                new ApiModels.ImageFieldsDefault(featuredImageBuilder = _queryBuilder.builder);
        featuredImage.field("id");
        featuredImage.field("url");
        // UrlArguments writes onto the same builder right after url. firstArgument stays true only
        // while no argument has been written, so ')' is appended only when transform added one.
        ApiModels.ImageFieldsDefault.UrlArguments urlArguments = featuredImage.new UrlArguments(featuredImageBuilder);
        ApiModels.ImageTransformOptions transformOptions = new ApiModels.ImageTransformOptions();
        transformOptions.maxWidth = androidx.constraintlayout.core.state.i_2.a(BelritoApplication.instance);
        transformOptions.maxHeight = androidx.constraintlayout.core.state.i_2.a(BelritoApplication.instance);
        urlArguments.transform(transformOptions);
        if (!urlArguments.firstArgument) {
            urlArguments.builder.append(')');
        }
        _queryBuilder.builder.append('}');

        _queryBuilder.field("images");
        StringBuilder imagesBuilder = _queryBuilder.builder;
        // Same argument pattern again: images always get first:250 and a closing ')'.
        HashSet<String> imagesArguments = new HashSet<>();
        Integer imagesFirst = 250;
        int imagesNoArguments;
        if (imagesFirst != null) {
            if (!imagesArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.n_2.a(imagesBuilder, '(', "first", ':');
            _queryBuilder.builder.append(imagesFirst);
            imagesNoArguments = 0;
        } else {
            imagesNoArguments = 1;
        }
        if (imagesNoArguments == 0) {
            imagesBuilder.append(')');
        }
        _queryBuilder.builder.append('{');
        StringBuilder imagesEdges = _queryBuilder.builder;
        imagesEdges.append("edges");
        imagesEdges.append('{');
        imagesEdges.append("node");
        imagesEdges.append('{');
        ApiModels.ImageFieldsDefault imageFields = new ApiModels.ImageFieldsDefault(imagesEdges);
        imageFields.field("id");
        // Gallery images call url() with no transform options, unlike the featured image above.
        imageFields.url();
        imagesEdges.append('}').append('}');
        _queryBuilder.builder.append('}');

        _queryBuilder.field("variants");
        StringBuilder variantsBuilder = _queryBuilder.builder;
        // Same argument pattern for variants: first is always 250 and ')' always follows.
        HashSet<String> variantsArguments = new HashSet<>();
        Integer variantsFirst = 250;
        int variantsNoArguments;
        if (variantsFirst != null) {
            if (!variantsArguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.n_2.a(variantsBuilder, '(', "first", ':');
            _queryBuilder.builder.append(variantsFirst);
            variantsNoArguments = 0;
        } else {
            variantsNoArguments = 1;
        }
        if (variantsNoArguments == 0) {
            variantsBuilder.append(')');
        }
        _queryBuilder.builder.append('{');
        StringBuilder variantsEdges = _queryBuilder.builder;
        variantsEdges.append("edges");
        variantsEdges.append('{');
        VariantFields variantNode = VariantFields.INSTANCE;
        variantsEdges.append("node");
        variantsEdges.append('{');
        // Variant node fields come from the shared VariantFields instance, written through a
        // variant field writer on the same builder.
        variantNode.write(new ApiModels.VariantFieldsDefault(variantsEdges));
        variantsEdges.append('}').append('}');
        _queryBuilder.builder.append('}');
    }

    @Override
    public void writePageFields(ApiModels.PageWriter _queryBuilder) {
        // The closing '}' at the end has no '{' of its own in this method, so it closes whatever
        // startInlineFragment opened; the four page fields fall between them.
        _queryBuilder.startInlineFragment("Page");
        ApiModels.PageFieldsDefault result = new ApiModels.PageFieldsDefault(_queryBuilder.builder);
        result.field("body");
        result.field("handle");
        result.field("onlineStoreUrl");
        result.field("title");
        _queryBuilder.builder.append('}');
    }

    @Override
    public String getInstallSource(Object context) {
        // Starts as "", so the method returns an empty string, not null, when the package manager
        // reports no installer.
        String installSource = "";
        Context mContext = (Context) context;
        String installer = mContext.getPackageManager().getInstallerPackageName(mContext.getPackageName());
        if (installer != null) {
            installSource = safeValue(installer);
        }
        return installSource;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Field 0 holds the rating type, field 1 the percentage (-1 when absent).
        Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
        // checkArgument above throws IllegalArgumentException when the stored type is anything but
        // 1, a missing type (-1) included.
        float percent = bundle.getFloat(Integer.toString(1, 36), -1.0F);
        // The -1 default maps back to an unrated PercentageRating. For example, 42.5 gives a
        // rating of 42.5 percent.
        return percent == -1.0F ? new PercentageRating() : new PercentageRating(percent);
    }

    /** The installer's name as a user-agent value (FirebaseCommonRegistrar's rule: no spaces or slashes). */
    private static String safeValue(String value) {
        // Both replacements are plain character swaps. For example, "my store/app" becomes
        // "my_store_app".
        return value.replace(' ', '_').replace('/', '_');
    }

    /** The version extractor's name of {@link #getInstallSource}. */
    @Override
    public String extract(Object context) {
        return getInstallSource(context);
    }
}
