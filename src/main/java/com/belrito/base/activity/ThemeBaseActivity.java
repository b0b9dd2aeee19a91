/*
 * Adds the home screen's menu and navigation to the shared base activity. loadMenu fills menuItems
 * from the Realm store. openMenuItem sends one entry to one of three places: a logout and restart,
 * another activity, or a fragment swapped into R.id.container. finishSetup acts once on the
 * inherited extras bundle of launch data. Every menu entry's arguments carry menuId, title, url,
 * from and menuName, and category and blog keys are added only for those types.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.belrito.R;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.Locale;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.callbacks.OrderMenuRunnable;
import app.model.LogoutMenuItem;
import app.model.MenuItem;
import io.realm.Realm;

/**
 * The base of the home screens: the menu read from the stored settings, the title bar and its
 * history, and the opening of menu items and of the start-up extras.
 */
public class ThemeBaseActivity extends BelritoBaseActivity {

    /** A static of the home screens kept by the shrinker; OrderMenuRunnable reads it. */
    public static int o;

    public BelritoTextView titleTv;

    /** The root menu entries: MenuItem, and LogoutMenuItem entries where present. */
    public ArrayList<Object> menuItems = new ArrayList<>();

    /** Titles replaced by nested screens, restored one by one on back. */
    public ArrayList<String> titleHistory = new ArrayList<>();

    /** Reads the root menu items from the store, then runs onLoaded when one is given. */
    public void loadMenu(Runnable onLoaded) {
        // A new list is assigned on every call, so any earlier reference to menuItems keeps the
        // previous entries; read the field again after onLoaded runs.
        menuItems = new ArrayList<>(UserSession.findDisplayMessages(Realm.getDefaultInstance()));
        // onLoaded runs on the calling thread, after the list is in place; null means the caller
        // only wants the field filled.
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    /**
     * Opens a menu entry: a logout entry logs the customer out and restarts the app; a menu item
     * shows its screen in the container, as the root screen when navigationType is null, or
     * starts it when that screen is an activity (a product list too, while the list fragment isn't
     * in the app); the orders entry asks a logged-out customer to log in first (OrderMenuRunnable).
     */
    public void openMenuItem(Object item, Bundle args, boolean fromActionBar, Short navigationType) {
        if (item instanceof LogoutMenuItem) {
            AppUtils.logoutCustomer();
            AppUtils.restartApp(this);
            return;
        }
        // Anything that is not a LogoutMenuItem must be a MenuItem, or this cast throws
        // ClassCastException.
        MenuItem menuItem = (MenuItem) item;
        // A caller's Bundle is filled in place, so any keys it already holds under these names are
        // overwritten by the entry's values.
        Bundle arguments = args != null ? args : new Bundle();
        arguments.putString("menuId", menuItem.a());
        arguments.putString("title", menuItem.h());
        // the entry's link: the address of a URL entry, the page's id of a page entry
        arguments.putString("url", menuItem.p0());
        // as the product list reads them: its list type, the entry's name, a category's collection
        arguments.putString("from", menuItem.f());
        arguments.putString("menuName", menuItem.h());
        // equals is called on the constant, so a null value matches none of these checks and falls
        // through to createFragment.
        if ("CATEGORY".equals(menuItem.f())) {
            arguments.putString("categoryId", menuItem.p0());
        }
        if ("BLOG".equals(menuItem.f())) {
            // a blog entry's link is its blog's id (as a page entry's is its page's), the blog list reads it so
            arguments.putString("blogId", menuItem.p0());
            arguments.putString("blogName", menuItem.h());
        }
        if ("MY_ORDER".equals(menuItem.f())) {
            // the orders of a logged-in customer; else the login, which carries the entry's id
            new OrderMenuRunnable(this, true, menuItem, this, navigationType).run();
            return;
        }
        if ("PRODUCT".equals(menuItem.f())) {
            // a product entry opens the product of its link
            startActivity(new Intent(this, AppUtils.getActivityClass("productDetail", true)).putExtra("productId", menuItem.p0()));
            return;
        }
        // A null fragment means no fragment screen exists for this value, and the activity lookup
        // below is tried instead.
        Fragment fragment = AppUtils.createFragment(menuItem.f(), fromActionBar, this, arguments);
        if (fragment != null) {
            // The entry's id is also the fragment tag, and navigationType is passed on unchanged,
            // null included.
            replaceFragment(R.id.container, this, fragment, menuItem.a(), navigationType);
        } else if (menuItem.f() != null) {
            // a menu type whose screen is an activity (the basket, ...) opens that activity
            Class<?> screen = AppUtils.getActivityClass(menuItem.f().toLowerCase(Locale.ROOT), false);
            // An unknown value gives null and the tap does nothing.
            if (screen != null) {
                startActivity(new Intent(this, screen).putExtras(arguments));
            }
        }
    }

    /**
     * Ends the home screen's set-up by acting on the start-up extras, in this order: a product id
     * (a link's, else a push's shopifyProductId) opens the product, at the push's variant if it
     * names one; a category id shows the category's products, a launch URL opens in the URL
     * screen, and an abandoned cart opens the basket.
     */
    public void finishSetup() {
        // With no launch extras there is nothing to act on, and the home screen stays as the menu
        // left it.
        if (extras == null) {
            return;
        }
        // The link's key wins over the push's key: with productId 12 and the push's id 34, product
        // 12 opens.
        String productId = extras.getString("productId", extras.getString("shopifyProductId"));
        String categoryId = extras.getString("categoryId");
        String launchUrl = extras.getString("launchUrl");
        // The branches are exclusive and checked in order, so extras that hold both a product and
        // a category open only the product.
        if (!TextUtils.isEmpty(productId)) {
            Intent intent = new Intent(this, AppUtils.getActivityClass("productDetail", false));
            intent.putExtra("productId", productId);
            // When the push names no variant, this extra is passed as null.
            intent.putExtra("shopifyVariantId", extras.getString("shopifyVariantId"));
            startActivity(intent);
        } else if (!TextUtils.isEmpty(categoryId)) {
            Bundle args = new Bundle();
            // the list type, as the first commit's callers of the product list pass it
            args.putString("from", "CATEGORY");
            args.putString("categoryId", categoryId);
            args.putString("title", extras.getString("title"));
            Fragment fragment = AppUtils.createFragment("product", true, this, args);
            if (fragment != null) {
                // This screen gets the fixed tag category and navigation type 0, whereas menu
                // entries use their own id as the tag.
                replaceFragment(R.id.container, this, fragment, "category", (short) 0);
            }
        } else if (!TextUtils.isEmpty(launchUrl) && AppUtils.isValidUrl(launchUrl)) {
            Intent intent = new Intent(this, CommonShowcaseUrlActivity.class);
            intent.putExtra("url", launchUrl);
            startActivity(intent);
        } else if (extras.getBoolean("abandonCart")) {
            startActivity(new Intent(this, AppUtils.getActivityClass("basket", false)));
        }
    }
}
