/*
 * Runs one of three delayed actions picked by kind, casting target to the type that kind expects.
 * Unknown kinds fall to default and do nothing.
 */
package app.tasks;

import androidx.fragment.app.Fragment;

import app.analytics.AppUtils;
import app.analytics.CartWebViewClient2;

/**
 * Merged runnable of the app, posted with a delay; kind selects the body and target must match its cast.
 * Kind 1: the logout that the profile screen asked to confirm: the customer is logged out and the
 * app starts again.
 * Kind 3: runs a dialog's action once the dialog has closed.
 * Kind 5: some time after the Alipay page started, Alipay app links may be opened again.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                Fragment profile = (Fragment) target;
                // The logout happens even if the fragment has since been detached. Only the
                // restart needs its activity, so it is skipped when getActivity() returns null.
                AppUtils.logoutCustomer();
                if (profile.getActivity() != null) AppUtils.restartApp(profile.getActivity());
                break;
            case 3:
                // A null target is allowed for kind 3 and simply does nothing.
                if (target != null) ((Runnable) target).run();
                break;
            // Kind 5 only clears alipayStarted on the web view client. The delay before it comes
            // from whoever posts this runnable.
            case 5:
                ((CartWebViewClient2) target).alipayStarted = false;
                break;
            default:
                break;
        }
    }
}
