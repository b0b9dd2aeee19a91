/*
 * On every text change, sets the edit text's colour back to text_gray, read from dialogHelper's
 * context; the before and after hooks do nothing.
 */
package app.analytics;

import android.text.Editable;
import android.text.TextWatcher;

import com.belrito.base.view.BelritoEditText;

import com.belrito.R;

public class ColorResetTextWatcher implements TextWatcher {

    public final AppDialogs dialogHelper;
    public final BelritoEditText dialogEt;

    public ColorResetTextWatcher(AppDialogs dialogHelper, BelritoEditText dialogEt) {
        this.dialogHelper = dialogHelper;
        this.dialogEt = dialogEt;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs for typing, pasting and programmatic setText alike, so any other colour set on
        // the field lasts only until its text next changes.
        dialogEt.setTextColor(dialogHelper.context
                .getResources()
                .getColor(R.color.text_gray));
    }

    @Override
    public void afterTextChanged(Editable s) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
}
