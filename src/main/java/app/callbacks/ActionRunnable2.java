/*
 * Runs one of three deferred actions on an untyped target, chosen by kind: 0 finishes a login
 * attempt on a CommonLoginActivity, 1 shows a review error for a CommonReviewFragment callback,
 * and any other kind turns a downloaded showcase list into Realm model objects. Target and payload
 * are cast inside run(), so whoever builds the runnable must pair each kind with the matching
 * target type and payload shape (Object[] for 0 and 1, List<ShowcaseDTO> otherwise), or a
 * ClassCastException follows. The showcase branch caches the raw JSON in preferences and builds a
 * ProductGroup tree. It records discount codes and countdown timers on the application singleton,
 * then hands the groups to UserSession.translateShowcaseList.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.fragment.CommonReviewFragment;

import io.swagger.client.model.Group;
import io.swagger.client.model.ShowcaseDTO;
import io.swagger.client.model.ShowcaseItemDetailDto;
import io.swagger.client.model.ShowcaseItemDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import app.analytics.DtoMapper;
import app.analytics.UserSession;
import app.config.AppConstants;
import app.events.LoginEvents;
import app.events.ProductDetailEvents;
import app.model.CountDownTimerModel;
import app.model.GroupItem;
import app.model.PersonName;
import app.model.ProductGroup;
import app.model.ShowcaseItem;
import app.model.ShowcaseTarget;
import com.belrito.R;
import app.shopify.AppSession.ShowcaseCallback;
import app.shopify.RemoveFromSetCallback;
import app.shopify.ShopifyRequests;
import io.realm.Realm;
import io.realm.RealmList;

/**
 * Runnable that performs one of several follow-up actions (login result, review error, showcase save), chosen by kind.
 */
