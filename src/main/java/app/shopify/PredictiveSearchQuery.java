/*
 * Writes a predictiveSearch query into the request's shared builder. It sends the search text and
 * a limit of 5 with scope EACH. It also sends whether unavailable products are hidden, taken from
 * the stored settings, plus the optional searchable-field and result-type lists. It then selects
 * collections with title, handle and description, products through ProductFieldsQuery, and query
 * suggestions with their text and tracking parameters.
 */
package app.shopify;

import java.util.HashSet;
import java.util.List;

import app.analytics.UserSession;
import app.graphql.GraphQlUtil;
import app.view.ApiModels;
import io.realm.Realm;

public final class PredictiveSearchQuery implements ApiModels.DataWriter {
    public final List resultTypes;
    public final List searchableFields;
    public final String query;

    @Override
    public final void write(ApiModels.RequestContext context) {
        String query = this.query;
        List<ApiModels.SearchableField> fields = this.searchableFields;
        List<ApiModels.SearchType> types = this.resultTypes;
        context.startField("predictiveSearch");
        context.builder.append("(query:");
        // query must be non-null, since toString() on null throws.
        GraphQlUtil.appendQuotedString(context.builder, query.toString());
        // Every later argument is written through this ArgumentWriter, which is given the same
        // builder that already holds the query argument.
        ApiModels.RequestContext.ArgumentWriter argumentWriter = context.new ArgumentWriter(context.builder);
        Integer num = 5;
        if (num != null) {
            argumentWriter.writeArgument("limit");
            context.builder.append(num);
        }
        ApiModels.LimitScope limitScope = ApiModels.LimitScope.EACH;
        if (limitScope != null) {
            argumentWriter.writeArgument("limitScope");
            context.builder.append(limitScope.toString());
        }
        // Boolean.TRUE.equals treats a null setting as false, so an unset preference shows
        // unavailable products.
        boolean hideUnavailable = Boolean.TRUE.equals(UserSession.getSettings(Realm.getDefaultInstance()).getHideUnavailable());
        ApiModels.UnavailableProductsFilter unavailableProducts;
        if (hideUnavailable) {
            unavailableProducts = ApiModels.UnavailableProductsFilter.HIDE;
        } else {
            unavailableProducts = ApiModels.UnavailableProductsFilter.SHOW;
        }
        if (unavailableProducts != null) {
            argumentWriter.writeArgument("unavailableProducts");
            context.builder.append(unavailableProducts.toString());
        }
        // A null list leaves the argument out entirely, while an empty list is written as []. The
        // separator starts empty and becomes a comma after the first item, so two fields A and B
        // give [A,B].
        if (fields != null) {
            String separator = "";
            argumentWriter.writeArgument("searchableFields");
            context.builder.append('[');
            for (ApiModels.SearchableField field : fields) {
                context.builder.append(separator);
                context.builder.append(field.toString());
                separator = ",";
            }
            context.builder.append(']');
        }
        if (types != null) {
            String typeSeparator = "";
            argumentWriter.writeArgument("types");
            context.builder.append('[');
            for (ApiModels.SearchType type : types) {
                context.builder.append(typeSeparator);
                context.builder.append(type.toString());
                typeSeparator = ",";
            }
            context.builder.append(']');
        }
        // Closes the argument list and opens the selection set; the matching close is the last
        // append in the method.
        context.builder.append(')');
        context.builder.append('{');
        StringBuilder builder2 = context.builder;
        builder2.append("collections");
        builder2.append('{');
        ApiModels.CollectionSelection selection = new ApiModels.CollectionSelection(builder2);
        selection.startField("title");
        selection.startField("handle");
        selection.startField("description");
        new HashSet<>();
        builder2.append('}');
        ProductFieldsQuery productFields = new ProductFieldsQuery();
        builder2.append(',');
        builder2.append("products");
        builder2.append('{');
        // Product fields come from ProductFieldsQuery, which writes into the same builder inside
        // the products braces.
        productFields.write(new ApiModels.ProductSelection(builder2));
        builder2.append('}');
        builder2.append(',');
        StringBuilder builder3 = builder2;
        builder3.append("queries");
        builder3.append('{');
        builder3.append("text");
        builder3.append(',');
        builder3.append("trackingParameters");
        builder3.append('}');
        context.builder.append('}');
    }

    public PredictiveSearchQuery(String str, List list, List list2) {
        this.query = str;
        this.searchableFields = list;
        this.resultTypes = list2;
    }
}
