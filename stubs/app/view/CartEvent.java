// Stand-in for the Storefront SDK's call result: a loaded response or a failure.
package app.view;

public abstract class CartEvent<T> {
    private CartEvent() {
    }

    /** The server answered: the response may still carry GraphQL errors. */
    public static final class CartLoadedEvent<T> extends CartEvent<T> {
        public final GraphResponse<T> response;

        public CartLoadedEvent(GraphResponse<T> response) {
            this.response = response;
        }
    }

    /** The call failed: no answer, a transport error or an unreadable one. */
    public static final class GraphFailure<T> extends CartEvent<T> {
        public final RuntimeException error;

        public GraphFailure(RuntimeException error) {
            this.error = error;
        }
    }
}
