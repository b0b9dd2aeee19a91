// Stand-in for the Storefront SDK's response: typed data and the GraphQL errors.
package app.view;

import app.graphql.GraphError;

import java.util.List;

public final class GraphResponse<T> {
    public final T data;
    public final List<GraphError> errors;
    public final boolean hasErrors;

    public GraphResponse(T data, List<GraphError> errors) {
        this.data = data;
        this.errors = errors;
        this.hasErrors = !errors.isEmpty();
    }
}
