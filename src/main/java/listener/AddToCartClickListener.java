package listener;

import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import app.analytics.AppDialogs;
import app.analytics.EventTracker;
import app.model.CartLine;
import app.model.ProductItem;
import events.CartUpdateEvent;

/**
 * Merged click listener of the app; kind selects the body and target must match its cast.
 * Kind 2: the product detail's "add to cart": the chosen variant (the only one, when the product
 * has one) goes into the basket in the chosen amount, the add is tracked and animated, and the
 * basket's listeners are told. Without a chosen variant the customer is asked to choose one.
 */
public final class AddToCartClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AddToCartClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 2) return;
        Theme1ProductDetailActivity activity = (Theme1ProductDetailActivity) target;
        ProductItem product = activity.getProduct();
        if (product == null) return;
        CartLine variant = activity.getSelectedVariant();
        if (variant == null && product.getVariants() != null && product.getVariants().size() == 1) {
            variant = product.getVariants().get(0);
        }
        if (variant == null) {
            new AppDialogs(activity).showWarningDialog(activity.getString(R.string.product_detail_choose_variant),
                    activity.getString(R.string.button_title_ok).toUpperCase(Locale.getDefault()), null, false);
            return;
        }
        int quantity = 1;
        if (activity.getAmountTv() != null && !TextUtils.isEmpty(activity.getAmountTv().getText())) {
            try {
                quantity = Math.max(1, Integer.parseInt(activity.getAmountTv().getText().toString()));
            } catch (NumberFormatException ignored) {
            }
        }
        BelritoApplication.instance.addToCart(variant.getId(), quantity);
        EventTracker.getInstance().trackAddToCart(product, variant, quantity,
                BelritoApplication.instance.checkout != null ? BelritoApplication.instance.checkout.getId().value : null);
        if (activity.getAddToCartAnimation() != null) {
            activity.getAddToCartAnimation().playAnimation();
        }
        EventBus.getDefault().post(new CartUpdateEvent(null));
    }
}
