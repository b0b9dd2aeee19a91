/*
 * Forwards a ResultCallback result onto a Handler; kind sets the meaning of the two stored
 * arguments and which looper receives the work.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;

import app.shopify.AuthCallback;
import app.shopify.ResultCallback;

public final class DialogCallbackHandler implements ResultCallback {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public DialogCallbackHandler(Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onResult(boolean success, Object[] args) {
        switch (kind) {
            case 0: {
                // Kind 0: firstArg must be the language and currency activity and secondArg its
                // dialog. Only args, not success, reaches ActionRunnable3, which runs on the
                // caller's looper.
                CommonChooseLanguageAndCurrencyActivity activity = (CommonChooseLanguageAndCurrencyActivity) this.firstArg;
                AlertDialog dialog = (AlertDialog) this.secondArg;

                Handler mainHandler = new Handler(Looper.myLooper());

                Runnable action = new ActionRunnable3(activity, dialog, args, 0);

                mainHandler.post(action);
                return;
            }
            default: {
                // Any other kind: firstArg is a message and secondArg an AuthCallback.
                // CustomizeTask also receives success and always runs on the main thread.
                String message = (String) this.firstArg;
                AuthCallback authCallback = (AuthCallback) this.secondArg;

                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable action = new CustomizeTask(success, message, authCallback);

                mainHandler.post(action);
            }
        }
    }
}
