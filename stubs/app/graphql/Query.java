// Stand-in for the Storefront SDK's typed selection base: a selection writer whose type parameter
// names the selection it writes; interfaces and unions open their kinds as inline fragments.
package app.graphql;

public class Query<T extends Query<T>> extends QueryBuilder<T> {
    public Query(StringBuilder builder) {
        super(builder);
    }
}
