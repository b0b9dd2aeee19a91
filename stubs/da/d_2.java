// Stand-in for the Storefront SDK's GraphQL error entry under its obfuscated name (app.graphql.GraphError is one): a is its message.
package da;

import java.io.Serializable;

public class d_2 implements Serializable {
    public final String a;

    public d_2(String message) {
        this.a = message;
    }
}
