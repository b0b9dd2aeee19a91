// Stand-in for the Storefront SDK's schema under its obfuscated name (app.view.ApiModels is the
// readable one): the few nested types the code names so, each a subtype of its ApiModels twin.
package aa;

import app.view.ApiModels;

public final class o_2 {
    private o_2() {
    }

    /** The query root's writer (ApiModels.RequestContext is one). */
    public static class fa_2 extends gql.ScalarTypeAdapters {
        public fa_2(StringBuilder builder) {
            super(builder);
        }
    }

    /** The selection of a Customer (ApiModels.FragmentWriter): a is its text, b() starts a field. */
    public static class g4_2 extends ApiModels.FragmentWriter {
        public final StringBuilder a;

        public g4_2(StringBuilder builder) {
            super(builder);
            this.a = builder;
        }

        public void b(String field) {
            startField(field);
        }
    }

    /** Writes fields of a Customer (ApiModels.FragmentSpec): e() is writeFragment(). */
    public interface h4_2 extends ApiModels.FragmentSpec {
        void e(g4_2 customer);

        @Override
        default void writeFragment(ApiModels.FragmentWriter customer) {
            e(new g4_2(customer.builder));
        }
    }

    /** The selection of a MailingAddress (ApiModels.AddressFieldBuilder): d() opens it with the id, b() starts a field. */
    public static class j6_2 extends ApiModels.AddressFieldBuilder {
        public j6_2(StringBuilder builder) {
            super(builder);
        }

        public void d() {
            open();
        }

        public void b(String field) {
            startField(field);
        }
    }

    /** The mutation root's writer (ApiModels.NetworkRequest is one). */
    public interface v7_2 {
    }

    /** The answer of a mutation (ApiModels.MutationData): x() is checkoutShippingAddressUpdateV2's payload. */
    public interface u7_2 {
        o2_2 x();
    }

    /** The payload of a checkout mutation (ApiModels.CheckoutPayload): n() the checkout, o() its checkout user errors. */
    public interface o2_2 {
        ApiModels.OrderNode n();

        java.util.List<? extends q2_2> o();
    }

    /** A checkout user error (ApiModels.CheckoutUserError): n() is its message. */
    public interface q2_2 {
        String n();
    }
}
