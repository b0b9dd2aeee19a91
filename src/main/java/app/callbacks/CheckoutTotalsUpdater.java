/*
 * A Runnable dispatcher: the mode picks one of five actions, and the target Object is cast to the
 * type that mode needs. Most of the code is mode 1, which fills a review fragment's price summary
 * from the application checkout. Mode 1 derives a pre-discount total from line-item subtotal,
 * shipping and untaxed tax, then decides which discount, gift-card, tax and shipping rows show,
 * and sets the final labels. The other modes refresh an activity's view, open a URL, run a wrapped
 * Runnable that may be null, or finish a web checkout by resetting it, clearing the cart and
 * showing the success dialog.
 */
package app.callbacks;

import android.graphics.Paint;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.fragment.CommonReviewFragment;

import app.analytics.AppDialogs;
import app.analytics.CartWebViewClient2;
import app.analytics.AppUtils;
import com.belrito.R;
import app.runnables.ActivityRunnable;
import app.runnables.CartClearRunnable;
import app.shopify.AppSession;

public final class CheckoutTotalsUpdater implements Runnable {

    /**
     * Mode 0 expects a BelritoBaseActivity, 1 a CommonReviewFragment, 2 a URL String and 3 a
     * Runnable. Any other value expects a CartWebViewClient2.
     */
    public final int mode;
    public final Object target;

