/*
 * Callback for the language and currency screen that only stores a changed name in the activity's
 * selectedName; image results have no effect.
 */
package app.callbacks;

import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;

import app.model.Callback;
import app.model.ImageAttachment;

public class LanguageSelectListener implements Callback {
    public final CommonChooseLanguageAndCurrencyActivity activity;

    public LanguageSelectListener(CommonChooseLanguageAndCurrencyActivity commonChooseLanguageAndCurrencyActivity) {
        this.activity = commonChooseLanguageAndCurrencyActivity;
    }

    /**
     * Left empty, so an image attachment result does nothing on this screen.
     */
    @Override // app.model.Callback
    public void onResult(ImageAttachment imageAttachment) {
    }

    @Override // app.model.Callback
    public void onNameChanged(String str) {
        this.activity.selectedName = str;
    }
}
