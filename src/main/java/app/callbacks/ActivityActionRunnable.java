/*
 * Runs one of three activity actions chosen by an integer kind. Kind 0 shows an empty-gift-card
 * warning dialog on a basket screen. Kind 1 builds the whole choose-address screen: it inflates
 * the layout, binds every view into fields of the activity, styles them, wires click listeners,
 * and then loads the address list. On that screen it may also start a hidden checkout WebView and
 * a delivery-options request for local pickup. Any other kind simply goes back from a product
 * customisation screen.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.adapter.LocalPickUpAdapter;
import com.belrito.base.view.BelritoButton;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyProgressBar;

import app.analytics.AppDialogs;
import app.analytics.AnalyticsTracker;
import app.analytics.AppUtils;
import app.analytics.UserSession;
import app.model.FontWeight;
import app.model.PersonName;
import app.shopify.ShopifyRequests;

import handlers.ActivityClickHandler;
import listeners.DialogButtonListener;
import com.belrito.R;

import java.util.HashMap;
import java.util.Objects;

public final class ActivityActionRunnable implements Runnable {
   public final Object target;
   public final int kind;

   /**
    * Takes any BelritoBaseActivity, but run casts it to the subclass that kind needs: 0 needs
    * CommonBasketActivity, 1 needs CommonChooseAdressActivity, anything else needs
    * CustomizeProductDetailActivity. A mismatch throws ClassCastException only when run executes.
    */
   public ActivityActionRunnable(BelritoBaseActivity activity, int kind) {
       this.kind = kind;
       this.target = activity;
   }

   @Override
   public final void run() {
       switch (this.kind) {
           case 0:
               {
                   CommonBasketActivity basketActivity = (CommonBasketActivity) this.target;
                   Activity activity = basketActivity;
                   boolean flag = CommonBasketActivity.isActive;
                   // Fails fast with NullPointerException before any dialog is built if the
                   // runnable was created without an activity.
                   Objects.requireNonNull(activity);
                   AppDialogs alert = new AppDialogs(activity);

                   String stringValue = activity.getString(R.string.application_alert_message_gift_card_empty);
                   String stringValue2 = activity.getString(R.string.button_title_ok).toUpperCase();

                   // The OK button gets a DialogButtonListener of kind 2 bound to the same
                   // activity; the OK label is upper-cased, and false is passed as the dialog's
                   // last option.
                   DialogButtonListener okListener = new DialogButtonListener(activity, 2);
                   alert.showWarningDialog(stringValue, stringValue2, okListener, false);
                   return;
               }
           case 1:
               {
                   CommonChooseAdressActivity chooseAdressActivity = (CommonChooseAdressActivity) this.target;
                   int requestCode = CommonChooseAdressActivity.requestCode;

                   // The layout must be set before any findViewById call below, otherwise every
                   // lookup returns null and the later setText and applyFont calls throw.
                   chooseAdressActivity.setContentView(R.layout.activity_choose_address);
                   chooseAdressActivity.applyWindowStyle();

                   // Views are stored in public fields of the activity rather than in locals,
                   // because the listeners and helper methods wired further down read them from
                   // there. So all these assignments must finish before any listener can fire.
                   chooseAdressActivity.pickupAndShippingSectionRootLy = (LinearLayout) chooseAdressActivity.findViewById(R.id.pickupAndShippingSectionRootLy);
                   chooseAdressActivity.pickUpListRootLy = (LinearLayout) chooseAdressActivity.findViewById(R.id.pickUpListRootLy);
                   chooseAdressActivity.sectionShippingLy = (LinearLayout) chooseAdressActivity.findViewById(R.id.sectionShippingLy);
                   chooseAdressActivity.sectionPickUpLy = (LinearLayout) chooseAdressActivity.findViewById(R.id.sectionPickUpLy);
                   chooseAdressActivity.pickUpListRv = (RecyclerView) chooseAdressActivity.findViewById(R.id.pickUpListRv);
                   chooseAdressActivity.sectionShippingIv = (ImageView) chooseAdressActivity.findViewById(R.id.sectionShippingIv);
                   chooseAdressActivity.sectionPickupIv = (ImageView) chooseAdressActivity.findViewById(R.id.sectionPickupIv);
                   chooseAdressActivity.sectionShippingTv = (BelritoTextView) chooseAdressActivity.findViewById(R.id.sectionShippingTv);
                   chooseAdressActivity.sectionPickupTv = (BelritoTextView) chooseAdressActivity.findViewById(R.id.sectionPickupTv);

                   BelritoTextView belritoTextView = chooseAdressActivity.sectionShippingTv;
                   // The medium weight set here is reused for the title, the next button and the
                   // three tab labels further down.
                   FontWeight fontWeight = FontWeight.MEDIUM;

                   Typeface stringSetting = AppUtils.getFont(chooseAdressActivity, fontWeight.toString());
                   belritoTextView.applyFont(chooseAdressActivity, stringSetting);

                   belritoTextView = chooseAdressActivity.sectionPickupTv;
                   stringSetting = AppUtils.getFont(chooseAdressActivity, fontWeight.toString());
                   belritoTextView.applyFont(chooseAdressActivity, stringSetting);

                   chooseAdressActivity.addressRecycler = (RecyclerView) chooseAdressActivity.findViewById(R.id.address_recycler);
                   chooseAdressActivity.addNewLayout = (LinearLayout) chooseAdressActivity.findViewById(R.id.add_new);
                   chooseAdressActivity.backIv = (ImageView) chooseAdressActivity.findViewById(R.id.backIv);
                   chooseAdressActivity.nextBtn = (BelritoButton) chooseAdressActivity.findViewById(R.id.nextBtn);
                   chooseAdressActivity.addAddressTv = (BelritoTextView) chooseAdressActivity.findViewById(R.id.add_address_tv);
                   chooseAdressActivity.titleTv = (BelritoTextView) chooseAdressActivity.findViewById(R.id.titleTv);
                   chooseAdressActivity.scrollView = (NestedScrollView) chooseAdressActivity.findViewById(R.id.scrollView);
                   chooseAdressActivity.progressBar = (ShopneyProgressBar) chooseAdressActivity.findViewById(R.id.progressBar);
                   chooseAdressActivity.tabBar = (LinearLayout) chooseAdressActivity.findViewById(R.id.tab_bar);
                   chooseAdressActivity.shippingTv = (BelritoTextView) chooseAdressActivity.findViewById(R.id.shippingTv);
                   chooseAdressActivity.paymentTv = (BelritoTextView) chooseAdressActivity.findViewById(R.id.paymentTv);
                   chooseAdressActivity.reviewTv = (BelritoTextView) chooseAdressActivity.findViewById(R.id.reviewTv);
                   chooseAdressActivity.paymentLayout = (RelativeLayout) chooseAdressActivity.findViewById(R.id.payment_layout);
                   chooseAdressActivity.shippingLogo = (ImageView) chooseAdressActivity.findViewById(R.id.shipping_logo);

                   // In shipping mode the header shows the shipping-info title as written; in
                   // billing mode it shows the billing-info title in upper case.
                   if (chooseAdressActivity.isShipping()) {
                       String string = chooseAdressActivity.getString(R.string.checkout_header_title_address_shipping_info);
                       chooseAdressActivity.titleTv.setText(string);
                   } else {
                       String string2 = chooseAdressActivity.getString(R.string.checkout_header_title_address_billing_info).toUpperCase();
                       chooseAdressActivity.titleTv.setText(string2);
                   }
                   Bundle bundle = chooseAdressActivity.getIntent().getExtras();
                   // The presence of extras is turned into 1 or 0; only when it is 1 is the "from"
                   // extra read, so from stays as it was when the intent carries no extras.
                   int extras = (bundle != null) ? 1 : 0;

                   if (extras != 0) {

                       String string3 = bundle.getString("from");
                       chooseAdressActivity.from = string3;

                       // The null check comes first, so a missing "from" value skips the whole
                       // block. Both "review" and "MY_ACCOUNT" hide the next button and the tab
                       // bar and clear the scroll view's margins, and the back icon gets a click
                       // handler of kind 1.
                       if (string3 != null && (string3.equals("review") || chooseAdressActivity.from.equals("MY_ACCOUNT")))
                       {
                           chooseAdressActivity.nextBtn.setVisibility(View.GONE);
                           LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) chooseAdressActivity.scrollView.getLayoutParams();
                           layoutParams.setMargins(0, 0, 0, 0);
                           chooseAdressActivity.scrollView.setLayoutParams(layoutParams);
                           chooseAdressActivity.backIv.setOnClickListener(new ActivityClickHandler(chooseAdressActivity, 1));
                           chooseAdressActivity.tabBar.setVisibility(View.GONE);
                           // Only the account entry point retitles the screen as the address book;
                           // "review" keeps the shipping or billing title set above.
                           if (chooseAdressActivity.from.equals("MY_ACCOUNT")) {
                               String string4 = chooseAdressActivity.getString(R.string.my_profile_action_button_title_address_book);
                               chooseAdressActivity.titleTv.setText(string4);
                           }
                       }
                       // The constant is on the left of equals, so a null "from" value fails the
                       // test instead of throwing; the "address_list" page event is sent with null
                       // extra data.
                       if ("MY_ACCOUNT".equals(chooseAdressActivity.from)) {
                           AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                           String eventType = "address_list";
                           tracker.trackPageEvent(eventType, null);
                       }
                   }
                   chooseAdressActivity.addressRecycler.setNestedScrollingEnabled(false);
                   // Two weights are loaded: the default weight is used only for the add-address
                   // text, and the medium weight for the title and the next button.
                   Typeface stringFont = AppUtils.getFont(chooseAdressActivity, FontWeight.DEFAULT.toString());
                   Typeface fontResource = AppUtils.getFont(chooseAdressActivity, fontWeight.toString());
                   chooseAdressActivity.titleTv.applyFont(chooseAdressActivity, fontResource);

                   chooseAdressActivity.addAddressTv.applyFont(chooseAdressActivity, stringFont);

                   chooseAdressActivity.nextBtn.applyFont(chooseAdressActivity, fontResource);

                   // The next button gets letter spacing of 0.075, text in the secondary color and
                   // a background tinted with the badge color.
                   chooseAdressActivity.nextBtn.setSpacing(0.075F);
                   chooseAdressActivity.nextBtn.setTextColor(AppUtils.getSecondaryColor());
                   AppUtils.tintBackground(chooseAdressActivity.nextBtn, AppUtils.getBadgeColor());

                   // Each of the three listeners is built with kind 0 and this activity; the
                   // add-new row gets its listener but is hidden right after, so it cannot be
                   // tapped until some other code shows it again.
                   chooseAdressActivity.addNewLayout.setOnClickListener(new AddressClickListener(chooseAdressActivity, 0));
                   chooseAdressActivity.nextBtn.setOnClickListener(new CartWidgetRealmProxy(chooseAdressActivity, 0));
                   chooseAdressActivity.backIv.setOnClickListener(new BackClickListener(chooseAdressActivity, 0));
                   chooseAdressActivity.addNewLayout.setVisibility(View.GONE);

                   // The three tab labels and the title all receive the medium font; the title
                   // gets it a second time here.
                   Typeface shippingTabFont = AppUtils.getFont(chooseAdressActivity, fontWeight.toString());

                   chooseAdressActivity.shippingTv.applyFont(chooseAdressActivity, shippingTabFont);
                   chooseAdressActivity.paymentTv.applyFont(chooseAdressActivity, shippingTabFont);
                   chooseAdressActivity.reviewTv.applyFont(chooseAdressActivity, shippingTabFont);
                   chooseAdressActivity.titleTv.applyFont(chooseAdressActivity, shippingTabFont);

                   int sBadgeColor = AppUtils.getBadgeColor();

                   // In billing mode the first tab swaps its logo to the billing drawable and its
                   // label to the upper-cased billing title. In both modes it is then tinted with
                   // the badge color.
                   if (!chooseAdressActivity.isShipping()) {
                       chooseAdressActivity.shippingLogo.setImageDrawable(chooseAdressActivity.getResources().getDrawable(R.drawable.checkout_billing, chooseAdressActivity.getTheme()));
                       String string9 = chooseAdressActivity.getString(R.string.checkout_title_billing).toUpperCase();
                       chooseAdressActivity.shippingTv.setText(string9);
                   }
                   // SRC_ATOP paints the badge color only over the drawable's opaque pixels, so
                   // the logo keeps its shape and transparency.
                   chooseAdressActivity.shippingLogo.setColorFilter(sBadgeColor, PorterDuff.Mode.SRC_ATOP);
                   chooseAdressActivity.shippingTv.setTextColor(sBadgeColor);

                   // Moves the payment tab to the end of the tab bar
                   if (!UserSession.getAppConfig(io.realm.Realm.getDefaultInstance()).keepPaymentTabOrder()) {
                       // The view must be removed before it is added again, because Android throws
                       // IllegalStateException when a view that already has a parent is added.
                       // With three tabs, for example, the bar holds two children after removal,
                       // so the payment tab goes in at index 2, the last slot.
                       chooseAdressActivity.tabBar.removeView(chooseAdressActivity.paymentLayout);
                       LinearLayout linearLayout = chooseAdressActivity.tabBar;
                       linearLayout.addView(chooseAdressActivity.paymentLayout, linearLayout.getChildCount());
                   }

                   // The address list is loaded in every case; the pickup logic below only decides
                   // whether the shipping and pickup switch is shown.
                   chooseAdressActivity.loadAddressList();
                   // The pickup switch is offered only outside the account and review entry
                   // points, only when local pickup is enabled in the app config, and only in
                   // shipping mode. Every other path falls through to hide the section at the end
                   // of this case.
                   if (chooseAdressActivity.from == null || (!chooseAdressActivity.from.equals("MY_ACCOUNT") && !chooseAdressActivity.from.equals("review"))) {
                       if (UserSession.getAppConfig(io.realm.Realm.getDefaultInstance()).isLocalPickupEnabled() && chooseAdressActivity.isShipping()) {
                           // The WebView is created in code and is not added to the layout here;
                           // it is handed to the pickup adapter below, and CheckoutWebViewClient
                           // receives its page events.
                           chooseAdressActivity.webView = new WebView(chooseAdressActivity);

                           chooseAdressActivity.webView.getSettings().setJavaScriptEnabled(true);
                           chooseAdressActivity.webView.getSettings().setDomStorageEnabled(true);

                           // The suffix starts with '&', so the checkout web URL is expected to
                           // already carry a query string for the step parameter to be read.
                           String checkoutUrl = BelritoApplication.instance.checkout.getWebUrl() + "&step=contact_information";
                           chooseAdressActivity.webView.setWebViewClient(new CheckoutWebViewClient(chooseAdressActivity));

                           PersonName personName = UserSession.getCurrentCustomer(io.realm.Realm.getDefaultInstance());
                           // When a customer is stored and getAddress returns non-empty text, that
                           // value is sent in the X-Shopify-Customer-Access-Token request header.
                           if (personName != null && !TextUtils.isEmpty(personName.getAddress())) {
                               String address = personName.getAddress();
                               HashMap<String, String> headers = new HashMap<>();
                               headers.put("X-Shopify-Customer-Access-Token", address);
                               chooseAdressActivity.webView.loadUrl(checkoutUrl, headers);
                           } else {
                               // With no customer value, every stored cookie is removed and the
                               // store flushed before the load, so the page is requested without
                               // cookies.
                               CookieManager.getInstance().removeAllCookies(null);
                               CookieManager.getInstance().flush();
                               chooseAdressActivity.webView.loadUrl(checkoutUrl);
                           }
                           // The switch row is shown while the pickup list stays hidden; its
                           // adapter starts with a null list and shares the same WebView.
                           chooseAdressActivity.pickupAndShippingSectionRootLy.setVisibility(View.VISIBLE);
                           chooseAdressActivity.pickUpListRv.setVisibility(View.GONE);
                           chooseAdressActivity.pickUpListRv.setLayoutManager(new LinearLayoutManager(chooseAdressActivity));
                           chooseAdressActivity.pickUpListRv.setAdapter(new LocalPickUpAdapter(chooseAdressActivity, null, chooseAdressActivity.webView));

                           // Delivery options are fetched in the background, and
                           // AddressResultListener receives the result for this activity.
                           ShopifyRequests.fetchDeliveryOptions(chooseAdressActivity, new AddressResultListener(chooseAdressActivity));

                           // A selectedShippingOption of 0 selects shipping, which shows the
                           // address scroll view and hides the pickup list. Any other value
                           // selects pickup and does the reverse, so exactly one of the two
                           // sections is highlighted.
                           if (BelritoApplication.instance.selectedShippingOption == 0) {
                               chooseAdressActivity.scrollView.setVisibility(View.VISIBLE);
                               chooseAdressActivity.pickUpListRootLy.setVisibility(View.GONE);
                               chooseAdressActivity.selectSection(chooseAdressActivity.sectionShippingIv, chooseAdressActivity.sectionShippingTv);
                               chooseAdressActivity.deselectSection(chooseAdressActivity.sectionPickupIv, chooseAdressActivity.sectionPickupTv);

                           } else {
                               chooseAdressActivity.scrollView.setVisibility(View.GONE);
                               chooseAdressActivity.pickUpListRootLy.setVisibility(View.VISIBLE);
                               chooseAdressActivity.selectSection(chooseAdressActivity.sectionPickupIv, chooseAdressActivity.sectionPickupTv);
                               chooseAdressActivity.deselectSection(chooseAdressActivity.sectionShippingIv, chooseAdressActivity.sectionShippingTv);
                           }
                           chooseAdressActivity.sectionShippingLy.setOnClickListener(new NavClickListener(chooseAdressActivity, 0));
                           chooseAdressActivity.sectionPickUpLy.setOnClickListener(new MultiClickListener(chooseAdressActivity, 0));

                           // Returning here skips the line below, which would otherwise hide the
                           // switch row that was just shown.
                           return;
                       }
                   }
                   chooseAdressActivity.pickupAndShippingSectionRootLy.setVisibility(View.GONE);
                   return;
               }
           default:
               ((CustomizeProductDetailActivity) this.target).onBackPressed();
               return;
       }
   }
}
