// Stand-in for the Storefront SDK's response object base under another name (app.graphql.Cart).
package gql;

public class GraphNode extends app.graphql.Cart {
}
