// Stand-in for the Storefront SDK's GraphQL error entry (one item of a response's "errors").
package app.graphql;

import java.io.Serializable;

public final class GraphError extends da.d_2 implements Serializable {
    public final String message;

    public GraphError(String message) {
        super(message);
        this.message = message;
    }

    @Override public String toString() {
        return message;
    }
}
