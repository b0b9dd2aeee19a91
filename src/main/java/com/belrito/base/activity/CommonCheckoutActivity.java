/*
 * Builds the checkout layout in code: a header with back and close, and a frame that holds the
 * step container under a hidden, centred progress overlay. On first creation it shows the address
 * form when an address is created or edited, and otherwise the step the intent names. While it is
 * registered on the default EventBus, each CheckoutStepEvent arrives on the main thread, hides the
 * overlay, and either swaps the step or starts the web checkout. showStep keeps the fragment it
 * shows in a field, which the event handler reads to tell whether the review is attached.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrito.R;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.view.ShopneyProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callbacks.ActionClickListener3;
import app.callbacks.CheckoutClickListener;
import app.events.CheckoutStepEvent;

/**
 * The checkout screen that hosts its steps: the address form (CommonShippingFragment), opened with
 * "from" addressCreate or addressEdit, and the review (CommonReviewFragment) with the shipping rate,
 * the card, the note, the totals and the order button, opened at a "step" or once the address is
 * saved. CheckoutStepEvent moves it on: "shipping" (the address is the checkout's) shows the
 * review; "review" posted by the review of a guest's order goes on to the shop's web checkout.
 */
public class CommonCheckoutActivity extends BelritoBaseActivity {

    /**
     * The progress overlay laid over the step container; it is hidden at start and again on every
     * step event.
     */
    public View loadingView;
    /** The same overlay, as the shipping step's callbacks name it. */
    public View progressLayout;
    /** The screen the checkout's address step was opened from ("MY_ACCOUNT", or "" for none). */
    public String sourceScreen = "";
    /** Whether an address is being created or edited (the address form, not the order's review). */
    public boolean isEditMode;
    /** The extras the screen was opened with: where from ("address", "addressCreate", "addressEdit") and at which step. */
    public String from;
    public String step;
    /**
     * Both are set only by showStep, so they stay null until it runs in this instance. Each keeps
     * the last fragment of its kind even after another step replaces it.
     */
    public CommonShippingFragment shippingFragment;
    public CommonReviewFragment reviewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getStringExtra("from");
        step = getIntent().getStringExtra("step");
        // A plain "address" is not edit mode, so in that case the "step" extra picks the screen.
        isEditMode = "addressCreate".equals(from) || "addressEdit".equals(from);
        if (getIntent().getBooleanExtra("fromAccount", false)) {
            sourceScreen = "MY_ACCOUNT";
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(this);
        TextView back = new TextView(this);
        back.setText(R.string.checkout_button_back);
        back.setOnClickListener(new ActionClickListener3(this, 0));
        // Zero width with weight 1 lets back take the spare width and pushes close to the end.
        header.addView(back, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(this);
        close.setText(R.string.checkout_button_close);
        close.setOnClickListener(new CheckoutClickListener(this, 0));
        header.addView(close);
        root.addView(header);
        FrameLayout content = new FrameLayout(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.checkoutContainer);
        content.addView(container);
        loadingView = progressLayout = new ShopneyProgressBar(this);
        loadingView.setVisibility(View.GONE);
        content.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (savedInstanceState == null) {
            // Example: from "addressEdit" opens the form whatever the step; step "review" or no
            // step opens the review, since only "address" picks the form.
            showStep(isEditMode ? "address" : step);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each return to the foreground, and EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Shows a step: "address" the address form, any other the review of the order. */
    public void showStep(String step) {
        if ("address".equals(step)) {
            shippingFragment = new CommonShippingFragment();
            // Set before the commit so the fragment has them when its views are built.
            shippingFragment.addressInfo.mode = from;
            shippingFragment.needsAddressForm = true;
            getSupportFragmentManager().beginTransaction().replace(R.id.checkoutContainer, shippingFragment).commitNow();
        } else {
            reviewFragment = new CommonReviewFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.checkoutContainer, reviewFragment).commitNow();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckoutStep(CheckoutStepEvent event) {
        loadingView.setVisibility(View.GONE);
        // A "review" event leaves for the web checkout only while the review is attached;
        // otherwise, as for any other step, showStep replaces the current fragment.
        if ("review".equals(event.step) && reviewFragment != null && reviewFragment.isAdded()) {
            startActivity(new Intent(this, CommonWebCheckoutActivity.class));
        } else {
            showStep(event.step);
        }
    }
}
