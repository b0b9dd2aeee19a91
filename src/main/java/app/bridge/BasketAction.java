package app.bridge;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * R8 merged lambda of the app (it only calls app code); kind selects the body, and target and
 * results must have that kind's types.
 * Kind 2: the out-of-stock dialog of the basket's stock check: each variant of results[0]
 * (variant id to the quantity available) takes that quantity in the basket, or leaves it when
 * none is left; the basket is then shown again.
 */
public final class BasketAction implements Runnable {
    public final Object target;
    public final Object[] results;
    public final int kind;

    public BasketAction(Object target, Object[] results, int kind) {
        this.target = target;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            CommonBasketActivity activity = ((CommonBasketActivity.StockCheckCallback) target).this$0;
            HashMap<?, ?> available = (HashMap<?, ?>) results[0];
            LinkedHashMap<String, Integer> cart = BelritoApplication.instance.getCartQuantities();
            for (Map.Entry<?, ?> entry : available.entrySet()) {
                String variantId = String.valueOf(entry.getKey());
                int quantity = entry.getValue() instanceof Number ? ((Number) entry.getValue()).intValue() : 0;
                if (quantity > 0) {
                    cart.put(variantId, quantity);
                } else {
                    cart.remove(variantId);
                }
            }
            BelritoApplication.instance.setCartProducts(cart);
            activity.refreshBasket();
            activity.updateBasketViews();
        }
    }
}
