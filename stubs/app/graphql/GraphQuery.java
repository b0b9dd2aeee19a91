// Stand-in for the Storefront SDK's typed selection base under another name (one of the chain
// QueryBuilder, Query, GraphQlUtil, GraphQuery, graph.ValueWriter, GraphQLEncoder).
package app.graphql;

public class GraphQuery<T extends GraphQuery<T>> extends GraphQlUtil<T> {
    public GraphQuery(StringBuilder builder) {
        super(builder);
    }
}
