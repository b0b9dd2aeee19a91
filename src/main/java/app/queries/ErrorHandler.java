/*
 * Writes the address-update mutation straight into the request's query buffer in one pass. The
 * constructor only stores the customer token, the address whose id is updated, and the new address
 * input. defineMutation then appends, in this order: the arguments, the selection of the returned
 * address, and the user errors. The token and id are written as quoted strings, and the input
 * writes its own object literal.
 */
package app.queries;

import app.graphql.GraphQlUtil;
import app.view.ApiModels;

/**
 * Writes the mutation that updates one of the customer's addresses:
 * customerAddressUpdate(customerAccessToken:"..",id:"..",address:{..}){customerAddress{..},customerUserErrors{code,field,message}}.
 */
public final class ErrorHandler implements ApiModels.MutationDefinition {
    /**
     * The customer's token, written quoted as the customerAccessToken argument.
     */
    public final String accessToken;
    public final ApiModels.RequestConfig address;
    public final ApiModels.RequestArgs input;

    public ErrorHandler(String accessToken, ApiModels.RequestConfig address, ApiModels.RequestArgs input) {
        this.accessToken = accessToken;
        this.address = address;
        this.input = input;
    }

    @Override
    public void defineMutation(ApiModels.NetworkRequest request) {
        request.startField("customerAddressUpdate");
        request.query.append("(customerAccessToken:");
        GraphQlUtil.appendQuotedString(request.query, accessToken);
        request.query.append(",id:");
        // Only the id of address is used, read from getId().value, so the address must carry an id
        // or this line throws.
        GraphQlUtil.appendQuotedString(request.query, address.getId().value);
        request.query.append(",address:");
        // The input appends its own object after address:, so the shape of that object is decided
        // by the input, not by this method.
        input.appendTo(request.query);
        // Closes the argument list before the selection brace opens. These appends follow the
        // mutation's grammar, so reordering them yields invalid query text.
        request.query.append(')');
        request.query.append('{');
        // sb is the same buffer as request.query, so appends through either name land in one
        // sequence.
        StringBuilder sb = request.query;
        sb.append("customerAddress");
        sb.append('{');
        ApiModels.AddressQuery addressQuery = new ApiModels.AddressQuery(sb);
        addressQuery.addId();
        addressQuery.addField("formattedArea");
        androidx.constraintlayout.core.state.l_2.d(addressQuery, "company", "address1", "address2", "province");
        androidx.constraintlayout.core.state.l_2.d(addressQuery, "countryCodeV2", "city", "country", "firstName");
        androidx.constraintlayout.core.state.l_2.d(addressQuery, "lastName", "name", "phone", "zip");
        sb.append('}');
        sb.append(',');
        sb.append("customerUserErrors");
        sb.append('{');
        androidx.constraintlayout.core.state.p_2.b(sb, "code", ',', "field", ',');
        sb.append("message").append('}');
        // Closes the customerAddressUpdate selection that was opened right after the arguments.
        request.query.append('}');
    }
}
