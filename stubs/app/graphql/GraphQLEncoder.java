// Stand-in for the Storefront SDK's typed selection writer under another name (graph.ValueWriter).
package app.graphql;

public class GraphQLEncoder<T extends GraphQLEncoder<T>> extends graph.ValueWriter<T> {
    public GraphQLEncoder(StringBuilder builder) {
        super(builder);
    }
}
