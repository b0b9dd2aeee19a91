/*
 * Runs the theme's home screen: a navigation drawer listing menuItems, a toolbar whose title text
 * swaps with a logo icon, and an optional strip of contact links and a language/currency label.
 * onCreate wires the views and listeners, calls loadMenu, and builds the strip only when the menu
 * has items. It can then open an order screen or the first menu entry, based on the "from" extra.
 * Drawer taps, bus events and CartUpdateEvent lookups all pass through handleMenuItem, which sets
 * the selection state in menuAdapter and the title. ProductEvent and TitleChangeEvent push the
 * current title onto titleHistory, and onBackPressed pops it. The chooser opened from the currency
 * label returns through request code 900 in onActivityResult.
 */
package com.belrito.theme1.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.callback.DeferredUiRunnable;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.util.ActivityFunction;

import app.model.Translation;
import app.model.MenuItem;
import app.model.ContactLink;
import app.model.FontWeight;
import app.model.AppSetting;
import app.model.LogoutMenuItem;

import app.callbacks.DialogCallback;

import events.NavigationEvent;
import events.MenuItemEvent;
import events.CartUpdateEvent;
import events.TitleChangeEvent;
import events.RefreshEvent;
import events.ItemClickEvent;
import events.ProductEvent;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.shopify.AppSession;
import app.shopify.MainActivityUiRunnable;

import app.analytics.ArgsBuilder;
import app.analytics.AnalyticsTracker;
import app.analytics.UserSession;
import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import app.analytics.EventTracker;

import com.bumptech.glide.request.RequestOptions;

import com.belrito.R;

import menu.MenuItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.adapter.MenuAdapter;


import app.callbacks.ActionClickListener4;
import app.callbacks.ActivityClickListener3;
import app.callbacks.BackButtonClickListener;
import app.callbacks.ViewClickListener;
import app.callbacks.ControlClickListener;

import uievents.OpenDrawerEvent;
import uievents.CloseDrawerEvent;
import uievents.CartClickEvent;
import uievents.ErrorEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Event handlers in this class run on the main thread, so they may touch views directly. They
 * assume onCreate has already set every view field.
 */
@ActivityFunction
public class Theme1MainActivity extends ThemeBaseActivity {

    /**
     * Positions in this list are indexes into menuItems. DEFAULT_POSITION clicks and
     * selectMenuItem rely on that.
     */
    public ListView menuList;
    public FrameLayout cartButton, menuButton, chatButton, backButton;
    public MenuAdapter menuAdapter;
    public DrawerLayout drawerLayout;
    /**
     * Index of the entry clicked for the "order" extra and for ItemClickEvent.
     */
    public static final int DEFAULT_POSITION = 0;
    public LinearLayout fastActionLayout;
    public ImageView companyImage, companyIcon;
    /**
     * Copied from the latest ProductEvent. When true, returning to the root screen keeps the title
     * text visible instead of swapping it for the company icon.
     */
    public boolean hideTitle;

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when the application-wide flag is set. The flag is cleared afterwards so
        // later resumes skip the reload.
        if (BelritoApplication.instance.shouldRefreshMenu) {
            loadMenu(null);
            // An empty or null reload leaves the adapter showing its previous items instead of
            // blanking the drawer.
            if (menuItems != null && !menuItems.isEmpty()) {
                menuAdapter.items = menuItems;
                menuAdapter.notifyDataSetChanged();
            }
            BelritoApplication.instance.shouldRefreshMenu = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_main_theme1);

        new AppDialogs(this).showRatingDialog();

        menuList = findViewById(R.id.listview);
        menuButton = findViewById(R.id.menu_button);
        drawerLayout = findViewById(R.id.drawer_layout);
        fastActionLayout = findViewById(R.id.fastActionLayout);
        titleTv = findViewById(R.id.titleTv);
        titleTv.setCustomFont(this, AppUtils.getFont(this,
                FontWeight.MEDIUM.toString()));

