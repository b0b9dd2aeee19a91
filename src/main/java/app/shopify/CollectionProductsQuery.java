/*
 * Writes a GraphQL selection that fetches one page of a collection's products through the node
 * field. The collection id goes into node's argument, and a Collection fragment holds a products
 * field with paging and sort arguments. Inside that field, ProductSelection writes the product
 * fields. Every value comes from fields fixed at construction, so the same instance writes the
 * same text each time.
 */
package app.shopify;

import app.graphql.GraphQlUtil;
import app.selection.ProductSelection;
import app.view.ApiModels;

public final class CollectionProductsQuery implements ApiModels.DataWriter {
    public final String collectionId;
    public final String after;
    public final ApiModels.OrderSortKey sortKey;
    public final boolean reverse;
    public final int first;

    public CollectionProductsQuery(String collectionId, int first, String after, boolean reverse, ApiModels.OrderSortKey orderSortKey) {
        this.collectionId = collectionId;
        this.first = first;
        this.after = after;
        this.reverse = reverse;
        this.sortKey = orderSortKey;
    }

    @Override
    public void writeQuery(ApiModels.RequestContext requestContext) {
        final String collectionId = this.collectionId;
        final int first = this.first;
        final String after = this.after;
        final boolean reverse = this.reverse;
        final ApiModels.OrderSortKey sortKey = this.sortKey;
        requestContext.field("node");
        requestContext.builder.append("(id:");
        // GraphQlUtil quotes the id, so it is written as a string literal rather than a bare
        // identifier.
        GraphQlUtil.appendQuotedString(requestContext.builder, collectionId);
        requestContext.builder.append(')');

        requestContext.builder.append('{');
        StringBuilder builder;
        new ApiModels.NodeQuery(builder = requestContext.builder).startInlineFragment("Collection");
        ApiModels.ObjectWriter objectWriter = new ApiModels.ObjectWriter(builder);
        ProductSelection productSelection = ProductSelection.INSTANCE;
        objectWriter.field("products");
        // The Arguments writer records in its empty flag whether any argument was written, which
        // decides if a closing parenthesis is needed.
        ApiModels.ObjectWriter.Arguments arguments = objectWriter.new Arguments(builder);
        arguments.first(first);
        arguments.after(after);
        arguments.reverse(reverse);
        arguments.sortKey(sortKey);
        // close the argument list only when arguments were written
        if (!arguments.empty) {
            arguments.builder.append(')');
        }
        builder.append('{');
        productSelection.write(new ApiModels.ProductFieldWriter(builder));
        // The first brace closes the products selection and the second balances the one left open
        // by the Collection fragment; the brace after it closes node.
        builder.append('}').append('}');
        requestContext.builder.append('}');
    }
}
