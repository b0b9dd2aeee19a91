/*
 * Writes the GraphQL text of a product search field into a RequestContext's StringBuilder. The
 * argument list opens with the quoted query text. It then adds first, reverse, after, types,
 * productFilters, sortKey and unavailableProducts only when each has a value, with an
 * ArgumentWriter writing each argument name. The selection set asks for page info, the available
 * filter groups with their values, product edges with cursors and FragmentFactory's product
 * fields, and the total count. Nothing is sent here; the caller owns the builder and the request
 * around it.
 */
package app.shopify;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.model.SortOption;
import app.view.ApiModels;
import app.graphql.GraphQlUtil;
import io.realm.Realm;
import queries.FragmentFactory;

public final class ProductSearchQuery implements ApiModels.DataWriter {
    public final String query;
    public final SortOption filter;
    /**
     * A null cursor omits the after argument, so results start from the first page.
     */
    public final String cursor;
    /**
     * A null list omits the types argument; an empty list still writes an empty bracket pair.
     */
    public final List<ApiModels.SearchType> types;
    /**
     * A null list omits productFilters; an empty list still writes an empty bracket pair.
     */
    public final ArrayList<ApiModels.ProductFilter> productFilters;


    public ProductSearchQuery(final String query, final SortOption filter, final String cursor, final
    List<ApiModels.SearchType> types, final ArrayList<ApiModels.ProductFilter> productFilters) {
        this.query = query;
        this.filter = filter;
        this.cursor = cursor;
        this.types = types;
        this.productFilters = productFilters;
    }

    @Override
    public final void writeQuery(ApiModels.RequestContext requestContext) {
        final String searchText = query;
        final SortOption sortType = this.filter;
        final String afterCursor = cursor;
        final List<ApiModels.SearchType> productType = this.types;
        final List<ApiModels.ProductFilter> filters = this.productFilters;
        requestContext.startField("search");
        requestContext.builder.append("(query:");
        // searchText.toString() throws on a null query, so a query string is required;
        // appendQuotedString wraps it in quotes.
        GraphQlUtil.appendQuotedString(requestContext.builder, searchText.toString());
        // Created after the query argument is written; each later argument's name goes through
        // writeArg and its value is appended right after it.
        ApiModels.RequestContext.ArgumentWriter argumentWriter = requestContext.new ArgumentWriter(requestContext.builder);
        // The page size comes from AppUtils.getCartLimit, and a null limit leaves first out.
        Integer limit = AppUtils.getCartLimit();
        if (limit != null) {
            argumentWriter.writeArg("first");
            requestContext.builder.append(limit);
        }
        // A null descending flag omits reverse; true or false is written as a bare literal.
        final Boolean reverse = sortType.descending;
        if (reverse != null) {
            argumentWriter.writeArg("reverse");
            requestContext.builder.append(reverse);
        }
        if (afterCursor != null) {
            argumentWriter.writeArg("after");
            GraphQlUtil.appendQuotedString(requestContext.builder, afterCursor);
        }
        if (productType != null) {
            // The separator starts empty and becomes a comma after the first element, so types A
            // and B are written as [A,B] with no leading or trailing comma.
            String separator = "";
            argumentWriter.writeArg("types");
            requestContext.builder.append('[');
            for (ApiModels.SearchType type : productType) {
                requestContext.builder.append(separator);
                // Enum values are written unquoted, as GraphQL enum literals.
                requestContext.builder.append(type.toString());
                separator = ",";
            }
            requestContext.builder.append(']');
        }
        if (filters != null) {
            String filterSeparator = "";
            argumentWriter.writeArg("productFilters");
            requestContext.builder.append('[');
            for (ApiModels.ProductFilter productFilter : filters) {
                requestContext.builder.append(filterSeparator);
                // Each filter appends its own input text; the same separator pattern as above
                // keeps the list well formed.
                productFilter.appendTo(requestContext.builder);
                filterSeparator = ",";
            }
            requestContext.builder.append(']');
        }
        // sortValue is cast to SortKey; a null sort value omits sortKey.
        ApiModels.SortKey sortKey = (ApiModels.SortKey) sortType.sortValue;
        if (sortKey != null) {
            argumentWriter.writeArg("sortKey");
            requestContext.builder.append(sortKey.toString());
        }
        // Unavailable products are hidden only when the stored product settings hold TRUE for in
        // stock; null or false shows them. The settings are read from the default Realm instance.
        ApiModels.Availability availability = Boolean.TRUE.equals(UserSession.findProductData(Realm.getDefaultInstance())
                .getInStock()) ? ApiModels.Availability.HIDE : ApiModels.Availability.SHOW;
        if (availability != null) {
            argumentWriter.writeArg("unavailableProducts");
            requestContext.builder.append(availability.toString());
        }
        // Closes the argument list and opens the selection set of the search field.
        requestContext.builder.append(')');
        requestContext.builder.append('{');
        // Selection set: page info, available filters, product edges and the total count.
        final StringBuilder builder = requestContext.builder;
        final ApiModels.ConnectionNode connectionNode = new ApiModels.ConnectionNode(builder);
        connectionNode.startField("pageInfo");
        builder.append('{');
        builder.append("hasPreviousPage");
        androidx.constraintlayout.core.state.n_2.a(builder, ',', "hasNextPage", '}');
        connectionNode.startField("productFilters");
        builder.append('{');
        final ApiModels.FilterGroupNode filterGroupNode = new ApiModels.FilterGroupNode(builder);
        filterGroupNode.startField("id");
        filterGroupNode.startField("type");
        filterGroupNode.startField("label");
        filterGroupNode.startField("values");
        builder.append('{');
        final ApiModels.FilterValueNode filterValueNode = new ApiModels.FilterValueNode(builder);
        filterValueNode.startField("id");
        filterValueNode.startField("input");
        filterValueNode.startField("label");
        filterValueNode.startField("count");
        builder.append('}');
        // The first brace closes the values block and the second closes productFilters.
        builder.append('}');
        connectionNode.startField("edges");
        builder.append('{');
        builder.append("cursor");
        builder.append(',');
        builder.append("node");
        builder.append('{');
        final ApiModels.ProductNode productNode = new ApiModels.ProductNode(builder);
        final FragmentFactory fragmentFactory = FragmentFactory.INSTANCE;
        productNode.onType("Product");
        fragmentFactory.apply(new ApiModels.ProductSelection(builder));
        builder.append('}');
        builder.append('}');
        builder.append('}');
        // totalCount sits at the connection level beside pageInfo, productFilters and edges, so it
        // is written only after the edges block is closed.
        connectionNode.startField("totalCount");
        // Closes the selection set opened right after the argument list.
        requestContext.builder.append('}');
    }
}
