/*
 * Gives the ThemeBaseActivity home screen its tab bar names: loadMenuItems and handleMenuClick
 * forward their arguments unchanged to loadMenu and openMenuItem. afterMenuLoaded is an empty hook
 * that subclasses override. The public toolbar views, keepTitleVisible and pageCount are state
 * shared with subclasses; nothing shown here reads or writes them.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The base of the home screens with a tab bar: a home screen (ThemeBaseActivity) whose menu is
 * shown as tabs.
 */
public class BaseTabbarActivity extends ThemeBaseActivity {

    /** The title of the tool bar, shown in place of the logo on nested screens. */
    public TextView titleTextView;

    /** The shop's logo in the tool bar. */
    public ImageView logoImageView;

    /** Whether the title stays shown (and the logo hidden) when the back stack returns to the root. */
    public boolean keepTitleVisible;

    /** The pages opened since the screen was created. */
    public int pageCount;

    /** Reads the menu items from the store (loadMenu under the tab bar's name). */
    public void loadMenuItems(Runnable onLoaded) {
        // onLoaded is passed straight through, so loadMenu decides when it runs.
        loadMenu(onLoaded);
    }

    /** Opens a menu entry in the container (openMenuItem under the tab bar's name). */
    public void handleMenuClick(Object item, Bundle args, boolean fromActionBar, Short navigationType) {
        openMenuItem(item, args, fromActionBar, navigationType);
    }

    /** Called once the menu is loaded and the first tab is open; the base screen adds nothing. */
    public void afterMenuLoaded() {
    }
}
