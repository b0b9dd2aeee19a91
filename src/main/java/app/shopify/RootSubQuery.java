/*
 * A single shared, stateless selection writer: writeFragment adds only the id field to the
 * customer selection it is given.
 */
package app.shopify;

import app.view.ApiModels;

/**
 * The selection that CustomerRecoverMutation's query half writes under the customer root field: the
 * customer's id (the merged class keeps no other trace of it).
 */
public final class RootSubQuery implements ApiModels.FragmentSpec {
    /**
     * One instance is enough because the class keeps no state.
     */
    public static final RootSubQuery INSTANCE = new RootSubQuery();

    @Override
    public void writeFragment(ApiModels.FragmentWriter customer) {
        customer.startField("id");
    }
}