    public CheckoutTotalsUpdater(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0: {
                BelritoBaseActivity activity = (BelritoBaseActivity) target;
                activity.refreshView();
                break;
            }

            /* updates the totals labels in CommonReviewFragment */
            case 1: {
                CommonReviewFragment frag = (CommonReviewFragment) target;

                // The summary and progress bar are shown first. The progress bar is hidden again
                // only after every label below has been set.
                frag.summaryLayout.setVisibility(View.VISIBLE);
                // OR-ing in the strike-through flag keeps the text's other paint flags, so the old
                // total is drawn crossed out whenever it is made visible.
                frag.oldTotalText.setPaintFlags(frag.oldTotalText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                frag.progressBar.setVisibility(View.VISIBLE);
                // From here on both frag.checkout and the application checkout are read. They
                // refer to the object assigned here.
                frag.checkout = BelritoApplication.instance.checkout;

                // The shipping row is hidden when shipping is not required, but the blocks below
                // still fill in its texts.
                if (!frag.requiresShipping()) {
                    frag.shippingLayout.setVisibility(View.GONE);
                }

                // The tax row is hidden, and the subtotal title becomes subtotal plus tax, when
                // tax is already included, or when it is excluded but totals exactly 0. Example:
                // excluded tax "0.00" parses to 0 and hides the row, while "1.50" keeps it.
                if (frag.checkout.getTaxesIncluded() ||
                        (!frag.checkout.getTaxesIncluded() && Double.parseDouble(frag.checkout.getTotalTax().getAmount()) == 0d)) {
                    frag.taxLayout.setVisibility(View.GONE);
                    frag.subtotalTitleText.setText(frag.getString(R.string.checkout_title_subtotal)
                            + "+" + frag.getString(R.string.checkout_title_tax));
                }

                if (BelritoApplication.instance.hasDiscountCode()) {
                    frag.oldTotalText.setVisibility(View.VISIBLE);
                    // The pre-discount total is computed the same way here, in the
                    // automatic-discount block, in the gift-card block and once more below. It is
                    // the line-item subtotal plus shipping, with tax added only when prices
                    // exclude it. A missing subtotal, a missing shipping line or free shipping
                    // counts as 0. Example: subtotal 50, shipping 5 and excluded tax 4 give 59.
                    double subtotal = AppUtils.parseDoubleSafe(
                            BelritoApplication.instance.checkout.getLineItemsSubtotalPrice() != null
                                    ? BelritoApplication.instance.checkout.getLineItemsSubtotalPrice().getAmount()
                                    : "0");
                    double shipping = AppUtils.parseDoubleSafe(
                            (BelritoApplication.instance.checkout.getShippingLine() != null && !BelritoApplication.instance.hasFreeShipping())
                                    ? BelritoApplication.instance.checkout.getShippingLine().getPrice().getAmount()
                                    : "0");
                    double total = subtotal + shipping;
                    if (!BelritoApplication.instance.checkout.getTaxesIncluded()) {
                        total += AppUtils.parseDoubleSafe(BelritoApplication.instance.checkout.getTotalTax().getAmount());
                    }
                    // In this block the old total is always made visible with the pre-discount
                    // figure. The final comparison further down may hide it again.
                    frag.oldTotalText.setText(AppUtils.formatCurrency(total, frag.checkout.getCurrency().toString()));

                    // A positive rate prints its price in the rate's own currency. A zero rate, a
                    // negative rate or no rate at all prints the free label. Free shipping on the
                    // application then overrides even a positive price.
                    if (frag.shippingRate != null) {
                        if (AppUtils.parseDoubleSafe(frag.shippingRate.getPrice().getAmount()) > 0) {
                            frag.shippingPriceText.setText(AppUtils.formatCurrency(
                                    frag.shippingRate.getPrice().getAmount(),
                                    frag.shippingRate.getPrice().getCurrencyCode().toString()));
                        } else {
                            frag.shippingPriceText.setText(frag.getString(R.string.checkout_title_review_free));
                            frag.shippingInfoText.setText(frag.getString(R.string.checkout_title_review_free));
                        }
                        if (BelritoApplication.instance.hasFreeShipping()) {
                            frag.shippingPriceText.setText(frag.getString(R.string.checkout_title_review_free));
                            frag.shippingInfoText.setText(frag.getString(R.string.checkout_title_review_free));
                        }
                    } else {
                        frag.shippingPriceText.setText(frag.getString(R.string.checkout_title_review_free));
                        frag.shippingInfoText.setText(frag.getString(R.string.checkout_title_review_free));
                    }

                    // The discount is the line-item subtotal minus the checkout subtotal. Example:
                    // 50 − 45 = 5. A result of 0 or less hides the discount rows.
                    double discount = AppUtils.parseDoubleSafe(
                            BelritoApplication.instance.checkout.getLineItemsSubtotalPrice().getAmount())
                            - AppUtils.parseDoubleSafe(
                            BelritoApplication.instance.checkout.getSubtotalPrice().getAmount());
                    if (discount <= 0) {
                        frag.discountLayout.setVisibility(View.GONE);
                        frag.discountText.setVisibility(View.GONE);
                    }
                    // The text is written whether or not the rows were just hidden. The final
                    // comparison below can set both the text and the visibility again.
                    frag.discountText.setText("-" + AppUtils.formatCurrency(
                            discount, frag.checkout.getCurrency().toString()));
                }

                // An automatic discount derives the same total and discount, but here the old
                // total shows only when the discount is positive. When both discount flags are
                // set, this block runs after the code-discount block, so its settings win.
                if (BelritoApplication.instance.hasAutomaticDiscount()) {
                    double subtotal = AppUtils.parseDoubleSafe(
                            BelritoApplication.instance.checkout.getLineItemsSubtotalPrice() != null
                                    ? BelritoApplication.instance.checkout.getLineItemsSubtotalPrice().getAmount()
                                    : "0");
                    double shipping = AppUtils.parseDoubleSafe(
                            (BelritoApplication.instance.checkout.getShippingLine() != null && !BelritoApplication.instance.hasFreeShipping())
                                    ? BelritoApplication.instance.checkout.getShippingLine().getPrice().getAmount()
                                    : "0");
                    double total = subtotal + shipping;
                    if (!BelritoApplication.instance.checkout.getTaxesIncluded()) {
                        total += AppUtils.parseDoubleSafe(BelritoApplication.instance.checkout.getTotalTax().getAmount());
                    }
                    double discount = AppUtils.parseDoubleSafe(
                            BelritoApplication.instance.checkout.getLineItemsSubtotalPrice().getAmount())
                            - AppUtils.parseDoubleSafe(
                            BelritoApplication.instance.checkout.getSubtotalPrice().getAmount());

                    if (discount > 0) {
                        frag.oldTotalText.setVisibility(View.VISIBLE);
                        frag.oldTotalText.setText(AppUtils.formatCurrency(
                                total, frag.checkout.getCurrency().toString()));
                    } else {
                        frag.oldTotalText.setVisibility(View.GONE);
                        frag.discountText.setVisibility(View.GONE);
                        frag.discountLayout.setVisibility(View.GONE);
                    }

                    if (frag.shippingRate != null) {
                        if (AppUtils.parseDoubleSafe(frag.shippingRate.getPrice().getAmount()) > 0) {
                            frag.shippingPriceText.setText(AppUtils.formatCurrency(
                                    frag.shippingRate.getPrice().getAmount(),
                                    frag.shippingRate.getPrice().getCurrencyCode().toString()));
                        } else {
                            frag.shippingPriceText.setText(frag.getString(R.string.checkout_title_review_free));
                            frag.shippingInfoText.setText(frag.getString(R.string.checkout_title_review_free));
                        }
                    } else {
                        frag.shippingPriceText.setText(frag.getString(R.string.checkout_title_review_free));
                        frag.shippingInfoText.setText(frag.getString(R.string.checkout_title_review_free));
                    }

                    frag.discountText.setText("-" + AppUtils.formatCurrency(
                            discount, frag.checkout.getCurrency().toString()));
                    // Free shipping is applied last in this block, after the rate-based text, so
                    // it overrides a positive rate.
                    if (BelritoApplication.instance.hasFreeShipping()) {
                        frag.shippingPriceText.setText(frag.getString(R.string.checkout_title_review_free));
                        frag.shippingInfoText.setText(frag.getString(R.string.checkout_title_review_free));
                    }
                }

                // With neither kind of discount, the old total is made INVISIBLE, so it keeps its
                // layout space, while the discount rows are GONE.
                if (!BelritoApplication.instance.hasDiscountCode() && !BelritoApplication.instance.hasAutomaticDiscount()) {
                    frag.oldTotalText.setVisibility(View.INVISIBLE);

                    if (frag.shippingRate != null) {
                        if (AppUtils.parseDoubleSafe(frag.shippingRate.getPrice().getAmount()) > 0) {
                            frag.shippingPriceText.setText(AppUtils.formatCurrency(
                                    frag.shippingRate.getPrice().getAmount(),
                                    frag.shippingRate.getPrice().getCurrencyCode().toString()));
                        } else {
                            frag.shippingPriceText.setText(frag.getString(R.string.checkout_title_review_free));
                            frag.shippingInfoText.setText(frag.getString(R.string.checkout_title_review_free));
                        }
                    } else {
                        frag.shippingPriceText.setText(frag.getString(R.string.checkout_title_review_free));
                        frag.shippingInfoText.setText(frag.getString(R.string.checkout_title_review_free));
                    }
                    frag.discountText.setVisibility(View.GONE);
                    frag.discountLayout.setVisibility(View.GONE);
                }

                double grandTotal;
                // In both branches grandTotal is the checkout's payment due. The gift-card branch
                // also shows the gift-card rows and the pre-discount total as the old total. It
                // shows the amount from AppUtils.getPresentmentTotal as a negative line.
                if (BelritoApplication.instance.hasGiftCard()) {
                    frag.giftCardLayout.setVisibility(View.VISIBLE);
                    frag.giftCardText.setVisibility(View.VISIBLE);
                    frag.giftCardTitleText.setVisibility(View.VISIBLE);

                    double subtotal = AppUtils.parseDoubleSafe(
                            BelritoApplication.instance.checkout.getLineItemsSubtotalPrice() != null
                                    ? BelritoApplication.instance.checkout.getLineItemsSubtotalPrice().getAmount()
                                    : "0");
                    double shipping = AppUtils.parseDoubleSafe(
                            (BelritoApplication.instance.checkout.getShippingLine() != null && !BelritoApplication.instance.hasFreeShipping())
                                    ? BelritoApplication.instance.checkout.getShippingLine().getPrice().getAmount()
                                    : "0");
                    double total = subtotal + shipping;
                    if (!BelritoApplication.instance.checkout.getTaxesIncluded()) {
                        total += AppUtils.parseDoubleSafe(BelritoApplication.instance.checkout.getTotalTax().getAmount());
                    }
                    frag.oldTotalText.setText(AppUtils.formatCurrency(total, frag.checkout.getCurrency().toString()));
                    frag.oldTotalText.setVisibility(View.VISIBLE);
                    frag.giftCardText.setText("-" + AppUtils.formatCurrency(
                            AppUtils.getPresentmentTotal(),
                            BelritoApplication.instance.checkout.getCurrency().toString()));
                    grandTotal = AppUtils.parseDoubleSafe(
                            BelritoApplication.instance.checkout.getPaymentDue().getAmount());
                } else {
                    frag.giftCardLayout.setVisibility(View.GONE);
                    frag.giftCardText.setVisibility(View.GONE);
                    frag.giftCardTitleText.setVisibility(View.GONE);
                    grandTotal = AppUtils.parseDoubleSafe(
                            frag.checkout.getPaymentDue().getAmount());
                }

                // The pre-discount total is derived again, independently of the blocks above, so
                // it can be compared with the amount due.
                double subtotalVal = AppUtils.parseDoubleSafe(
                        BelritoApplication.instance.checkout.getLineItemsSubtotalPrice() != null
                                ? BelritoApplication.instance.checkout.getLineItemsSubtotalPrice().getAmount()
                                : "0");
                double shippingVal = AppUtils.parseDoubleSafe(
                        (BelritoApplication.instance.checkout.getShippingLine() != null && !BelritoApplication.instance.hasFreeShipping())
                                ? BelritoApplication.instance.checkout.getShippingLine().getPrice().getAmount()
                                : "0");
                double total = subtotalVal + shippingVal;
                if (!BelritoApplication.instance.checkout.getTaxesIncluded()) {
                    total += AppUtils.parseDoubleSafe(BelritoApplication.instance.checkout.getTotalTax().getAmount());
                }
                double discountVal;
                // The totals are compared as formatted currency. Any gap between the computed
                // total and the amount due is shown as a discount.
                if (AppUtils.formatCurrency(total, frag.checkout.getCurrency().toString())
                        .equals(AppUtils.formatCurrency(grandTotal, frag.checkout.getCurrency().toString()))) {
                    // When both totals print the same, no discount is shown and the old total is
                    // hidden. This overrides whatever the blocks above set.
                    frag.oldTotalText.setVisibility(View.INVISIBLE);
                } else {
                    // The gift-card amount is removed from the gap before it is shown as the
                    // discount. Example: total 59, amount due 44 and gift card 10 give a discount
                    // of 5.
                    discountVal = total - grandTotal
                            - AppUtils.getPresentmentTotal();
                    String discount = AppUtils.formatCurrency(discountVal, frag.checkout.getCurrency().toString());
                    frag.discountText.setText("-" + discount);
                    // The rows show only for a positive discount whose formatted text differs from
                    // formatted zero. A tiny positive gap that prints as zero stays hidden.
                    int discountVisibility = discountVal > 0
                            && !discount.equals(AppUtils.formatCurrency(0d, frag.checkout.getCurrency().toString()))
                            ? View.VISIBLE : View.GONE;
                    frag.discountText.setVisibility(discountVisibility);
                    frag.discountLayout.setVisibility(discountVisibility);
                    frag.oldTotalText.setVisibility(View.VISIBLE);
                    frag.oldTotalText.setText(AppUtils.formatCurrency(
                            total, frag.checkout.getCurrency().toString()));
                }

                /* set final labels */
                frag.subtotalText.setText(AppUtils.formatCurrency(
                        BelritoApplication.instance.checkout.getLineItemsSubtotalPrice().getAmount(),
                        BelritoApplication.instance.checkout.getLineItemsSubtotalPrice().getCurrencyCode().toString()));
                frag.taxText.setText(AppUtils.formatCurrency(
                        frag.checkout.getTotalTax().getAmount(), frag.checkout.getCurrency().toString()));
                // A negative amount due is displayed as 0.
                frag.totalText.setText(AppUtils.formatCurrency(
                        grandTotal < 0 ? 0d : grandTotal,
                        frag.checkout.getCurrency().toString()));

                frag.progressBar.setVisibility(View.GONE);
                // The total takes the dark-pink colour whenever the old total ended up visible,
                // and the other colour otherwise.
                if (frag.oldTotalText.getVisibility() == View.VISIBLE) {
                    frag.totalText.setTextColor(
                            frag.getHostActivity().getResources().getColor(R.color.base_dark_pink));
                } else {
                    frag.totalText.setTextColor(
                            frag.getHostActivity().getResources().getColor(R.color.color_26));
                }
                // Posting to the root layout's queue makes this run after the labels set above.
                frag.rootLayout.post(new ActivityRunnable(frag, 1));
                break;
            }

            case 2: {
                String url = (String) target;
                // The URL is opened with the application context held by AppSession, not with an
                // activity.
                AppUtils.openUrl(AppSession.appContext, url);
                break;
            }

            /* simple runnable wrapper – runs the given Runnable if non-null */
            case 3: {
                Runnable action = (Runnable) target;
                if (action != null) {
                    action.run();
                }
                break;
            }

            default: {
                CartWebViewClient2 client = (CartWebViewClient2) target;

                // The checkout is reset and the cart cleared before the success dialog is
                // requested. cartCheckoutDone is set on the client afterwards.
                AppUtils.resetCheckout(null);
                BelritoApplication.instance.clearCart();

                new AppDialogs(client.activity).showOrderSuccessDialog(
                        new CartClearRunnable(client, 4));

                client.cartCheckoutDone = true;
                break;
            }
        }
    }
}
