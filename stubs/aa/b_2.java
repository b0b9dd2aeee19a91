// Stand-in for the Storefront SDK's call result under its obfuscated name: the base of
// app.view.CartEvent. b_3 is the loaded answer (a: the response), a_2 the failure (a: the error);
// CartEvent.CartLoadedEvent and CartEvent.GraphFailure are them.
package aa;

import app.graphql.Cart;
import app.view.CartEvent;
import app.view.GraphResponse;

public abstract class b_2<T extends Cart> {
    protected b_2() {
    }

    /** The server answered (CartEvent.CartLoadedEvent is one). */
    public abstract static class b_3<T extends Cart> extends CartEvent<T> {
        public final GraphResponse<T> a;

        protected b_3(GraphResponse<T> response) {
            this.a = response;
        }
    }

    /** The call failed (CartEvent.GraphFailure is one). */
    public abstract static class a_2<T extends Cart> extends CartEvent<T> {
        public final RuntimeException a;

        protected a_2(RuntimeException error) {
            this.a = error;
        }
    }
}
