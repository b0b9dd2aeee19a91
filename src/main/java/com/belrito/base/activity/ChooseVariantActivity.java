/*
 * Loads the product named by "productHandle" from the default Realm. It collects the option names
 * and the distinct option values across all variants for VariantAdapter, and preselects the
 * options of the variant at "variantIndex". The adapter's selectedOptions map, keyed by option
 * name, is the shared state. getChosenVariant matches each variant against it, and addToBasket
 * adds the match in the quantity shown by quantityText, posts CartUpdateEvent and closes the
 * screen.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.adapter.VariantAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Locale;

import app.analytics.AppDialogs;
import app.analytics.EventTracker;
import app.analytics.UserSession;
import app.callbacks.ActionClickListener5;
import app.callbacks.ChoiceClickListener;
import app.callbacks.ControlClickListener;
import app.callbacks.MultiActionClickListener2;
import app.model.CartLine;
import app.model.ProductItem;
import app.model.VariantInfo;
import events.CartUpdateEvent;
import io.realm.Realm;

/**
 * The variant and quantity choice of a product (the "productHandle" extra; "name" is the title,
 * "variantIndex" the variant chosen first): one row of values for each option (VariantAdapter),
 * the quantity, and the button that puts the chosen variant in the basket.
 */
public class ChooseVariantActivity extends BelritoBaseActivity {

    public TextView quantityText;
    public ProductItem product;
    public VariantAdapter variantAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        product = UserSession.findItemByHandle(Realm.getDefaultInstance(), getIntent().getStringExtra("productHandle"));
        // An unknown handle finishes the screen before any layout is set, and the return stops
        // everything below.
        if (product == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_choose_variant);
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.variantTitle)).setText(TextUtils.isEmpty(name) ? product.getSafeName() : name);
        quantityText = findViewById(R.id.quantityText);
        findViewById(R.id.backBtn).setOnClickListener(new ChoiceClickListener(this, 0));
        findViewById(R.id.plus).setOnClickListener(new ControlClickListener(this, 0));
        findViewById(R.id.minus).setOnClickListener(new MultiActionClickListener2(this, 0));
        findViewById(R.id.cart_button).setOnClickListener(new ActionClickListener5(this, 0));
        findViewById(R.id.addtoCart).setOnClickListener(v -> addToBasket());

        // names keeps each option name once, in first-seen order. values keeps each option once by
        // equals, so two variants that share the same option add it only once.
        ArrayList<String> names = new ArrayList<>();
        ArrayList<VariantInfo> values = new ArrayList<>();
        for (CartLine variant : product.getVariants()) {
            for (VariantInfo option : variant.variants) {
                if (!names.contains(option.u())) {
                    names.add(option.u());
                }
                if (!values.contains(option)) {
                    values.add(option);
                }
            }
        }
        variantAdapter = new VariantAdapter(this, names, values);
        variantAdapter.product = product;
        // The -1 default and the range check mean that a missing or out-of-range index preselects
        // nothing.
        int index = getIntent().getIntExtra("variantIndex", -1);
        if (index >= 0 && index < product.getVariants().size()) {
            for (VariantInfo option : product.getVariants().get(index).variants) {
                // The instance already held in values is added, not the variant's own object, so
                // the selection refers to the same objects as the adapter's list.
                variantAdapter.selectedVariants.add(values.get(values.indexOf(option)));
                // selectedOptions maps option name to chosen value, and getChosenVariant compares
                // every variant against this map.
                variantAdapter.selectedOptions.put(option.u(), option.x());
            }
        }
        RecyclerView recycler = findViewById(R.id.variantRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(variantAdapter);
    }

    /** The variant whose options all have the chosen values; null while an option is not chosen. */
    public CartLine getChosenVariant() {
        for (CartLine variant : product.getVariants()) {
            // A variant can match only when as many options are chosen as it has, so a partial
            // choice gives null. Example: with two options and only one chosen, 1 against 2 is
            // false.
            boolean all = variant.variants.size() == variantAdapter.selectedOptions.size();
            for (VariantInfo option : variant.variants) {
                // Once all is false, &= keeps it false. A variant option with a null value never
                // matches.
                all &= option.x() != null && option.x().equals(variantAdapter.selectedOptions.get(option.u()));
            }
            if (all) {
                // The first variant in list order whose options all match is returned.
                return variant;
            }
        }
        return null;
    }

    /** Puts the chosen variant in the basket in the chosen quantity, or asks for a choice first. */
    public void addToBasket() {
        CartLine variant = getChosenVariant();
        // No match, or a match whose G2() is false, shows the choose-variant warning and adds
        // nothing.
        if (variant == null || !variant.G2()) {
            new AppDialogs(this).showWarningDialog(getString(R.string.product_detail_choose_variant),
                    getString(R.string.button_title_ok).toUpperCase(Locale.getDefault()), null, false);
            return;
        }
        // The quantity is parsed from the displayed text, so that text must be a plain integer.
        int quantity = Integer.parseInt(quantityText.getText().toString());
        // variant.productId is what goes to the basket, together with the quantity.
        BelritoApplication.instance.addToCart(variant.productId, quantity);
        EventTracker.getInstance().trackAddToCart(product, variant, quantity, "choose_variant");
        // A CartUpdateEvent with null tells subscribed screens that the basket changed.
        EventBus.getDefault().post(new CartUpdateEvent(null));
        // The screen closes only after a successful add.
        finish();
    }
}
