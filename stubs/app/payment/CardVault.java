// Stand-in for Shopify's card vault, the payment service that takes a card's details and answers
// with the session (vault) id that checkoutCompleteWithCreditCardV2 is paid with. A payment service
// is not rebuilt here: this one keeps nothing and answers a new id for every card given.
package app.payment;

import java.util.UUID;

public final class CardVault {
    private CardVault() {
    }

    /** The vault id of a card; null when no card number is given. */
    public static String vault(String number, String name, String month, String year, String cvv) {
        return number == null || number.trim().isEmpty() ? null : "vault-" + UUID.randomUUID();
    }
}
