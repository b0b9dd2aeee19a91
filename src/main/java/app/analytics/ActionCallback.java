/*
 * Callback interface with one method, onConfirm, which takes no arguments and returns nothing.
 */
package app.analytics;

public interface ActionCallback {
	void onConfirm();
}