        companyImage = findViewById(R.id.company_image);
        companyIcon = findViewById(R.id.compIv);
        backButton = findViewById(R.id.backBtn);
        RelativeLayout toolbar = findViewById(R.id.toolbar);
        chatButton = findViewById(R.id.chat_button);
        // The chat button appears only when the stored config enables chat. Otherwise it takes no
        // space (GONE).
        if (UserSession.findConfig(Realm.getDefaultInstance()).isChatEnabled()) {
            chatButton.setVisibility(View.VISIBLE);
        } else {
            chatButton.setVisibility(View.GONE);
        }

        cartButton = findViewById(R.id.cart_button);
        // CartClickEvent calls callOnClick on this button, so bus-driven cart opens share this
        // listener.
        cartButton.setOnClickListener(new ActionClickListener4(this,4));
        chatButton.setOnClickListener(new ActivityClickListener3(this,3));

        // Real taps, the "order" extra and ItemClickEvent all reach MenuItemClickListener through
        // performItemClick on this list.
        menuList.setOnItemClickListener(new MenuItemClickListener(this));

        // A stack of earlier titles. It must exist before any ProductEvent or TitleChangeEvent
        // arrives, because those handlers push onto it without a null check.
        titleHistory = new ArrayList<>();

        AppUtils.applyWindowStyle(this);

        // The strip below reads menuItems right after this call. If the list is still null or
        // empty there, no strip is built.
        loadMenu(new MainActivityUiRunnable(this,1));

        // The strip takes its tint from the first menu item, so it is built only when that item
        // exists.
        if (menuItems != null && !menuItems.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated without attaching. The view joins fastActionLayout only if the feature
            // check further down finds something to show.
            View fastActionView = inflater.inflate(R.layout.layout_fast_action_theme1, fastActionLayout, false);
            View seperatorV = fastActionView.findViewById(R.id.seperatorV);
            com.belrito.base.view.BelritoTextView primarySocialTv = fastActionView.findViewById(R.id.primarySocialTv);
            com.belrito.base.view.BelritoTextView secondarySocialTv = fastActionView.findViewById(R.id.secondarySocialTv);
            ViewGroup fastActionParentLy = fastActionView.findViewById(R.id.fastActionParentLy);
            ImageView lineImage = fastActionView.findViewById(R.id.line);

            // The first item's n() string is parsed by Color.parseColor, so it must be a form such
            // as #RRGGBB. An empty string leaves the layout's default colors.
            if (!TextUtils.isEmpty(((MenuItem) menuItems.get(0)).n())) {
                lineImage.setColorFilter(Color.parseColor(((MenuItem) menuItems.get(0)).n()), PorterDuff.Mode.SRC_IN);
                seperatorV.setBackgroundColor(Color.parseColor(((MenuItem) menuItems.get(0)).n()));
            }

            primarySocialTv.setCustomFont(this, AppUtils.getFont(this,
                    FontWeight.MEDIUM.toString()));
            secondarySocialTv.setCustomFont(this, AppUtils.getFont(this,
                    FontWeight.MEDIUM.toString()));

            Realm realm = Realm.getDefaultInstance();
            realm.g();
            // Takes the first stored ContactLink row, or null when none is stored.
            ContactLink contactLink = new RealmQuery<>(realm, ContactLink.class).d();
            if (contactLink != null) {
                contactLink.bind(this, primarySocialTv, secondarySocialTv, ((MenuItem) menuItems.get(0)).n());
                contactLink.bindClick(this, primarySocialTv,
                        contactLink.g4(), null, null, null);
                contactLink.bindClick(this, secondarySocialTv,
                        contactLink.L6(),
                        null, null, null);

                // The divider line separates the two links, so it shows only when both g4() and
                // L6() are non-null.
                if (contactLink.L6() == null || contactLink.g4() == null) {
                    lineImage.setVisibility(View.GONE);
                }
            } else {
                lineImage.setVisibility(View.GONE);
            }

            // Example: g4() set and L6() null hides the line but keeps the row. Both null, or no
            // row at all, hides the whole row.
            if ((contactLink == null ||
                    (contactLink.g4() == null && contactLink.L6() == null))) {
                fastActionParentLy.setVisibility(View.GONE);
            }

            // The strip is attached if any selector feature is on or at least one link exists.
            // setupCurrencyView then fills the label. That method reads menuItems.get(0), which is
            // safe only inside this non-empty branch.
            if (AppSetting.isCustomCurrencyEnabled() ||
                    AppSetting.isMultiCurrencyEnabled() || AppUtils.isMultiStoreEnabled() ||
                    BelritoApplication.instance.localeSelectionEnabled ||
                    (contactLink != null && (contactLink.g4() != null || contactLink.L6() != null))) {

                fastActionLayout.addView(fastActionView);
                setupCurrencyView();
            } else {
                // Without the strip, the separator is hidden and the inflated view is dropped.
                seperatorV.setVisibility(View.GONE);
            }
        }

