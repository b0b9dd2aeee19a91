// Stand-in for the Storefront SDK's call under another name (graphcall.RealGraphCall is one).
package app.network;

import app.view.GraphCall;

public interface QueryCall<T extends app.graphql.Cart> extends GraphCall<T> {
}
