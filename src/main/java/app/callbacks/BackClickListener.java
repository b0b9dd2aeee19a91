/*
 * A click listener whose kind decides the action. Only kind 0 acts, sending the tap to the address
 * screen's onBackPressed.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * R8 merged click listener of the app; kind selects the body and target must match its cast.
 * Kind 0: the back button of the address screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any other kind makes the click do nothing, so target is cast only for kind 0.
        if (kind == 0) {
            ((CommonChooseAdressActivity) target).onBackPressed();
        }
    }
}
