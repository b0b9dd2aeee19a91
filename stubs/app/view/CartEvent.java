// Stand-in for the Storefront SDK's call result: a loaded response or a failure.
package app.view;

public abstract class CartEvent<T extends app.graphql.Cart> extends aa.b_2<T> {
    /** Only the two kinds below (through aa.b_2's) are results. */
    protected CartEvent() {
    }

    /** The server answered: the response may still carry GraphQL errors. */
    public static final class CartLoadedEvent<T extends app.graphql.Cart> extends aa.b_2.b_3<T> {
        public final GraphResponse<T> response;

        /** The response under another name. */
        public final GraphResponse<T> result;

        public CartLoadedEvent(GraphResponse<T> response) {
            super(response);
            this.response = response;
            this.result = response;
        }
    }

    /** The call failed: no answer, a transport error or an unreadable one. */
    public static final class GraphFailure<T extends app.graphql.Cart> extends aa.b_2.a_2<T> {
        public final RuntimeException error;

        public GraphFailure(RuntimeException error) {
            super(error);
            this.error = error;
        }
    }
}