        // The "from" extra picks the first screen. "review" opens the order fragment directly.
        // "order" simulates a tap on the first menu entry.
        if (extras != null) {
            String from = extras.getString("from");
            if (from != null) {
                if (from.equals("review")) {
                    ArgsBuilder argsBuilder = new ArgsBuilder();
                    // Passes the same "from" value on to the fragment's arguments.
                    argsBuilder.args.put("from", from);
                    replaceFragment(R.id.container, this,
                            AppUtils.createFragment("order", false, this,
                                    argsBuilder.build()), null, (short) 0);
                    // Sets the title from the first item whose f() is MY_ORDER and that passes
                    // RealmObject.Ee. If none matches, the title is left unchanged. f() must not
                    // be null for this comparison.
                    for (Object object : menuItems) {
                        if (object instanceof MenuItem) {
                            if (((MenuItem) object).f().equals("MY_ORDER")) {
                                if (RealmObject.Ee(((MenuItem) object))) {
                                    Theme1MainActivity.this.titleTv.setVisibility(View.VISIBLE);
                                    Theme1MainActivity.this.companyIcon.setVisibility(View.GONE);
                                    Theme1MainActivity.this.titleTv.setText(((MenuItem) object).h());
                                    break;
                                }
                            }
                        }
                    }
                } else if (from.equals("order")) {
                    // Builds a fresh row view with null convertView and parent, because
                    // performItemClick needs a view argument.
                    menuList.performItemClick(
                            menuList.getAdapter().getView(DEFAULT_POSITION, null, null),
                            DEFAULT_POSITION,
                            menuList.getAdapter().getItemId(DEFAULT_POSITION));
                }
            }
        }

        // The logo URL comes from the stored config. It loads with fit-center scaling and full
        // disk caching. An empty URL shows the placeholder drawable instead.
        if (!TextUtils.isEmpty(UserSession.findConfig(Realm.getDefaultInstance()).getLogoUrl())) {
            RequestBuilder logoRequest = Glide.with(getActivityContext())
                    .load(UserSession.findConfig(Realm.getDefaultInstance()).getLogoUrl());
            logoRequest.apply(RequestOptions.fitCenterTransform());
            logoRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
            logoRequest.into(companyImage);
        } else {
            androidx.emoji2.text.flatbuffer.b_2.c(R.drawable.logo_placeholder,
                    Glide.with(getActivityContext()), companyImage);
        }

        companyImage.setOnClickListener(new ControlClickListener(menuList, 3));

        menuButton.setOnClickListener(new ViewClickListener(this,3));

        finishSetup();

