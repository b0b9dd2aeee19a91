package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;

/**
 * Stateless shared listener with no effect beyond loading CommonBasketActivity.
 */
public final class BasketClickListener implements View.OnClickListener {

    public static final BasketClickListener INSTANCE = new BasketClickListener();

    @Override
    public final void onClick(View v) {
        // Only touches the activity class; the click itself does nothing.
        boolean isOpen = CommonBasketActivity.S;
    }
}
