/*
 * Appends the product fields the app requests to a ProductSelection's builder, nesting sub-objects
 * by writing braces directly around their fields. It covers prices, descriptive text and tags,
 * metafields for the identifiers AppUtils supplies, options, media, a resized featured image,
 * images and variants. Each connection is capped at its first 250 entries. Nested parts are filled
 * in by other field writers (ImageNodeFields, ImageSelection and VariantFields), all sharing the
 * same builder. The caller supplies the enclosing braces, as PredictiveSearchQuery does with
 * products{...}.
 */
package app.shopify;

import com.belrito.BelritoApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.analytics.AppUtils;
import app.media.ImageNodeFields;
import app.queries.ProductSubQuery;
import app.variants.VariantFields;
import app.view.ApiModels;

public class ProductFieldsQuery implements ApiModels.ProductFieldsSelection {
    @Override
    public void write(ApiModels.ProductSelection productSelection) {
        ApiModels.ProductSelection selection = productSelection;
        // After startField's own output this appends {minVariantPrice{currencyCode,amount}};
        // compareAtPriceRange below starts out the same way.
        selection.startField("priceRange");
        selection.builder.append('{');
        StringBuilder builder = selection.builder;
        builder.append("minVariantPrice");
        builder.append('{');
        StringBuilder builder2 = builder;
        builder2.append("currencyCode");
        builder2.append(',');
        builder2.append("amount");
        builder2.append('}');
        selection.builder.append('}');
        selection.startField("compareAtPriceRange");
        selection.builder.append('{');
        StringBuilder builder3 = selection.builder;
        builder3.append("minVariantPrice");
        builder3.append('{');
        StringBuilder builder4 = builder3;
        builder4.append("currencyCode");
        builder4.append(',');
        builder4.append("amount");
        builder4.append('}');
        selection.builder.append('}');
        selection.startField("descriptionHtml");
        selection.startField("title");
        selection.startField("handle");
        selection.startField("onlineStoreUrl");
        selection.startField("availableForSale");
        selection.startField("tags");
        // The list is cast to ArrayList in the loop, so AppUtils must return an ArrayList, or a
        // ClassCastException is thrown.
        List<ApiModels.MetafieldIdentifier> list = AppUtils.getMetafieldIdentifiers();
        selection.startField("metafields");
        selection.builder.append("(identifiers:");
        selection.builder.append('[');
        // An empty list writes identifiers:[]. With two identifiers, the output is the first, a
        // comma, then the second, each written by its own writeTo.
        String separator = "";
        for (ApiModels.MetafieldIdentifier identifier : (ArrayList<ApiModels.MetafieldIdentifier>) list) {
            selection.builder.append(separator);
            identifier.writeTo(selection.builder);
            separator = ",";
        }
        selection.builder.append(']');
        selection.builder.append(')');
        selection.builder.append('{');
        StringBuilder builder5 = selection.builder;
        // Each metafield returns namespace, key, value, type and description.
        ApiModels.MetafieldSelection metafieldSelection = new ApiModels.MetafieldSelection(builder5);
        metafieldSelection.startField("namespace");
        metafieldSelection.startField("key");
        metafieldSelection.startField("value");
        metafieldSelection.startField("type");
        metafieldSelection.startField("description");
        selection.builder.append('}');
        selection.write(androidx.constraintlayout.core.state.d_2.j, ProductSubQuery.INSTANCE);
        selection.startField("options");
        new HashSet<>();
        selection.builder.append('{');
        StringBuilder builder6 = selection.builder;
        ApiModels.OptionSelection optionSelection = new ApiModels.OptionSelection(builder6);
        optionSelection.startField("name");
        optionSelection.startField("values");
        selection.builder.append('}');
        selection.startField("productType");
        selection.startField("vendor");
        selection.startField("description");
        new HashSet<>();
        // compareAtPriceRange and, below, priceRange are selected a second time, now with both
        // minVariantPrice and maxVariantPrice. GraphQL merges repeated fields with the same name
        // and no arguments, so a single object with both prices comes back.
        selection.startField("compareAtPriceRange");
        selection.builder.append('{');
        StringBuilder builder7 = selection.builder;
        builder7.append("minVariantPrice");
        builder7.append('{');
        builder7.append("amount");
        builder7.append(',');
        builder7.append("currencyCode");
        builder7.append('}');
        builder7.append(',');
        builder7.append("maxVariantPrice");
        builder7.append('{');
        builder7.append("amount");
        builder7.append(',');
        builder7.append("currencyCode");
        builder7.append('}');
        selection.builder.append('}');
        selection.startField("priceRange");
        selection.builder.append('{');
        StringBuilder builder8 = selection.builder;
        builder8.append("minVariantPrice");
        builder8.append('{');
        builder8.append("amount");
        builder8.append(',');
        builder8.append("currencyCode");
        builder8.append('}');
        builder8.append(',');
        builder8.append("maxVariantPrice");
        builder8.append('{');
        builder8.append("currencyCode");
        builder8.append(',');
        builder8.append("amount");
        builder8.append('}');
        selection.builder.append('}');
        selection.startField("media");
        StringBuilder builder9 = selection.builder;
        // Arguments are tracked by name, so a repeated name would throw. The opening parenthesis
        // comes with the first argument and the closing one only if any argument was written,
        // giving media(first:250) followed by the edges selection.
        Set<String> mediaArguments = new HashSet<>();
        Integer num = 250;
        boolean hasMediaArguments = false;
        if (num != null) {
            if (mediaArguments.add("first")) {
                builder9.append('(');
                builder9.append("first");
                builder9.append(':');
                selection.builder.append(num);
                hasMediaArguments = true;
            } else {
                throw new RuntimeException(androidx.appcompat.view.a_2.a("Already specified argument ", "first"));
            }
        }
        if (hasMediaArguments) {
            builder9.append(')');
        }
        selection.builder.append('{');
        StringBuilder builder10 = selection.builder;
        builder10.append("edges");
        builder10.append('{');
        ImageNodeFields fragment = ImageNodeFields.INSTANCE;
        builder10.append("node");
        builder10.append('{');
        // Each media node's fields come from ImageNodeFields.INSTANCE.
        fragment.write(new ApiModels.MediaNodeSelection(builder10));
        builder10.append('}');
        builder10.append('}');
        selection.builder.append('}');
        selection.startField("featuredImage");
        selection.builder.append('{');
        StringBuilder builder11 = selection.builder;
        ApiModels.ImageSelection imageSelection = new ApiModels.ImageSelection(builder11);
        imageSelection.startField("id");
        imageSelection.startField("url");
        ApiModels.ImageSelection.Arguments arguments = imageSelection.new Arguments(builder11);
        // maxWidth and maxHeight get the same value, so the url field asks for an image bounded by
        // a square of that size.
        ApiModels.ImageTransform image = new ApiModels.ImageTransform();
        image.maxWidth = androidx.constraintlayout.core.state.i_2.a(BelritoApplication.instance);
        image.maxHeight = androidx.constraintlayout.core.state.i_2.a(BelritoApplication.instance);
        arguments.writeTransform(image);
        // Close the argument list only when an argument was written
        if (!arguments.firstArgument) {
            arguments.builder.append(')');
        }
        selection.builder.append('}');
        selection.startField("images");
        StringBuilder builder12 = selection.builder;
        Set<String> imageArguments = new HashSet<>();
        Integer num2 = 250;
        boolean hasImageArguments = false;
        if (num2 != null) {
            if (imageArguments.add("first")) {
                builder12.append('(');
                builder12.append("first");
                builder12.append(':');
                selection.builder.append(num2);
                hasImageArguments = true;
            } else {
                throw new RuntimeException(androidx.appcompat.view.a_2.a("Already specified argument ", "first"));
            }
        }
        if (hasImageArguments) {
            builder12.append(')');
        }
        selection.builder.append('{');
        StringBuilder builder13 = selection.builder;
        builder13.append("edges");
        builder13.append('{');
        builder13.append("node");
        builder13.append('{');
        // Image nodes select id plus whatever defaultFields adds through the same ImageSelection.
        ApiModels.ImageSelection nodeSelection = new ApiModels.ImageSelection(builder13);
        nodeSelection.startField("id");
        nodeSelection.defaultFields();
        builder13.append('}');
        builder13.append('}');
        selection.builder.append('}');
        // Variants repeat the first:250 pattern used for media and images, and each node's fields
        // are written by VariantFields.INSTANCE.
        selection.startField("variants");
        StringBuilder builder14 = selection.builder;
        Set<String> variantArguments = new HashSet<>();
        Integer num3 = 250;
        boolean hasVariantArguments = false;
        if (num3 != null) {
            if (variantArguments.add("first")) {
                builder14.append('(');
                builder14.append("first");
                builder14.append(':');
                selection.builder.append(num3);
                hasVariantArguments = true;
            } else {
                throw new RuntimeException(androidx.appcompat.view.a_2.a("Already specified argument ", "first"));
            }
        }
        if (hasVariantArguments) {
            builder14.append(')');
        }
        selection.builder.append('{');
        StringBuilder builder15 = selection.builder;
        builder15.append("edges");
        builder15.append('{');
        VariantFields variantFields = VariantFields.INSTANCE;
        builder15.append("node");
        builder15.append('{');
        variantFields.write(new ApiModels.VariantSelection(builder15));
        builder15.append('}');
        builder15.append('}');
        // Closes the variants selection; nothing follows it, so the caller's closing brace comes
        // right after.
        selection.builder.append('}');
    }
}
