/*
 * Stores the favourite state, marks the view selected to match, and moves the loaded Lottie
 * animation to its end or back to its start.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The favourite (wish list) heart of a product: a Lottie animation that plays to its end when the
 * product becomes a favourite and goes back to its start when it stops being one.
 */
public class ShopneyFavoriteView extends LottieAnimationView {
    private boolean favorite;

    public ShopneyFavoriteView(Context context) {
        super(context);
        init();
    }

    public ShopneyFavoriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShopneyFavoriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // An animation that can't be loaded leaves the heart without art; the state still toggles.
        setFailureListener(error -> { });
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        // The selected state is set even when no animation has loaded yet.
        setSelected(favorite);
        // With no composition loaded yet, there is nothing to play or reset, so only the stored
        // state and the selected state change.
        if (getComposition() == null) {
            return;
        }
        if (favorite) {
            playAnimation();
        } else {
            // Stops the animation and jumps straight back to frame 0; the heart is not animated
            // out.
            cancelAnimation();
            setProgress(0f);
        }
    }
}
