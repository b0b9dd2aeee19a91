/*
 * Listener with two callbacks, one for changed name text, one for an attachment result.
 */
package app.model;

public interface Callback {
    void onNameChanged(String text);
    void onResult(ImageAttachment attachment);
}
