/*
 * Writes query text for an addresses selection into the builder query.a of the passed g4_2: a
 * first:250 argument, then edges and node blocks holding the address field names given to the j6_2
 * wrapper.
 */
package app.shopify;

import java.util.HashSet;

public final class AddressesQuery implements aa.o_2.h4_2 {
    public static final AddressesQuery DEFAULT = new AddressesQuery(3);
    public final int depth;

    public AddressesQuery(int i) {
        this.depth = i;
    }

    // Writes addresses(first:250) with the fields of each address node
    @Override
    public void e(aa.o_2.g4_2 query) {
        query.b("addresses");
        // Tracks the argument names written in this call; repeating a name throws before its text
        // is written.
        HashSet arguments = new HashSet();
        Integer limit = 250;
        boolean noArguments = true;
        if (limit != null) {
            if (!arguments.add("first")) {
                throw new RuntimeException("Already specified argument first");
            }
            androidx.constraintlayout.core.state.n_2.a(query.a, '(', "first", ':');
            query.a.append(limit);
            noArguments = false;
        }
        if (!noArguments) {
            query.a.append(')');
        }
        // query.a and sb are one builder, so the j6_2 wrapper and the direct appends fill one text
        // in call order; the '{' here and the ones after edges and node are closed by the three
        // '}' at the end.
        query.a.append('{');
        StringBuilder sb = query.a;
        sb.append("edges");
        sb.append('{');
        sb.append("node");
        sb.append('{');
        aa.o_2.j6_2 address = new aa.o_2.j6_2(sb);
        address.d();
        address.b("formattedArea");
        address.b("company");
        address.b("address1");
        address.b("countryCodeV2");
        androidx.constraintlayout.core.state.l_2.d(address, "address2", "city", "province", "country");
        androidx.constraintlayout.core.state.l_2.d(address, "zip", "firstName", "lastName", "name");
        address.b("phone");
        sb.append('}');
        sb.append('}');
        query.a.append('}');
    }
}
