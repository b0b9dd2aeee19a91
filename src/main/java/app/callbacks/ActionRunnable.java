/*
 * Wraps one of three deferred actions in a Runnable, picked by an integer kind: kind 0 ends the
 * loading state of a basket activity, kind 1 sends a "YES" confirmation to a callback dispatcher,
 * and any other kind reloads shipping rates on a shipping fragment. The target is stored untyped
 * and cast only when run executes.
 */
package app.callbacks;

import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.LiveConfigActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import app.api.CallbackDispatcher;

public final class ActionRunnable implements Runnable {
   public final Object target;
   public final int kind;

   public ActionRunnable(Object basketActivity, int kind) {
       super();
       this.kind = kind;
       this.target = basketActivity;
   }

   @Override
   public final void run() {
       // Each branch casts target to its own type, so the kind passed to the constructor must
       // match the object passed with it; a mismatch throws ClassCastException on the thread that
       // runs this, not at construction.
       switch (this.kind) {
           case 0:
               CommonBasketActivity basketActivity = (CommonBasketActivity) this.target;
               boolean isActive = CommonBasketActivity.isActive;
               basketActivity.setLoading(false);
               break;

           case 1:
               CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.target;
               int requestCode = LiveConfigActivity.requestCode;
               callbackDispatcher.onConfirmResponse("YES");
               break;

           default:
               CommonShippingFragment commonShippingFragment = (CommonShippingFragment) this.target;
               int fragmentRequestCode = CommonShippingFragment.requestCode;
               commonShippingFragment.loadShippingRates();
               break;
       }

   }
}
