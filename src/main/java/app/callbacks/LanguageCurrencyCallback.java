/*
 * Receives results for the language and currency screen, storing each ImageAttachment result on
 * the activity over the previous one; name changes are ignored.
 */
package app.callbacks;

import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;

import app.model.Callback;
import app.model.ImageAttachment;

public class LanguageCurrencyCallback implements Callback {
    public final CommonChooseLanguageAndCurrencyActivity activity;

    public LanguageCurrencyCallback(CommonChooseLanguageAndCurrencyActivity extras) {
        this.activity = extras;
    }

    @Override
    public void onNameChanged(String name) {

    }

    @Override
    public void onResult(ImageAttachment result) {
        activity.selectedResult = result;
    }
}
