/*
 * Hosts a tab bar built from the menu list loaded by the base class, swaps fragments into the
 * container as menu items are opened, and keeps the toolbar's back button, title text and logo in
 * step with what is shown. onCreate loads the menu, opens the default tab, optionally jumps to the
 * order screen, and only then binds and wires the tab bar. openMenuAt turns an index into a
 * MenuItem, and openMenuItem first changes the content and then sets tab selection and title by
 * the item's type string. titleHistory works as a stack: title events push the current title and
 * back presses pop it. EventBus events trigger menu reloads, cart clicks and reopening items.
 */
package com.belrito.theme1.activity;

import app.api.ViewUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.BaseTabbarActivity;
import com.belrito.base.fragment.CommonGroupMenuFragment;
import com.belrito.base.fragment.CommonMoreMenuFragment;
import com.belrito.base.util.ActivityFunction;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyTabbar;

import app.model.AppSetting;
import app.model.FontWeight;
import app.model.LogoutMenuItem;
import app.model.MenuItem;

import events.CartUpdateEvent;
import events.ItemClickEvent;
import events.NavigationEvent;
import events.ProductEvent;
import events.RefreshEvent;
import events.TitleChangeEvent;

import uievents.CartClickEvent;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;

import app.callback3.OnTabSelectedListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.shopify.AppSession;

import app.analytics.ArgsBuilder;
import app.analytics.AppDialogs;
import app.analytics.EventTracker;
import app.analytics.AppUtils;
import app.analytics.UserSession;

import com.belrito.R;

import app.callbacks.DialogCallback;


import app.callbacks.ActionClickListener2;
import app.callbacks.ActionClickListener3;
import app.callbacks.ReviewClickListener;

import org.greenrobot.eventbus.EventBus;

@ActivityFunction
public class Theme1MainTabbarActivity extends BaseTabbarActivity {

    /**
     * Tab opened at startup, after a menu reload and on ItemClickEvent; callers check that
     * menuItems is non-empty first, since openMenuAt reads this index without a bounds check.
     */
    public static final int DEFAULT_INDEX = 0;