        // onCreate runs on the main thread, so myLooper() is the main looper and the runnable runs
        // there after 100 ms.
        new Handler(Looper.myLooper()).postDelayed(new DeferredUiRunnable(this,1), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 900 is handled. That is the request code the currency label uses to start the
        // chooser.
        switch (requestCode) {
            case 900:
                if (resultCode == Activity.RESULT_OK) {
                    // A new language or store needs a full restart. A store change also resets
                    // store data and clears the user's data first. Example: a result with only
                    // languageCode "de" restarts without clearing anything.
                    if (data != null &&
                            (!TextUtils.isEmpty(data.getStringExtra("languageCode")) ||
                                    !TextUtils.isEmpty(data.getStringExtra("multiStoreSelectedStore")))) {

                        if (!TextUtils.isEmpty(data.getStringExtra("multiStoreSelectedStore"))) {
                            AppUtils.resetStoreData();
                            UserSession.clearUserData(Realm.getDefaultInstance(), getActivityContext(), false,
                                    false);
                        }
                        AppUtils.restartApp(this);
                    } else {
                        // Any other OK result closes the drawer first. A non-OK result does
                        // nothing at all.
                        closeDrawer();
                        // With multi-currency, a returned currencyCode clears the selected
                        // currency and the cached currency data, then restarts.
                        if (AppSetting.isMultiCurrencyEnabled() &&
                                data != null &&
                                data.getSerializableExtra("currencyCode") != null) {
                            BelritoApplication.instance.setSelectedCurrency(null);
                            AppUtils.clearCurrencyData();
                            AppUtils.restartApp(this);
                        } else {
                            // With custom currency, a non-empty returned code shows a loading
                            // dialog and fetches the rate. The dialog is handed to the callback.
                            if (AppSetting.isCustomCurrencyEnabled() && data != null
                                    && !TextUtils.isEmpty(data.getStringExtra("shopneyMCSelectedCurrencyCode"))) {
                                final AlertDialog alertDialog = AppUtils.createLoadingDialog(this);
                                alertDialog.show();
                                AppSession.fetchCurrencyRate(new DialogCallback(this, alertDialog));
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Closes a default Realm instance and clears the session cache before the framework
        // teardown.
        Realm.getDefaultInstance().close();
        BelritoApplication.instance.sessionCache.clear();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartUpdateEvent event) {
        // A null id is ignored. Otherwise the id is looked up with findMessageById. A found item
        // is handled like a drawer tap, and a missing one is ignored.
        if (event.menuItemId != null) {
            if (UserSession
                    .findMessageById(Realm.getDefaultInstance(), event.menuItemId) != null) {
                handleMenuItem(UserSession
                        .findMessageById(Realm.getDefaultInstance(), event.menuItemId));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Builds the label "<language or country>, <currency> | <change text>". The label stays
     * visible only when at least one of the five language, currency or locale features is on.
     */
    public final void setupCurrencyView(){
        com.belrito.base.view.BelritoTextView currencyTv = ((com.belrito.base.view.BelritoTextView)findViewById(R.id.currencyTv));
        // Lowercasing with a fixed English locale keeps code comparisons free of locale-specific
        // case rules, such as the Turkish dotless i.
        Locale en_locale = new Locale("en");
        if (AppSetting.isMultiLanguageEnabled() ||
                AppSetting.isWeglotEnabled() ||
                AppSetting.isCustomCurrencyEnabled() ||
                AppSetting.isMultiCurrencyEnabled() ||
                BelritoApplication.instance.localeSelectionEnabled) {


            // An empty code is used when no currency is selected. Custom currency overrides it
            // only when multi-currency is off.
            String currencyCode = "";
            if (BelritoApplication.instance.getSelectedCurrency() != null) {
                currencyCode = BelritoApplication.instance.getSelectedCurrency().code;
            }

            if (!AppSetting.isMultiCurrencyEnabled() && AppSetting.isCustomCurrencyEnabled()) {
                currencyCode =
                        AppSetting.getCustomCurrencyCode();
            }

            // The currency text takes the first menu item's color, unless that color is empty. This
            // method is reached only from the branch where menuItems is non-empty.
            if (!TextUtils.isEmpty(((MenuItem) menuItems.get(0)).n())) {
                currencyTv.setTextColor(Color.parseColor(((MenuItem) menuItems.get(0)).n()));
            }
            currencyTv.setCustomFont(this,
                    AppUtils.getFont(this, FontWeight.DEFAULT.toString()));

            String text;

            // A language feature shows the language name. Otherwise the country name from the
            // device's country code is shown.
            if (AppSetting.isWeglotEnabled() || AppSetting.isMultiLanguageEnabled()) {
                String langCountryName = "";

                // The loop does not stop at a match, so the last enabled language whose code
                // equals the current locale's language wins. Example: code "EN" with locale "en"
                // gives that translation's getTitleOrg().
                for (Translation translation : AppSetting.getEnabledLanguages()) {
                    if (translation.getLangCode().toLowerCase(en_locale).equals(AppUtils.getCurrentLocale()
                            .getLanguage().toLowerCase(en_locale))) {
                        langCountryName = translation.getTitleOrg();
                    }
                }

                if (TextUtils.isEmpty(langCountryName)) {
                    // fall back to the language of the stored default locale
                    if (AppSetting.isWeglotEnabled()) {
                        Locale customLocale = null;
                        // Example: "pt-BR" splits into "pt" and "BR", and getDisplayLanguage
                        // returns the name in the device locale. A value without "-" leaves the
                        // name empty, so the label starts with the capitalized empty string.
                        if (BelritoApplication.instance.preferences.getString("defaultLocale", "").split("-").length >= 2) {
                            customLocale = new Locale(
                                    BelritoApplication.instance.preferences.getString("defaultLocale", "").split("-")[0],
                                    BelritoApplication.instance.preferences.getString("defaultLocale", "").split("-")[1]);
                        }
                        if (customLocale != null) {
                            langCountryName = customLocale.getDisplayLanguage();
                        }
                    }
                }

                text = AppUtils.toCapitalize(langCountryName) + ", "
                        + currencyCode + " | " + getString(R.string.multi_currency_text_change);
            } else {
                String countryCode = AppUtils.getCountryName(AppUtils.getCountryCode(this));
                text = countryCode + ", "
                        + currencyCode + " | " + getString(R.string.multi_currency_text_change);
            }
            currencyTv.setText(text);
            // The chooser's result comes back to onActivityResult under code 900.
            currencyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent chooseIntent = new Intent(Theme1MainActivity.this,
                            CommonChooseLanguageAndCurrencyActivity.class);
                    Theme1MainActivity.this.startActivityForResult(chooseIntent, 900);
                }
            });

        } else {
            currencyTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer absorbs the back press without touching fragments or titles.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
            // With more than one entry, popping still leaves a sub-screen, so the back button
            // stays visible. The previous title is restored and removed from the stack. Example: a
            // history of ["Home", "Shoes"] shows "Shoes" and keeps ["Home"].
            if (backStackCount > 1 ) {
                super.onBackPressed();
                menuButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);

                if (titleHistory.size() > 0) {
                    titleTv.setText(titleHistory.get(titleHistory.size() - 1));
                    titleHistory.remove(titleHistory.size() - 1);
                }
            } else if(backStackCount == 1) {
                super.onBackPressed();
                menuButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.GONE);
                if (!hideTitle) {
                    titleTv.setVisibility(View.GONE);
                    companyIcon.setVisibility(View.VISIBLE);
                }
                if (titleHistory.size() > 0) {
                    titleTv.setText(titleHistory.get(titleHistory.size() - 1));
                    titleHistory.remove(titleHistory.size() - 1);
                }
            } else {
                // With an empty back stack, exiting is left to AppUtils.handleExit.
                AppUtils.handleExit(this);
            }
        }
    }

    public void closeDrawer() {
        // Checks drawerLayout for null because result and bus handlers call this. isDrawerVisible
        // also catches a drawer that is only partly open.
        if(drawerLayout != null &&
                drawerLayout.isDrawerVisible(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /** Run 100 ms after creation: the menu is redrawn with what was stored meanwhile. */
    public void onDelayedRefresh() {
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only two kinds of entry act. A MenuItem acts if it passes RealmObject.Ee, and a
     * LogoutMenuItem acts only for type LOGOUT_MENU. Any other entry just scrolls into view.
     * position must be a valid index into menuItems.
     */
    public void selectMenuItem(int position) {
        if (menuItems.get(position) instanceof MenuItem) {
            if (RealmObject.Ee(((MenuItem) menuItems.get(position)))) {
                handleMenuItem((MenuItem) menuItems.get(position));
                menuList.smoothScrollToPosition(position);
            }
        } else if (menuItems.get(position) instanceof LogoutMenuItem) {
            if (((LogoutMenuItem) menuItems.get(position)).type.equals("LOGOUT_MENU")) {
                // The logout entry skips handleMenuItem, so it changes no highlight or title.
                openMenuItem(menuItems.get(position), null, false, null);
            }
        }
        // Runs for every position, so an accepted MenuItem is scrolled to twice.
        menuList.smoothScrollToPosition(position);
    }

    /**
     * f() must not be null, since every branch calls equals on it. Example: a PAGE-type item with
     * S0() empty and a() "7" opens content, sets selectedId "7" and shows h() as the title.
     */
    public final void handleMenuItem(MenuItem menuItem) {
        if (!TextUtils.isEmpty(menuItem.h())) {
            EventTracker.getInstance().trackMenuItemView(menuItem);
        }
        String menuItemType = menuItem.f();

        // Every type except GROUP closes the drawer and opens its content before any highlight or
        // title change.
        if (!menuItemType.equals("GROUP")) {
            closeDrawer();
            openMenuItem(menuItem, null, false, null);
        }
        // These types show the company icon instead of a title, but still update the highlight.
        if (menuItemType.equals("SHOWCASE") || menuItemType.equals("URL") ||
                menuItemType.equals("LOYALTY")) {
            // A top-level item is highlighted by selectedId, and a child by selectedChildKey.
            // Example: S0() "12" and a() "7" give the key "127" with an empty selectedId.
            if (TextUtils.isEmpty(menuItem.S0())) {
                menuAdapter.selectedId = menuItem.a();
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildKey = "";
                menuAdapter.notifyDataSetChanged();
            } else {
                menuAdapter.selectedId = "";
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildKey = menuItem.S0()+menuItem.a();
                menuAdapter.notifyDataSetChanged();
            }
            titleTv.setVisibility(View.GONE);
            companyIcon.setVisibility(View.VISIBLE);
        } else if (!menuItemType.equals("BASKET") && !menuItemType.equals("SEARCH")
                && !menuItemType.equals("MY_ORDER") && !menuItemType.equals("MY_ACCOUNT")
                && !menuItemType.equals("GROUP") && !menuItemType.equals("SHOPNEY_MESSAGE")) {
            if (TextUtils.isEmpty(menuItem.S0())) {
                menuAdapter.selectedId = menuItem.a();
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildKey = "";
                menuAdapter.notifyDataSetChanged();
            } else {
                menuAdapter.selectedId = "";
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildKey = menuItem.S0()+menuItem.a();
                menuAdapter.notifyDataSetChanged();
            }
            titleTv.setVisibility(View.VISIBLE);
            companyIcon.setVisibility(View.GONE);
            titleTv.setText(menuItem.h());
        } else if (menuItemType.equals("MY_ACCOUNT") && Boolean.TRUE.equals(BelritoApplication.instance.customerLoggedIn)) {
            if (TextUtils.isEmpty(menuItem.S0())) {
                menuAdapter.selectedId = menuItem.a();
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildKey = "";
                menuAdapter.notifyDataSetChanged();
            } else {
                menuAdapter.selectedId = "";
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildKey = menuItem.S0()+menuItem.a();
                menuAdapter.notifyDataSetChanged();
            }
            titleTv.setVisibility(View.VISIBLE);
            companyIcon.setVisibility(View.GONE);
            titleTv.setText(menuItem.h());
        } else if (menuItemType.equals("MY_ORDER") && Boolean.TRUE.equals(BelritoApplication.instance.customerLoggedIn)) {
            if (TextUtils.isEmpty(menuItem.S0())) {
                menuAdapter.selectedId = menuItem.a();
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildKey = "";
                menuAdapter.notifyDataSetChanged();
            } else {
                menuAdapter.selectedId = "";
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildKey = menuItem.S0()+menuItem.a();
                menuAdapter.notifyDataSetChanged();
            }
            titleTv.setVisibility(View.VISIBLE);
            companyIcon.setVisibility(View.GONE);
            titleTv.setText(menuItem.h());
        } else if (menuItemType.equals("GROUP")){
            if (TextUtils.isEmpty(menuItem.S0())) {
                // toggle the group between expanded and collapsed
                if (!menuAdapter.expandedGroups.contains(menuItem.a())) {
                    menuAdapter.expandedGroups.add(menuItem.a());
                }else {
                    menuAdapter.expandedGroups.remove(menuItem.a());
                }
                menuAdapter.notifyDataSetChanged();
            } else {
                titleTv.setText(menuItem.h());
                titleTv.setVisibility(View.VISIBLE);
                companyIcon.setVisibility(View.GONE);
                closeDrawer();
                menuAdapter.selectedId = "";
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildKey = menuItem.S0()+menuItem.a();
                menuAdapter.notifyDataSetChanged();
                openMenuItem(menuItem, null, false, null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuItemEvent event) {
        // Bus-driven selection shares the tap path, including tracking and drawer closing.
        handleMenuItem(event.menuItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenDrawerEvent event) {
        drawerLayout.openDrawer(GravityCompat.START);
        // Each drawer opening through the bus is tracked as a menu screen view.
        AnalyticsTracker.getInstance().trackScreen(this, AnalyticsTracker.PageType.MENU.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProductEvent event) {
        // A product screen switches the toolbar to back mode and pushes the current title.
        // onBackPressed then restores that title.
        backButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.GONE);
        titleHistory.add(titleTv.getText().toString());
        titleTv.setText(event.title);
        hideTitle = event.hideTitle;
        titleTv.setVisibility(View.VISIBLE);
        companyIcon.setVisibility(View.GONE);
        // A new listener replaces the previous one on each product event.
        backButton.setOnClickListener(new BackButtonClickListener(this,4));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TitleChangeEvent event) {
        // Pushes the current title like ProductEvent but leaves the menu and back buttons as they
        // are.
        titleHistory.add(titleTv.getText().toString());
        titleTv.setText(event.title);
        titleTv.setVisibility(View.VISIBLE);
        companyIcon.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ItemClickEvent event) {
        // select the first menu item with the duration set to 0, then restore it
        animationDuration = 0;
        menuList.performItemClick(
                menuList.getAdapter().getView(DEFAULT_POSITION, null, null),
                DEFAULT_POSITION,
                menuList.getAdapter().getItemId(DEFAULT_POSITION));
        animationDuration = 320;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Reloads unconditionally and assigns the result even if it is empty, unlike onResume.
        // Clearing the flag stops onResume from reloading again.
        loadMenu(null);
        menuAdapter.items = menuItems;
        menuAdapter.notifyDataSetChanged();
        BelritoApplication.instance.shouldRefreshMenu = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseDrawerEvent event) {
        closeDrawer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartClickEvent event) {
        // Runs the cart listener set in onCreate, as if the cart button were tapped.
        cartButton.callOnClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorEvent event) {
        // Nothing in the app posts this event and it carries nothing to show: the home carries on.
        Objects.requireNonNull(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NavigationEvent event) {
        // Re-posts as a RefreshEvent on the default bus. While this activity is subscribed, the
        // menu reload above runs.
        EventBus.getDefault().post(new RefreshEvent());
    }
}
