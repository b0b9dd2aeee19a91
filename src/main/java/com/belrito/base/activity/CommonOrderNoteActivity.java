package com.belrito.base.activity;

/** The note the customer adds to an order. */
public class CommonOrderNoteActivity extends BelritoBaseActivity {

    /** The progress shown while the note is saved. */
    public android.view.View loadingView;
}
