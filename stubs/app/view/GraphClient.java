// Stand-in for the Storefront SDK's graph client: the shop's Storefront GraphQL endpoint and token.
package app.view;

import graphcall.RealGraphCall;

public final class GraphClient {
    public final String endpoint;
    public final String accessToken;
    public final int timeoutMillis = 30000;

    /**
     * Sends to https://shopDomain/api/apiVersion/graphql, or to endpointOverride when it is set.
     */
    public GraphClient(String shopDomain, String accessToken, String apiVersion, String endpointOverride) {
        this.endpoint = endpointOverride != null && !endpointOverride.isEmpty() ? endpointOverride
                : "https://" + shopDomain + "/api/" + apiVersion + "/graphql";
        this.accessToken = accessToken;
    }

    public RealGraphCall<ApiModels.OrderWrapper> queryGraph(ApiModels.RequestContext query) {
        return new RealGraphCall<>(this, query.toString(), "QueryRoot");
    }

    public RealGraphCall<ApiModels.MutationData> mutateGraph(ApiModels.NetworkRequest mutation) {
        return new RealGraphCall<>(this, mutation.toString(), "Mutation");
    }
}
