// Stand-in for the Storefront SDK's typed selection base (its Query<T>) under another name: the
// first of one chain of names (QueryBuilder, Query, GraphQlUtil, graph.ValueWriter, GraphQLEncoder),
// so a selection writer is every one of them.
package app.graphql;

public class QueryBuilder<T extends QueryBuilder<T>> extends gql.ScalarTypeAdapters {
    public QueryBuilder(StringBuilder builder) {
        super(builder);
    }

    /** Opens "... on type{"; the caller closes it with '}'. */
    public void startInlineFragment(String type) {
        startField("... on ");
        builder.append(type).append('{');
    }
}
