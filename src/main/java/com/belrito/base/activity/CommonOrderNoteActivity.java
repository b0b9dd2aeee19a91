/*
 * Edits the note of the current checkout and saves it through a GraphQL mutation. onCreate builds
 * the screen in code: a back control, a text field prefilled from the checkout's note, and a save
 * control. These sit in a form under a centred progress view in a FrameLayout. saveNote shows the
 * progress, puts the field text into CheckoutAttributes, builds the mutation with
 * CheckoutAttributesMutationWriter and enqueues it. CheckoutNoteHandler reports back, and
 * OrderNoteTask kind 0 gets the result on the UI thread.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.view.ShopneyProgressBar;

import app.analytics.AppUtils;
import app.callbacks.ControlClickListener;
import app.callbacks.OrderNoteTask;
import app.shopify.CheckoutAttributesMutationWriter;
import app.shopify.CheckoutNoteHandler;
import app.view.ApiModels;
import graphcall.RealGraphCall;

/**
 * The note the customer adds to an order, opened from the review: the checkout's note in a field,
 * saved to the checkout (CheckoutNoteHandler) while loadingView shows; OrderNoteTask ends the
 * screen with the result, or shows the shop's error.
 */
public class CommonOrderNoteActivity extends BelritoBaseActivity {

    /** The progress shown while the note is saved. */
    public android.view.View loadingView;
    public EditText noteText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The FrameLayout stacks the progress view over the form.
        FrameLayout root = new FrameLayout(this);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        TextView back = new TextView(this);
        back.setText(R.string.checkout_button_back);
        back.setOnClickListener(new ControlClickListener(this, 2));
        form.addView(back);
        noteText = new EditText(this);
        noteText.setHint(R.string.checkout_note_hint);
        ApiModels.OrderNode checkout = BelritoApplication.instance.checkout;
        // A missing checkout or note leaves the field empty, showing only its hint.
        if (checkout != null && checkout.getNote() != null) {
            noteText.setText(checkout.getNote());
        }
        form.addView(noteText);
        TextView save = new TextView(this);
        save.setText(R.string.checkout_button_save);
        save.setOnClickListener(v -> saveNote());
        form.addView(save);
        root.addView(form);
        // Because the progress is added after the form, it is drawn on top of it, and it starts
        // hidden.
        loadingView = new ShopneyProgressBar(this);
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    /** Saves the note to the checkout (checkoutAttributesUpdateV2). */
    public void saveNote() {
        loadingView.setVisibility(View.VISIBLE);
        ApiModels.CheckoutAttributes attributes = new ApiModels.CheckoutAttributes();
        // The field text is sent untrimmed and as is, also when it is empty.
        attributes.note = app.graphql.InputValue.of(noteText.getText().toString());
        // The reply callback may run off the UI thread, which is why OrderNoteTask is posted with
        // runOnUiThread.
        ApiModels.NetworkRequest mutation = ApiModels.buildMutation(AppUtils.getContextDirectives(), new CheckoutAttributesMutationWriter(attributes));
        ((RealGraphCall) BelritoApplication.instance.getGraphClient().mutateGraph(mutation)).enqueue(new CheckoutNoteHandler(mutation,
                (success, results) -> runOnUiThread(new OrderNoteTask(this, success, results, 0))));
    }
}
