/*
 * Click listener that dispatches on kind: kind 1 treats target as the address-choosing activity
 * and forwards the click to its back handling, and any other kind ignores the click.
 */
package handlers;

import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;

/**
 * R8 merged click listener of the app (it only calls app code); kind selects the body and target
 * must match its cast.
 * Kind 1: the back button of the address screen opened from the review or the account.
 */
public final class ActivityClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A target of the wrong type only fails here, with ClassCastException, when the view is
        // clicked.
        if (kind == 1) {
            ((CommonChooseAdressActivity) target).onBackPressed();
        }
    }
}
