/*
 * Holds one reusable selection that writes the collection fields into an inline fragment on
 * Collection of a GraphQL node query.
 */
package androidx.constraintlayout.core.state;

import app.view.ApiModels;

/** Node selections of the list queries. */
public final class NodesLambdas {
    private NodesLambdas() {
    }

    /** Collections (the app's categories) by id. */
    public static final ApiModels.NodeDefinition nodeList = node -> {
        node.startInlineFragment("Collection");
        // The last brace closes the inline fragment that startInlineFragment opened; the one
        // before it closes image.
        node.builder.append("handle,title,description,updatedAt,image{id,url}}");
    };
}
