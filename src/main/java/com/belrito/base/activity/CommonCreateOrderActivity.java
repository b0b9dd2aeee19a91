/*
 * Builds a card form in code, with a back action and five fields. On save, the digits and details
 * go to CardVault. A vault id comes back with the card's last four digits as the screen's result,
 * or the number field shows an error when no id is returned. The review starts this screen with
 * requestCode.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrito.R;

import app.callbacks.ActivityClickListener2;
import app.payment.CardVault;

/**
 * The card step of the checkout, opened from the review (requestCode): the card the order is paid
 * with is given to the card vault, and its vault id and last digits go back as the result; the
 * review pays the checkout with it when the order is placed.
 */
public class CommonCreateOrderActivity extends BelritoBaseActivity {

    public static int requestCode = 700;

    public EditText numberText;
    public EditText nameText;
    public EditText monthText;
    public EditText yearText;
    public EditText cvvText;
    public View saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built in code, so the field order below is the order on screen.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView back = new TextView(this);
        back.setText(R.string.checkout_button_back);
        back.setOnClickListener(new ActivityClickListener2(this, 1));
        root.addView(back);
        numberText = field(root, R.string.checkout_card_number, InputType.TYPE_CLASS_NUMBER);
        nameText = field(root, R.string.checkout_card_name, InputType.TYPE_CLASS_TEXT);
        monthText = field(root, R.string.checkout_card_month, InputType.TYPE_CLASS_NUMBER);
        yearText = field(root, R.string.checkout_card_year, InputType.TYPE_CLASS_NUMBER);
        cvvText = field(root, R.string.checkout_card_cvv, InputType.TYPE_CLASS_NUMBER);
        TextView save = new TextView(this);
        save.setText(R.string.checkout_button_save);
        save.setOnClickListener(v -> saveCard());
        root.addView(save);
        saveButton = save;
        setContentView(root);
    }

    /**
     * Adds a field to root in call order and returns it so onCreate can keep a reference.
     */
    private EditText field(LinearLayout root, int hint, int type) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(type);
        root.addView(field);
        return field;
    }

    /** Gives the card to the vault; its id and last digits are the screen's result. */
    public void saveCard() {
        // Spaces are removed before vaulting, e.g. "1234 5678" becomes "12345678".
        String number = numberText.getText().toString().replace(" ", "");
        String vaultId = CardVault.vault(number, nameText.getText().toString(), monthText.getText().toString(),
                yearText.getText().toString(), cvvText.getText().toString());
        // With no vault id the error is set on the number field and the screen stays open, with no
        // result set.
        if (vaultId == null) {
            numberText.setError(getString(R.string.checkout_card_number));
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("vaultId", vaultId)
                .putExtra("lastDigits", number.substring(Math.max(0, number.length() - 4))));
        finish();
    }
}
