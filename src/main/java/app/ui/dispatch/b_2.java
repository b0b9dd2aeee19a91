/*
 * Holds nothing and cannot be created; its private constructor is its only code.
 */
package app.ui.dispatch;

/** The key under which the crash shield of the Facebook SDK guards the event logging of UiActionRunnable (kind 0). */
public final class b_2 {
    private b_2() {
    }
}
