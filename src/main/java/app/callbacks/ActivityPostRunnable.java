/*
 * Runs one of four deferred actions chosen by an integer kind. Kind 0 posts a login event carrying
 * the login screen's redirect target, and kind 1 resumes scanning on a scan callback's outer
 * activity. Kind 2 re-enables a shipping fragment's continue button and hides its checkout
 * screen's loading view, and any other kind runs a wrapped Runnable.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.ScanActivity;
import com.belrito.base.fragment.CommonShippingFragment;

import org.greenrobot.eventbus.EventBus;
import events.LoginEvent;

import java.util.Objects;

public final class ActivityPostRunnable implements Runnable {
   public final Object target;
   public final int kind;

   public ActivityPostRunnable(Object loginActivity, int kind) {
       this.kind = kind;
       this.target = loginActivity;
   }

   @Override
   public final void run() {
       Runnable runnable;
       CommonLoginActivity loginActivity;
       switch (this.kind) {
           case 0:
               loginActivity = (CommonLoginActivity) this.target;
               int requestCode = CommonLoginActivity.requestCode;
               // Fails with NullPointerException before the event is built if no login activity
               // was supplied.
               Objects.requireNonNull(loginActivity);

               EventBus eventBus = EventBus.getDefault();
               eventBus.post(new LoginEvent(loginActivity.redirectTarget));
               break;
           case 1:
               ScanActivity.resumeScanning(((ScanActivity.ScanCallback) this.target).this$0);
               break;
           case 2:
               CommonShippingFragment commonShippingFragment = (CommonShippingFragment) this.target;
               commonShippingFragment.continueButton.setEnabled(true);

               ((CommonCheckoutActivity) commonShippingFragment.getActivity()).loadingView.setVisibility(View.GONE);

               break;

           default:
               runnable = (Runnable) this.target;
               // Unlike the other kinds, this one tolerates a null target and then does nothing.
               if (runnable != null) {
                   runnable.run();
               }
       }

   }
}
