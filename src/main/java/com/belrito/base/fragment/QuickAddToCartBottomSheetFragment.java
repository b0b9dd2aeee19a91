package com.belrito.base.fragment;

import android.view.View;

import com.belrito.base.CommonVariant;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The bottom sheet that adds a product to the basket from a list: the variant choice of the
 * product (variantSelection) in a container view; highlightView flashes when the customer goes on
 * without choosing a variant.
 */
public class QuickAddToCartBottomSheetFragment extends BottomSheetDialogFragment {
    public CommonVariant variantSelection;
    public View containerView;
    public View highlightView;
    /** The sheet's add-to-basket button; off while the added animation plays. */
    public View addToCartButton;
    /** The animation played when the product was added. */
    public View animationView;
}
