// Stand-in for the Storefront SDK's response: typed data and the GraphQL errors.
package app.view;

import app.graphql.GraphError;

import java.util.List;

public final class GraphResponse<T extends app.graphql.Cart> {
    public final T data;
    public final List<GraphError> errors;
    public final boolean hasErrors;

    /** The same three under their obfuscated names: a has errors, b the data, c the errors. */
    public final boolean a;
    public final T b;
    public final List<GraphError> c;

    public GraphResponse(T data, List<GraphError> errors) {
        this.data = data;
        this.errors = errors;
        this.hasErrors = !errors.isEmpty();
        this.a = hasErrors;
        this.b = data;
        this.c = errors;
    }
}
