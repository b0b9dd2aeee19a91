/*
 * Shows a failure on the review step for kinds 4 and 2: it hides the fragment's progress and opens
 * a warning dialog. Every other kind does nothing.
 */
package app.ui;

import android.view.View;

import com.belrito.R;
import com.belrito.base.fragment.CommonReviewFragment;

import java.util.Locale;

import app.analytics.AppDialogs;

/**
 * Merged UI task of the app; kind selects the body and target must match its cast.
 * Kind 4: loading the review step's shipping option failed: progress goes and the first message
 * (else the generic error) is shown.
 */
public final class ErrorDisplayTask implements Runnable {
    public final Object target;
    public final Object[] messages;
    public final int kind;

    public ErrorDisplayTask(Object target, Object[] messages, int kind) {
        this.target = target;
        this.messages = messages;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 2 (a request of OnTabSelectedListener, which names this class UiErrorTask) is the same.
        if (kind == 4 || kind == 2) {
            // target must be a CommonReviewFragment for these kinds.
            CommonReviewFragment fragment = (CommonReviewFragment) target;
            fragment.progressLayout.setVisibility(View.GONE);
            // The message is messages[0] only when it is a String. A null or empty array, or a
            // first element of another type, gives the generic error text instead.
            String message = messages != null && messages.length > 0 && messages[0] instanceof String
                    ? (String) messages[0] : fragment.getString(R.string.ann_error_has_occured);
            // The button label is the OK text upper-cased in the device's default locale.
            new AppDialogs(fragment.getActivity()).showWarningDialog(message,
                    fragment.getString(R.string.button_title_ok).toUpperCase(Locale.getDefault()), null, false);
        }
    }
}
