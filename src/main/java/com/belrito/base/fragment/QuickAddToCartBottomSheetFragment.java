/*
 * Shows the quick-add sheet for one product id. onCreateView finds the product in Realm and
 * dismisses at once if it is missing; otherwise it stores the views in fields, builds the
 * CommonVariant choice and, for products with the right tags, the customize button. Add with no
 * variant chosen posts the customize listener through DeferredActionRunner after 200 ms. Add with
 * a variant puts one unit in the basket, records it, posts CartUpdateEvent and plays the
 * animation, whose listener receives this fragment.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.CommonVariant;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.greenrobot.eventbus.EventBus;

import app.analytics.AppUtils;
import app.analytics.EventTracker;
import app.analytics.UserSession;
import app.callback.QuickAddToCartAnimatorListener;
import app.callback.QuickAddToCartClickListener;
import app.callbacks.DeferredActionRunner;
import app.graphql.EntityId;
import app.model.AppSetting;
import app.model.ProductItem;
import events.CartUpdateEvent;
import io.realm.Realm;

/**
 * The bottom sheet that adds a product to the basket from a list (the "productId" argument): the
 * variant choice of the product (variantSelection) in a container view; highlightView flashes when
 * the customer goes on without choosing a variant. A product that can be customized (Zakeke, the
 * same tags as on its detail screen) also gets the customize button.
 */
public class QuickAddToCartBottomSheetFragment extends BottomSheetDialogFragment {
    public CommonVariant variantSelection;
    public View containerView;
    public View highlightView;
    /** The sheet's add-to-basket button; off while the added animation plays. */
    public View addToCartButton;
    /** The animation played when the product was added. */
    public View animationView;

    public static QuickAddToCartBottomSheetFragment newInstance(String productId) {
        QuickAddToCartBottomSheetFragment fragment = new QuickAddToCartBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("productId", productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_add_to_cart, container, false);
        // requireArguments throws if the sheet was created without arguments, so create it through
        // newInstance.
        final ProductItem product = UserSession.findItemById(Realm.getDefaultInstance(), requireArguments().getString("productId"));
        if (product == null) {
            // The inflated view is still returned because onCreateView must return one. The fields
            // stay null for this sheet.
            dismiss();
            return view;
        }
        containerView = view.findViewById(R.id.quickAddContainer);
        highlightView = view.findViewById(R.id.quickAddHighlight);
        addToCartButton = view.findViewById(R.id.quickAddButton);
        animationView = view.findViewById(R.id.quickAddAnimation);
        ((TextView) view.findViewById(R.id.quickAddName)).setText(product.getSafeName());
        variantSelection = new CommonVariant(requireContext(), product);
        variantSelection.setupVariantLayout(view.findViewById(R.id.quickAddVariants));

        final QuickAddToCartClickListener customize = new QuickAddToCartClickListener(this,
                String.valueOf(AppUtils.getNumericId(new EntityId(product.getSafeId()))));
        View customizeButton = view.findViewById(R.id.quickAddCustomize);
        // Otherwise the button keeps the visibility set in the layout, with no click listener.
        if (AppSetting.isZakekeEnabled() && product.getTags().contains("zakeke-product-tag")
                && !product.getTags().contains("zakeke-design-tag")) {
            customizeButton.setVisibility(View.VISIBLE);
            customizeButton.setOnClickListener(customize);
        }
        // The cast requires quickAddAnimation to be a LottieAnimationView in the layout; any other
        // view type throws here.
        LottieAnimationView animation = (LottieAnimationView) animationView;
        // Loads the animation file by this name from the app's assets.
        animation.setAnimation("addtocart.json");
        animation.addAnimatorListener(new QuickAddToCartAnimatorListener(this));
        addToCartButton.setOnClickListener(v -> {
            if (variantSelection.selectedVariant == null) {
                // The same customize listener object is reused, wrapped with the value 4, and run
                // 200 ms later on the container's message queue.
                containerView.postDelayed(new DeferredActionRunner(customize, 4), 200);
                return;
            }
            // The quantity is always one, and the same 1 goes to the tracker so the basket and the
            // event agree.
            BelritoApplication.instance.addToCart(variantSelection.selectedVariant.productId, 1);
            EventTracker.getInstance().trackAddToCart(product, variantSelection.selectedVariant, 1, "quick_add");
            // Carries a null payload, so subscribers only learn that the cart changed.
            EventBus.getDefault().post(new CartUpdateEvent(null));
            animationView.setVisibility(View.VISIBLE);
            animation.playAnimation();
        });
        return view;
    }
}
