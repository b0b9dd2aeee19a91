package app.callbacks;

/**
 * Receives the result of a JavaScript evaluation on the pick-up page.
 */
public class PickUpUploadCallback implements android.webkit.ValueCallback<String> {
    public PickUpUploadCallback(com.belrito.base.activity.CommonPickUpActivity commonPickUpActivity) {

    }

    @Override
    public void onReceiveValue(String o) {
        // The script answers with its value as a JSON string.
        String satispayPayload = o;
    }
}