    public ShopneyTabbar tabbar;
    public FrameLayout cartButton;
    public FrameLayout backButton;
    public FrameLayout chatButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 900 with RESULT_OK is handled, and the branches are tried in order. A
        // language or store extra wins over any currency extra, so data carrying both languageCode
        // and currencyCode restarts without clearing currency data.
        if(requestCode == 900 &&
                resultCode == RESULT_OK) {
            if(data != null && (!TextUtils.isEmpty(data.getStringExtra("languageCode")) ||
                    !TextUtils.isEmpty(data.getStringExtra("multiStoreSelectedStore")))) {
                if (!TextUtils.isEmpty(data.getStringExtra("multiStoreSelectedStore"))) {
                    // Store data and user data are wiped before the restart only when the store
                    // changed; a language-only change restarts with them intact.
                    AppUtils.resetStoreData();
                    UserSession.clearUserData(Realm.getDefaultInstance(), getActivityContext(),
                            false, false);
                }
                AppUtils.restartApp(this);

            } else if(AppSetting.isMultiCurrencyEnabled() && data != null &&
                    data.getSerializableExtra("currencyCode") != null) {
                // The selected currency and cached currency data are cleared before restarting so
                // the restarted app does not pick up the old currency.
                BelritoApplication.instance.setSelectedCurrency(null);
                AppUtils.clearCurrencyData();
                AppUtils.restartApp(this);

            } else if(AppSetting.isCustomCurrencyEnabled() && data != null &&
                    !TextUtils.isEmpty(data.getStringExtra(
                            "shopneyMCSelectedCurrencyCode"))) {

                // The loading dialog is shown before the rate fetch starts and is handed, with the
                // activity, to the DialogCallback that fetchCurrencyRate receives.
                AlertDialog progressDialog = AppUtils.createLoadingDialog(this);
                progressDialog.show();

                DialogCallback dialogRunnable = new DialogCallback(this, progressDialog);
                AppSession.fetchCurrencyRate(dialogRunnable);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling depends on back-stack depth. With depth 2, popping leaves one page
        // stacked, so the back button stays visible; with depth 1, popping returns to the root
        // tab, so the back button is hidden; with depth 0 nothing can be popped and the exit
        // handling runs.
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        if( entryCount > 1) {
            super.onBackPressed();
            backButton.setVisibility(View.VISIBLE);
            // The history can be empty when a page was pushed without a title event; the current
            // title is then left as it is.
            if(titleHistory.size()>0) {
                titleTextView.setText(titleHistory.get(titleHistory.size()-1));
                titleHistory.remove(titleHistory.size()-1);
            }
        }
        else if( entryCount == 1)
        {
            super.onBackPressed();
            backButton.setVisibility(View.GONE);
            // At the root the logo replaces the title unless keepTitleVisible was set;
            // openMenuItem clears that flag for MORE_TAB, SHOWCASE, URL and LOYALTY items.
            if(!keepTitleVisible) {
                titleTextView.setVisibility(View.GONE);
                logoImageView.setVisibility(View.VISIBLE);
            }
            if(titleHistory.size()>0) {
                titleTextView.setText(titleHistory.get(titleHistory.size()-1));
                titleHistory.remove(titleHistory.size()-1);
            }
        }
        else
        {
            AppUtils.handleExit(getActivityContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cleared here so the onResume that follows creation does not reload the menu that
        // onCreate is about to load.
        BelritoApplication.instance.shouldRefreshMenu = false;
        setContentView(R.layout.activity_main_tabbar_theme1);
        new AppDialogs(getActivityContext()).showRatingDialog();
        pageCount = 0;

        this.tabbar = findViewById(R.id.tabBar);
        titleTextView = findViewById(R.id.titleTv);
        // The cast requires titleTv in this layout to be a BelritoTextView.
        ViewUtils.bindSpacedText(FontWeight.MEDIUM, getActivityContext(), (BelritoTextView) titleTextView, getActivityContext(), 0.075f);
        ImageView companyImage = findViewById(R.id.company_image);
        logoImageView = findViewById(R.id.compIv);

        findViewById(R.id.menu_button).setVisibility(View.GONE);

        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new ReviewClickListener(this, 5));
        RelativeLayout toolbar = findViewById(R.id.toolbar);

        chatButton = findViewById(R.id.chat_button);
        // Chat button visibility comes from the config stored in the default Realm instance.
        if(UserSession.findConfig(Realm.getDefaultInstance()).isChatEnabled()) {
            chatButton.setVisibility(View.VISIBLE);
        } else {
            chatButton.setVisibility(View.GONE);
        }

        cartButton = (FrameLayout) findViewById(R.id.cart_button);
        cartButton.setOnClickListener(new ActionClickListener2(this, 4));

        chatButton.setOnClickListener(new ActionClickListener3(this, 4));

        // Must exist before any back press or title event, since both read and write it.
        titleHistory = new ArrayList<>();

        AppUtils.applyWindowStyle(getActivityContext());

        loadMenuItems(null);

        // openMenuAt calls get(DEFAULT_INDEX), which would throw on an empty list, so it is
        // skipped when no menu items loaded.
        if (this.menuItems != null && !this.menuItems.isEmpty()) {
            this.openMenuAt(DEFAULT_INDEX, null, false, null);
        }

        afterMenuLoaded();

        // When launched with "from" equal to "review", the order fragment replaces the default
        // tab's content. The title is then set from the first valid MY_ORDER entry, skipping
        // entries that are not MenuItem such as logout entries; if none matches, the title is left
        // unchanged.
        if(this.extras != null) {
            String from = this.extras.getString("from");
            if(from != null && from.equals("review")) {
                short navigationType = 0;
                int container = R.id.container;
                ArgsBuilder argsBuilder = new ArgsBuilder();
                argsBuilder.args.put("from", from);
                replaceFragment(container, this,
                        AppUtils.createFragment("order", false, this, argsBuilder.build()),
                        "orderMenu", navigationType);

                for(Object menuItemObject : menuItems) {
                    if(!(menuItemObject instanceof MenuItem)) {
                        continue;
                    }

                    MenuItem menuItem = (MenuItem) menuItemObject;
                    if(menuItem.getTypeOrEmpty().equals("MY_ORDER")) {
                        if (RealmObject.isValid(menuItem)) {
                            titleTextView.setVisibility(View.VISIBLE);
                            logoImageView.setVisibility(View.GONE);
                            titleTextView.setText(menuItem.h());
                            break;
                        }
                    }
                }

                setBackButtonVisible(true);
            }
        }

        // The tab bar adapter and click listener are set last, after the menu list, the default
        // tab and any review redirect are in place.
        finishSetup();

        tabbar.setAdapter(this.menuItems);

        tabbar.tabClickListener = new OnTabSelectedListener(this, 3);
    }

    @Override
    public void onDestroy() {
        // A default Realm instance is closed and the session cache cleared before the base class
        // tears down.
        Realm.getDefaultInstance().close();
        BelritoApplication.instance.sessionCache.clear();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartUpdateEvent event) {
        // The item is looked up twice in the default Realm, once to check it exists and once to
        // open it; it is opened as if from the tab bar, not the action bar.
        if (event.menuItemId != null && UserSession.findMessageById(Realm.getDefaultInstance(), event.menuItemId) != null) {
            openMenuItem(UserSession.findMessageById(Realm.getDefaultInstance(), event.menuItemId), false, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The reload runs only when some other screen set shouldRefreshMenu. The flag is cleared
        // only inside the tabbar check, so it stays set if tabbar is null.
        if(BelritoApplication.instance.shouldRefreshMenu) {
            if (tabbar != null) {
                loadMenuItems(null);

                tabbar.setAdapter(menuItems);

                // Posting ItemClickEvent makes this activity's own handler reopen the default tab
                // against the reloaded list.
                EventBus.getDefault().post(new ItemClickEvent());

                BelritoApplication.instance.shouldRefreshMenu = false;
            }
        }
    }

    /**
     * index must lie within menuItems, because get is called without a check. A MenuItem entry is
     * opened only while it is still a valid Realm object; a LogoutMenuItem is passed to
     * handleMenuClick only when its type is "LOGOUT_MENU"; any other entry is ignored. Example:
     * childIndex 2 with a y0() list of size 2 fails the bounds check, so the parent item itself is
     * opened.
     */
    public void openMenuAt(int index, @Nullable Integer childIndex,
                           boolean fromActionBar, @Nullable Short navigationType) {

        if ( this.menuItems.get(index) instanceof MenuItem) {
            MenuItem menuItem = (MenuItem) this.menuItems.get(index);
            if (menuItem != null && RealmObject.isValid(menuItem)) {
                // This check requires childIndex to be below the number of children, so it names
                // a valid position.
                if (childIndex != null && ((MenuItem) this.menuItems.get(index)).y0() != null && ((MenuItem) this.menuItems.get(index)).y0().size() > childIndex) {
                    openMenuItem((MenuItem) ((MenuItem) this.menuItems.get(index)).y0().get(childIndex), fromActionBar, navigationType);
                } else {
                    openMenuItem((MenuItem) this.menuItems.get(index), fromActionBar, navigationType);
                }
            }
        } else if (this.menuItems.get(index) instanceof LogoutMenuItem && ((LogoutMenuItem) this.menuItems.get(index)).type.equals("LOGOUT_MENU")) {
            handleMenuClick(this.menuItems.get(index), null, fromActionBar, null);
        }
    }

    /**
     * Works in two stages. First the content changes: MORE_TAB builds its own fragment, GROUP is
     * skipped, and every other type goes to handleMenuClick. Then, by type, it sets the back
     * button, the selected tab and whether the title or the logo shows. A view is tracked only
     * when h() is non-empty.
     */
    public final void openMenuItem(MenuItem menuItem, boolean fromActionBar, @Nullable Short navigationType) {

        if(!TextUtils.isEmpty(menuItem.h())) {
            EventTracker.getInstance().
                    trackMenuItemView(menuItem);
        }

        String menuItemType = menuItem.getTypeOrEmpty();

        if (menuItemType.equals("MORE_TAB")) {
            setBackButtonVisible(false);
            int moreTabIndex = CommonMoreMenuFragment.DEFAULT_STATE;

            Bundle bundle = new Bundle();
            Fragment fragment = new CommonMoreMenuFragment();
            fragment.setArguments(bundle);
            replaceFragment(R.id.container, this, fragment, null, navigationType);
            int tabState = ShopneyTabbar.DEFAULT_STATE;
            // The more tab is selected by the fixed id "moreMenuId" rather than an id taken from
            // the item.
            tabbar.selectedId = "moreMenuId";
            tabbar.refresh();
            titleTextView.setVisibility(View.GONE);
            logoImageView.setVisibility(View.VISIBLE);
            keepTitleVisible = false;
        } else if (!menuItemType.equals("GROUP")) {
            handleMenuClick(menuItem, null, fromActionBar, navigationType);
        }

        // These types show the logo, not the title. When S0() is empty, the back button follows
        // fromActionBar and the tab is selected only for a tab-bar open; otherwise the selection
        // is cleared with "". Example: a URL item with empty S0() opened from the action bar shows
        // the back button and leaves the selection unchanged.
        if(menuItemType.equals("SHOWCASE") || menuItemType.equals("URL") ||
                menuItemType.equals("LOYALTY")) {

            if(TextUtils.isEmpty(menuItem.S0())) {
                setBackButtonVisible(fromActionBar);
                if(!fromActionBar) {
                    tabbar.selectedId = menuItem.getValidId();
                    tabbar.refresh();
                }
            } else {
                tabbar.selectedId = "";
                tabbar.refresh();
            }

            titleTextView.setVisibility(View.GONE);
            logoImageView.setVisibility(View.VISIBLE);
            keepTitleVisible = false;
        } else if (menuItemType.equals("BASKET")
                || menuItemType.equals("MY_ORDER")
                || menuItemType.equals("MY_ACCOUNT")
                || menuItemType.equals("GROUP")
                || menuItemType.equals("SHOPNEY_MESSAGE")
                || menuItemType.equals("SEARCH")) {

            // Boolean.TRUE.equals treats a null login flag as logged out. BASKET, SHOPNEY_MESSAGE,
            // SEARCH, and MY_ACCOUNT or MY_ORDER while logged out, change nothing in this second
            // stage.
            if (menuItemType.equals("MY_ACCOUNT") && Boolean.TRUE.equals(BelritoApplication.instance.customerLoggedIn)) {
                if(TextUtils.isEmpty(menuItem.S0())) {
                    setBackButtonVisible(fromActionBar);
                    if(!fromActionBar) {
                        tabbar.selectedId = menuItem.getValidId();
                        tabbar.refresh();
                    }
                } else {
                    tabbar.selectedId = "";
                    tabbar.refresh();
                }

                titleTextView.setVisibility(View.VISIBLE);
                logoImageView.setVisibility(View.GONE);
                titleTextView.setText(menuItem.h());
            } else if (menuItemType.equals("MY_ORDER") && Boolean.TRUE.equals(BelritoApplication.instance.customerLoggedIn)) {

                if(TextUtils.isEmpty(menuItem.S0())) {
                    setBackButtonVisible(fromActionBar);
                    if(!fromActionBar) {
                        tabbar.selectedId = menuItem.getValidId();
                        tabbar.refresh();
                    }
                } else {
                    tabbar.selectedId = "";
                    tabbar.refresh();
                }

                titleTextView.setVisibility(View.VISIBLE);
                logoImageView.setVisibility(View.GONE);
                titleTextView.setText(menuItem.h());
            } else if (menuItemType.equals("GROUP")) {
                // GROUP content is created only here, because the first stage skipped it; the
                // group id goes on a fragment field, the bundle stays empty, and its tab is
                // selected whether or not the item came from the action bar.
                String groupId = menuItem.getValidId();

                int groupIndex = CommonGroupMenuFragment.DEFAULT_STATE;

                Bundle bundle = new Bundle();
                CommonGroupMenuFragment fragment = new CommonGroupMenuFragment();
                fragment.groupId = groupId;
                fragment.setArguments(bundle);
                tabbar.selectedId = menuItem.getValidId();
                tabbar.refresh();
                titleTextView.setVisibility(View.VISIBLE);
                logoImageView.setVisibility(View.GONE);
                titleTextView.setText(menuItem.h());
                replaceFragment(R.id.container, this, fragment, null, null);
            }
        } else {

            // Unlike the SHOWCASE branch, a non-empty S0() here only sets the back button and
            // leaves the tab selection untouched.
            if(TextUtils.isEmpty(menuItem.S0())) {
                setBackButtonVisible(fromActionBar);
                if(!fromActionBar) {
                    tabbar.selectedId = menuItem.getValidId();
                    tabbar.refresh();
                }
            } else {
                setBackButtonVisible(fromActionBar);
            }

            // MORE_TAB also ends up in this branch, so this check keeps the logo that the first
            // stage showed.
            if(!menuItemType.equals("MORE_TAB")) {
                titleTextView.setVisibility(View.VISIBLE);
                logoImageView.setVisibility(View.GONE);
                titleTextView.setText(menuItem.h());
            }
        }
    }

    public final void setBackButtonVisible(boolean isVisible) {
        if (isVisible) {
            backButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProductEvent productEvent) {
        // The previous title is pushed so the next back press can restore it, and the back button
        // is shown so that back press can be made.
        backButton.setVisibility(View.VISIBLE);
        titleHistory.add(titleTextView.getText().toString());
        titleTextView.setText(productEvent.title);
        titleTextView.setVisibility(View.VISIBLE);
        logoImageView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TitleChangeEvent titleChangeEvent) {
        // Same title push as for products, but the back button is left as it is.
        titleHistory.add(titleTextView.getText().toString());
        titleTextView.setText(titleChangeEvent.title);
        titleTextView.setVisibility(View.VISIBLE);
        logoImageView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemClickEvent itemClickEvent) {
        if (this.menuItems != null && !this.menuItems.isEmpty()) {
            openMenuAt(DEFAULT_INDEX, null, false, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // The menu is reloaded, rebound and the refresh flag cleared before ItemClickEvent is
        // posted, so the default tab opens from the new list.
        loadMenuItems(null);
        this.tabbar.setAdapter(this.menuItems);
        BelritoApplication.instance.shouldRefreshMenu = false;
        EventBus.getDefault().post(new ItemClickEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartClickEvent event) {
        // Runs the click listener attached to the cart button in onCreate, so an event opens the
        // cart the same way a tap does.
        cartButton.callOnClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NavigationEvent event) {
        // Routed through RefreshEvent so a navigation change runs the full reload and reopens the
        // default tab.
        EventBus.getDefault().post(new RefreshEvent());
    }
}
