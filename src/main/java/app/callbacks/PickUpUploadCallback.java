package app.callbacks;

/**
 * Receives the result of a JavaScript evaluation on the pick-up page.
 */
public class PickUpUploadCallback implements android.webkit.ValueCallback {
    public PickUpUploadCallback(com.belrito.base.activity.CommonPickUpActivity commonPickUpActivity) {

    }

    @Override
    public void onReceiveValue(Object o) {
        // The cast throws if the value is not a String.
        String satispayPayload = (String) o;
    }
}