public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run(): 0 and 1 have their own handling, and every other value,
     * negative ones included, takes the showcase branch.
     */
    public final int kind;
    /**
     * Cast in run() to CommonLoginActivity, CommonReviewFragment.ReviewCallback or
     * ShowcaseCallback, depending on kind.
     */
    public final Object target;
    /**
     * For kind 0 only null versus non-null matters, since the array's elements are never read.
     * Kind 1 reads element 0 as the message, and the showcase branch expects a list of DTOs.
     */
    public final Object payload;

    /**
     * The argument order (target, payload, kind) differs from the field order.
     */
    public ActionRunnable2(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // A non-null payload is treated as a successful login; null falls through to the failure
        // handling after this block.
        if (kind == 0) { CommonLoginActivity outer = (CommonLoginActivity) target;
                Object[] values = (Object[]) payload;
                if (values != null) {
                    // Every success path re-enables the button before choosing where to go next.
                    outer.loginButton.setEnabled(true);
                    // With no login source recorded, the intent's "type" extra decides the next
                    // screen instead.
                    if (!TextUtils.isEmpty(outer.loginSource)) {
                        outer.progressLayout.setVisibility(View.GONE);
                        // The "serviceManager" source runs AppConstants.INSTANCE with the current
                        // access token and opens the home activity that getHomeMenuType selects.
                        // This login screen is not finished.
                        if ("serviceManager".equals(outer.loginSource)) {
                            AppUtils.runOnMainThread(BelritoApplication.instance.accessToken, AppConstants.INSTANCE);
                            Class activityToLaunch = AppUtils.getActivityClass(AppUtils.getHomeMenuType(), true);
                            Intent intent = new Intent(outer, activityToLaunch);
                            // The four product and category extras are copied from the intent that
                            // opened the login screen. getStringExtra yields null for an absent
                            // extra, so the new intent may carry nulls.
                            intent.putExtra("productId", outer.getIntent().getStringExtra("productId"));
                            intent.putExtra("categoryId", outer.getIntent().getStringExtra("categoryId"));
                            intent.putExtra("shopifyProductId", outer.getIntent().getStringExtra("shopifyProductId"));
                            intent.putExtra("shopifyVariantId", outer.getIntent().getStringExtra("shopifyVariantId"));
                            outer.startActivity(intent);
                        } else {
                            // The "loyalty" source reports RESULT_OK to the caller that started
                            // this screen for a result.
                            if (outer.loginSource != null && outer.loginSource.equals("loyalty")) {
                                outer.setResult(Activity.RESULT_OK);
                                outer.finish();
                            } else if (!TextUtils.isEmpty(outer.redirectTarget)) {
                                // The screen is finished first, and the redirect runs 100 ms later
                                // through ActivityPostRunnable kind 0. new Handler() binds to the
                                // calling thread's looper, so run() must execute on a looper
                                // thread.
                                outer.finish();
                                new Handler().postDelayed(new ActivityPostRunnable(outer, 0), 100L);
                            } else {
                                // A plain login with no redirect counts as a non-guest checkout
                                // and as the "login" step of the order funnel.
                                AnalyticsTracker.getInstance().logCheckoutGuest(false);
                                AnalyticsTracker.getInstance().trackOrderFunnel("login");
                                PersonName personName = UserSession.findUserInfo(Realm.getDefaultInstance());
                                // The cart sync starts only when the stored user has a non-empty
                                // Rc() value, which is passed on as the customer token.
                                if (personName != null && !TextUtils.isEmpty(personName.Rc())) {
                                    outer.progressLayout.setVisibility(View.VISIBLE);
                                    String customerToken = personName.Rc();
                                    ResultListener customerTokenSyncListener = new ResultListener(outer, 1);
                                    // Without a store client the sync goes through syncCartItems
                                    // wrapped in DialogCallbackHandler; otherwise queryWithValue
                                    // is called directly. Both routes report to the same
                                    // ResultListener kind 1.
                                    if (BelritoApplication.instance.shopifyClient == null) {
                                        ShopifyRequests.syncCartItems(new DialogCallbackHandler(customerToken, customerTokenSyncListener, 1));
                                    } else {
                                        ShopifyRequests.queryWithValue(customerToken, customerTokenSyncListener);
                                    }
                                }
                            }
                            // Runs for every loginSource except "serviceManager", including the
                            // "loyalty" and redirect paths after finish() has been called.
                            AppUtils.runOnMainThread(BelritoApplication.instance.accessToken, LoginEvents.INSTANCE);
                        }
                    } else if (outer.getIntent().getStringExtra("type") != null && outer.getIntent().getStringExtra("type").equals("productDetail")) {
                        // Without a login source, a "productDetail" login opens the message screen
                        // and closes the login screen. productId is forwarded only when non-empty.
                        AppUtils.runOnMainThread(BelritoApplication.instance.accessToken, ProductDetailEvents.INSTANCE);
                        outer.progressLayout.setVisibility(View.GONE);
                        Intent intent = new Intent(outer, MessageScreenActivity.class);
                        intent.putExtra("type", "productDetail");
                        if (!TextUtils.isEmpty(outer.productId)) {
                            intent.putExtra("productId", outer.productId);
                        }
                        outer.startActivity(intent);
                        outer.finish();
                    } else {
                        // Any other login without a source hands off to ChatLoginAction on the
                        // main thread.
                        AppUtils.runOnMainThread(BelritoApplication.instance.accessToken, new ChatLoginAction(outer));
                    }
                    // Returning here keeps successful logins out of the failure handling below.
                    return;
                }
                outer.progressLayout.setVisibility(View.GONE);
                // Reached only with a null payload. The progress overlay is hidden first so the
                // failure handler starts with a visible screen.
                outer.onLoginFailed();
                return;
        }
        // Kind 1: element 0 of the payload is the alert message, and a null payload shows an empty
        // message. After the dialog is shown, the submit button is re-enabled and the progress
        // overlay hidden.
        if (kind == 1) { CommonReviewFragment.ReviewCallback outerParam = (CommonReviewFragment.ReviewCallback) target;
                Object[] ok = (Object[]) payload;
                new AppDialogs(outerParam.fragment.getHostContext()).showAlertDialog(R.drawable.warning_icon, outerParam.fragment.getString(R.string.alert_title_warning).toUpperCase(), ok != null ? (String) ok[0] : "", outerParam.fragment.getString(R.string.button_title_ok).toUpperCase(), null, false);
                outerParam.fragment.submitButton.setEnabled(true);
                outerParam.fragment.progressLayout.setVisibility(View.GONE);
        } else {
            // Taken for any kind other than 0 and 1.
            ShowcaseCallback outer = (ShowcaseCallback) target;
                List<ShowcaseDTO> response = (List<ShowcaseDTO>) payload;
                Gson gson = outer.session.createGson();
                // The raw response is cached before any checks, so an empty list is stored as "[]"
                // and a null one as Gson's "null".
                outer.session.prefs.edit().putString("multiShowcaseJson", gson.toJson(response)).apply();
                // An empty or null response skips building and passes an empty list to the same
                // save call further down.
                if (response != null && response.size() > 0) {
                    RealmList<ProductGroup> productGroups = new RealmList<>();
                    for (ShowcaseDTO showcaseDTO : response) {
                        ProductGroup productGroup = new ProductGroup();
                        productGroup.setIdentifier(showcaseDTO.getId());
                        // The title is converted with toString() without a null check, so every
                        // DTO must carry a title.
                        productGroup.setTitle(showcaseDTO.getTitle().toString());
                        // A missing featured flag becomes false for enabled, and a missing
                        // scrollAllTabs becomes false for selected.
                        productGroup.setEnabled(showcaseDTO.getFeatured() != null ? showcaseDTO.getFeatured().booleanValue() : false);
                        if (showcaseDTO.getScrollAllTabs() != null) {
                            productGroup.setSelected(showcaseDTO.getScrollAllTabs());
                        } else {
                            productGroup.setSelected(Boolean.valueOf(false));
                        }
                        // Only each group's title is copied into a GroupItem.
                        if (showcaseDTO.getGroup() != null) {
                            List<Group> groups = showcaseDTO.getGroup();
                            RealmList<GroupItem> realmItems;
                            if (groups == null) {
                                realmItems = null;
                            } else {
                                realmItems = new RealmList<>();
                                Iterator<Group> it = groups.iterator();
                                while (it.hasNext()) {
                                    Group group = it.next();
                                    GroupItem groupItem = new GroupItem();
                                    groupItem.setTitle(group.getTitle());
                                    realmItems.add(groupItem);
                                }
                            }
                            productGroup.setItems(realmItems);
                        }
                        // Each showcase item becomes a ShowcaseItem whose query field holds the
                        // owning group's identifier, which links it back to its ProductGroup.
                        if (showcaseDTO.getItems() != null) {
                            RealmList<ShowcaseItem> realmList = new RealmList<>();
                            for (ShowcaseItemDto showcaseItemDto : showcaseDTO.getItems()) {
                                String str = productGroup.getIdentifier();
                                ShowcaseItem showcaseItem2 = new ShowcaseItem();
                                showcaseItem2.id = showcaseItemDto.getId();
                                showcaseItem2.query = str;
                                // Optional fields are copied only when present, so absent ones
                                // keep whatever ShowcaseItem sets by default.
                                if (showcaseItemDto.getActive() != null) {
                                    showcaseItem2.active = showcaseItemDto.getActive();
                                }
                                if (showcaseItemDto.getCreatedAt() != null) {
                                    showcaseItem2.createDate = showcaseItemDto.getCreatedAt().toDate();
                                }
                                if (showcaseItemDto.getMenuId() != null) {
                                    showcaseItem2.menuId = showcaseItemDto.getMenuId();
                                }
                                if (showcaseItemDto.getSequence() != null) {
                                    showcaseItem2.sequence = showcaseItemDto.getSequence();
                                }
                                if (showcaseItemDto.getTitle() != null) {
                                    // Concatenating with "" turns the title object into a String.
                                    showcaseItem2.title = "" + showcaseItemDto.getTitle();
                                }
                                if (showcaseItemDto.getType() != null) {
                                    ShowcaseItemDto.TypeEnum typeEnumForJSON = showcaseItemDto.getType();
                                    if (typeEnumForJSON != null) {
                                        showcaseItem2.type = typeEnumForJSON.toString();
                                    } else {
                                        showcaseItem2.type = "";
                                    }

                                }
                                if (showcaseItemDto.getUpdatedAt() != null) {
                                    showcaseItem2.updateDate = showcaseItemDto.getUpdatedAt().toDate();
                                }
                                // Detail entries become ShowcaseTarget objects. Several of their
                                // flags are stored under video field names (videoControlBar,
                                // videoAutoPlay and so on), taken from differently named DTO
                                // fields.
                                if (showcaseItemDto.getItems() != null) {
                                    List<ShowcaseItemDetailDto> realmItemList = showcaseItemDto.getItems();
                                    RealmList<ShowcaseTarget> list = new RealmList<>();
                                    for (ShowcaseItemDetailDto realmItem : realmItemList) {
                                        ShowcaseTarget info = new ShowcaseTarget();
                                        info.id = realmItem.getId();
                                        if (realmItem.getImage() != null) {
                                            info.image = DtoMapper.toImage(realmItem.getImage());
                                        }
                                        if (realmItem.getBodyText() != null) {
                                            info.bodyText = realmItem.getBodyText();
                                        }
                                        if (realmItem.getSubtitle() != null) {
                                            info.subtitle = realmItem.getSubtitle();
                                        }
                                        if (realmItem.getCategoryId() != null) {
                                            // The category id is passed through
                                            // AppUtils.decodeBase64 before it is stored as the
                                            // reference id.
                                            info.shopifyReferenceUniqueId = AppUtils.decodeBase64(realmItem.getCategoryId());
                                        }
                                        if (realmItem.getType() != null) {
                                            ShowcaseItemDetailDto.TypeEnum typeEnumForJSON = realmItem.getType();
                                            if (typeEnumForJSON != null) {
                                                info.type = typeEnumForJSON.toString();
                                            } else {
                                                info.type = "";
                                            }

                                        }
                                        if (realmItem.getName() != null) {
                                            info.title = realmItem.getName();
                                        }
                                        // A missing pinned flag means openExternalBrowser is
                                        // false.
                                        info.openExternalBrowser = realmItem.getPinned() != null ? realmItem.getPinned().booleanValue() : false;
                                        // The code is kept only when its string form is non-empty,
                                        // so an empty code leaves customerDiscountCode unset.
                                        if (realmItem.getCode() != null && !TextUtils.isEmpty(realmItem.getCode().toString())) {
                                            info.customerDiscountCode = realmItem.getCode().toString();
                                        }
                                        // Notes and link are copied even when null. For DISCOUNT
                                        // entries they also serve as the code and its key below.
                                        info.discountCode = realmItem.getNotes();
                                        info.url = realmItem.getLink();
                                        if (!TextUtils.isEmpty(info.getTypeOrEmpty())) {
                                            if (info.getTypeOrEmpty().equals("DISCOUNT")) {
                                                // Remember the discount under its key unless one is already stored
                                                BelritoApplication application = BelritoApplication.instance;
                                                String discountValue = info.discountCode;
                                                String discountKey = info.url;
                                                // For example, two DISCOUNT entries with the same
                                                // link and codes "A" then "B" leave the map holding
                                                // "A". The map lives on the application singleton,
                                                // so a later refresh cannot replace it either.
                                                if (!TextUtils.isEmpty(discountValue) && !TextUtils.isEmpty(discountKey)) {
                                                    if (application.discountCodes == null) {
                                                        application.discountCodes = new HashMap<>();
                                                    }
                                                    if (!application.discountCodes.containsKey(discountKey)) {
                                                        application.discountCodes.put(discountKey, discountValue);
                                                    }
                                                }
                                            }
                                        }
                                        info.videoControlBar = realmItem.getVisible() != null ? realmItem.getVisible().booleanValue() : false;
                                        // An empty or missing label gives a video ratio of "1";
                                        // any other label is kept as it is.
                                        info.videoRatio = TextUtils.isEmpty(realmItem.getLabel()) ? "1" : realmItem.getLabel();
                                        if (realmItem.getEnabled() != null) {
                                            info.videoAutoPlay = realmItem.getEnabled();
                                        }

                                        if (realmItem.getFeatured() != null) {
                                            info.videoLoop = realmItem.getFeatured();
                                        }
                                        if (realmItem.getBadge() != null) {
                                            info.videoDisplayType = realmItem.getBadge();
                                        }
                                        if (realmItem.getHidden() != null) {
                                            info.videoMuteBtn = realmItem.getHidden();
                                        }
                                        if (realmItem.getPublished() != null) {
                                            info.videoRestartBtn = realmItem.getPublished();
                                        }
                                        if (realmItem.getExtra() != null) {
                                            info.extra = realmItem.getExtra();
                                        }
                                        list.add(info);
                                    }
                                    // For any non-TITLE item with a link, this list is replaced by
                                    // the placeholders built just below.
                                    showcaseItem2.items = list;
                                }
                                // getValue() is called on the type without a null check, so a type
                                // whose value is null would throw here.
                                if (showcaseItemDto.getType() != null && !showcaseItemDto.getType().getValue().equals("TITLE") && !TextUtils.isEmpty(showcaseItemDto.getLink())) {
                                    RealmList<ShowcaseTarget> productItems = new RealmList<>();
                                    // An item with no count gets no placeholders.
                                    for (int i = 0; showcaseItemDto.getCount() != null && i < showcaseItemDto.getCount().intValue(); i++) {
                                        ShowcaseTarget productItem = new ShowcaseTarget();
                                        // The id combines the item's id with the current time in
                                        // milliseconds.
                                        productItem.id = showcaseItemDto.getId() + System.currentTimeMillis();
                                        productItem.shopifyReferenceUniqueId = null;
                                        productItem.type = "PRODUCT";
                                        productItems.add(productItem);
                                    }
                                    showcaseItem2.items = productItems;
                                }
                                if (showcaseItemDto.getVisible() != null) {
                                    showcaseItem2.visible = showcaseItemDto.getVisible();
                                }
                                if (showcaseItemDto.getSticky() != null) {
                                    showcaseItem2.sticky = showcaseItemDto.getSticky();
                                }

                                if (showcaseItemDto.getUnread() != null) {
                                    showcaseItem2.unread = showcaseItemDto.getUnread();
                                }
                                if (showcaseItemDto.getBadge() != null) {
                                    showcaseItem2.badge = showcaseItemDto.getBadge();
                                }
                                // Summary, subtitle, notes and bodyText default to "" rather than
                                // null when absent.
                                if (showcaseItemDto.getSummary() != null) {
                                    showcaseItem2.summary = showcaseItemDto.getSummary().toString();
                                } else {
                                    showcaseItem2.summary = "";
                                }

                                // An image is mapped only when its URL is non-empty, so an image
                                // object without a URL leaves the field unset.
                                if (showcaseItemDto.getImage() != null && !TextUtils.isEmpty(showcaseItemDto.getImage().getUrl())) {
                                    showcaseItem2.image = DtoMapper.toImage(showcaseItemDto.getImage());
                                }
                                // Missing toggle, featured and enabled flags become false.
                                // Boolean.TRUE.equals likewise treats null as false for the five
                                // flags that follow.
                                showcaseItem2.toggle = showcaseItemDto.getToggle() != null ? showcaseItemDto.getToggle().booleanValue() : false;
                                if (showcaseItemDto.getSubtitle() != null) {
                                    showcaseItem2.subtitle = showcaseItemDto.getSubtitle().toString();
                                } else {
                                    showcaseItem2.subtitle = "";
                                }
                                if (showcaseItemDto.getNotes() != null) {
                                    showcaseItem2.notes = showcaseItemDto.getNotes().toString();
                                } else {
                                    showcaseItem2.notes = "";
                                }

                                if (showcaseItemDto.getBodyText() != null) {
                                    showcaseItem2.bodyText = showcaseItemDto.getBodyText().toString();
                                } else {
                                    showcaseItem2.bodyText = "";
                                }

                                showcaseItem2.buttonText = showcaseItemDto.getButtonText() != null ? showcaseItemDto.getButtonText().getValue() : null;
                                showcaseItem2.caption = showcaseItemDto.getCaption() != null ? showcaseItemDto.getCaption().getValue() : null;
                                if (!TextUtils.isEmpty(showcaseItemDto.getDescription())) {
                                    showcaseItem2.description = showcaseItemDto.getDescription();
                                }
                                showcaseItem2.featured = showcaseItemDto.getFeatured() != null ? showcaseItemDto.getFeatured().booleanValue() : false;
                                if (!TextUtils.isEmpty(showcaseItemDto.getLink())) {
                                    // The link is stored in decoded form; linkUrl is left unset
                                    // when the link is empty.
                                    showcaseItem2.linkUrl = AppUtils.decodeBase64(showcaseItemDto.getLink());
                                }
                                if (!TextUtils.isEmpty(showcaseItemDto.getGroupName())) {
                                    showcaseItem2.groupName = showcaseItemDto.getGroupName();
                                }
                                if (showcaseItemDto.getHidden() != null) {
                                    showcaseItem2.hidden = showcaseItemDto.getHidden();
                                } else {
                                    showcaseItem2.hidden = Boolean.valueOf(false);
                                }
                                if (showcaseItemDto.getCount() != null) {
                                    showcaseItem2.count = showcaseItemDto.getCount();
                                }
                                showcaseItem2.enabled = showcaseItemDto.getEnabled() != null ? showcaseItemDto.getEnabled().booleanValue() : false;
                                showcaseItem2.titleVisible = Boolean.TRUE.equals(showcaseItemDto.getTitleVisible());
                                showcaseItem2.titleShown = Boolean.TRUE.equals(showcaseItemDto.getTitleShown());
                                showcaseItem2.priceShown = Boolean.TRUE.equals(showcaseItemDto.getPriceShown());
                                showcaseItem2.clickable = Boolean.TRUE.equals(showcaseItemDto.getClickable());
                                showcaseItem2.framed = Boolean.TRUE.equals(showcaseItemDto.getFramed());
                                // These four layout values are copied as they are and may be null.
                                showcaseItem2.fullWidth = showcaseItemDto.getFullWidth();
                                showcaseItem2.spaced = showcaseItemDto.getSpaced();
                                showcaseItem2.gridSize = showcaseItemDto.getGridSize();
                                showcaseItem2.placement = showcaseItemDto.getPlacement();
                                // Label and keyword come only from the first detail entry's color
                                // and end date; later entries are ignored.
                                if (!(showcaseItemDto.getItems() == null || showcaseItemDto.getItems().size() <= 0 || showcaseItemDto.getItems().get(0).getColor() == null)) {
                                    showcaseItem2.label = showcaseItemDto.getItems().get(0).getColor();
                                }
                                if (!(showcaseItemDto.getItems() == null || showcaseItemDto.getItems().size() <= 0 || showcaseItemDto.getItems().get(0).getEndDate() == null)) {
                                    showcaseItem2.keyword = showcaseItemDto.getItems().get(0).getEndDate().toString();
                                }
                                if (showcaseItemDto.getPath() != null) {
                                    showcaseItem2.path = showcaseItemDto.getPath().toString();
                                }
                                if (showcaseItemDto.getOwner() != null) {
                                    showcaseItem2.owner = showcaseItemDto.getOwner().toString();
                                }
                                if (showcaseItemDto.getPublished() != null) {
                                    showcaseItem2.published = showcaseItemDto.getPublished();
                                }
                                if (showcaseItemDto.getPinned() != null) {
                                    showcaseItem2.pinned = showcaseItemDto.getPinned();
                                }
                                realmList.add(showcaseItem2);
                            }
                            productGroup.setSubItems(realmList);
                        }
                        // The schedule's expire date goes into subtitle and its publish date into
                        // source, both as strings.
                        if (!(showcaseDTO.getSchedule() == null || showcaseDTO.getSchedule().getExpireDate() == null)) {
                            productGroup.setSubtitle(showcaseDTO.getSchedule().getExpireDate().toString());
                        }
                        if (!(showcaseDTO.getSchedule() == null || showcaseDTO.getSchedule().getPublishDate() == null)) {
                            productGroup.setSource(showcaseDTO.getSchedule().getPublishDate().toString());
                        }
                        productGroups.add(productGroup);
                    }
                    // This second pass skips DTOs with a null getItems() list, like the guarded
                    // loop above.
                    for (ShowcaseDTO it2 : response) {
                        if (it2.getItems() == null) {
                            continue;
                        }
                        for (ShowcaseItemDto it : it2.getItems()) {
                            // Only SHOWCASE_COUNTDOWNTIMER items with detail entries can produce
                            // timers.
                            if (it.getType() != null && it.getType().toString().equals("SHOWCASE_COUNTDOWNTIMER") && it.getItems() != null) {
                                for (ShowcaseItemDetailDto it3 : it.getItems()) {
                                    // it.getItems() is already dereferenced by the loop header, so the
                                    // null test here can never fail.
                                    if (it3.getType() != null && it3.getType().toString().equals("CATEGORY") && it.getCountdown() && it.getItems() != null) {
                                        BelritoApplication application = BelritoApplication.instance;
                                        // Each CATEGORY detail of an item with countdown set
                                        // yields one timer. Every timer uses the first detail's
                                        // end date and color (or fixed fallbacks) but its own
                                        // decoded category id; two CATEGORY details give two
                                        // timers. getCountdown() is unboxed here, so it must not
                                        // be null.
                                        CountDownTimerModel timer = new CountDownTimerModel(it.getItems().get(0).getEndDate() != null ? it.getItems().get(0).getEndDate().toString() : "2020-01-15T18:23:00.707+03:00", it.getItems().get(0).getColor() != null ? it.getItems().get(0).getColor() : "#404040", AppUtils.decodeBase64(it3.getCategoryId()), Boolean.valueOf(it.getPinned() != null ? it.getPinned().booleanValue() : false));
                                        // The timer list is created lazily on the application
                                        // singleton and never cleared in this code, so each run
                                        // appends to it.
                                        if (application.countdownTimers == null) {
                                            application.countdownTimers = new ArrayList<>();
                                        }
                                        application.countdownTimers.add(timer);
                                    }
                                }
                            }
                        }
                    }
                    // Realm.getDefaultInstance() is called for its side effect before saving; its result is not
                    // used.
                    Realm.getDefaultInstance();
                    // The built groups are handed on together with a RemoveFromSetCallback tagged
                    // "showcase" for the session.
                    UserSession.translateShowcaseList(productGroups, new RemoveFromSetCallback(outer.session, "showcase"));
                    return;
                }
                // A null or empty response still reaches the same save call, with an empty group
                // list.
                RealmList<ProductGroup> productGroups2 = new RealmList<>();

                Realm.getDefaultInstance();
                UserSession.translateShowcaseList(productGroups2, new RemoveFromSetCallback(outer.session, "showcase"));
        }
    }
}
