package io.realm;

import java.util.Date;

/**
 * Field accessors for a screen item model. They use Realm's realmGet$ and realmSet$ naming. Most
 * of the flags are declared as boxed Boolean or Integer, so a getter may return null as well as a
 * value, and callers must check before unboxing. Sizes, colors and percentages are held as
 * Strings, so any parsing into numbers happens at the call site. The zones field is a RealmList,
 * while imageMeasures is a single linked object.
 *
 * Its links have the layout of the showcase item (ShowcaseItem: one image, one list of targets, two
 * dates, two counts); the first commit holds no Zone or ImageMeasure model under those names, so
 * they are read as ShowcaseTarget and CustomerAddress (the "Upload" image). Nothing implements the
 * interface: the app stores ShowcaseItem as itself.
 */
public interface ItemRealmInterface {
    public Integer realmGet$zonesCount();
    public String realmGet$dynamicImages();
    public void realmSet$zonesCount(Integer zonesCount);
    public Boolean realmGet$showWhereId();
    public Boolean realmGet$showsInnerBannerAds();
    public void realmSet$zones(RealmList<app.model.ShowcaseTarget> zones);
    public void realmSet$showAppName(String showAppName);
    public void realmSet$showSubtitle(Boolean showSubtitle);
    public String realmGet$showAppName();
    public void realmSet$listHeightForFourCols(String listHeightForFourCols);
    public String realmGet$listHeightForFourCols();
    public String realmGet$outsideImage();
    public void realmSet$screenTitle(String screenTitle);
    public Boolean realmGet$showTitleHeader();
    public void realmSet$showWhereId(Boolean showWhereId);
    public String realmGet$screenTitle();
    public Integer realmGet$columnCount();
    public void realmSet$notificationFeed(Boolean isNotificationFeed);
    public Boolean realmGet$onHybrid();
    public void realmSet$subTitleColor(String subTitleColor);
    public Boolean realmGet$showSubtitle();
    public String realmGet$subTitleColor();
    public void realmSet$showsInnerBannerAds(Boolean showsInnerBannerAds);
    public void realmSet$showTitleHeader(Boolean showTitleHeader);
    public String realmGet$displayImageOnlyForFilledFields();
    public void realmSet$displayImageOnlyForFilledFields(String displayImageOnlyForFilledFields);
    public Boolean realmGet$showPostDate();
    public void realmSet$searchHintColor(String searchHintColor);
    public void realmSet$showsInnerBanner(String showsInnerBanner);
    public app.model.CustomerAddress realmGet$imageMeasures();
    public String realmGet$id();
    public void realmSet$showNativeRateBox(String showNativeRateBox);
    public void realmSet$id(String id);
    public Boolean realmGet$notificationFeed();
    public void realmSet$imageMeasures(app.model.CustomerAddress imageMeasures);
    public String realmGet$projectUrl();
    public String realmGet$showsInnerBanner();
    public void realmSet$columnCount(Integer value);
    public Boolean realmGet$disableRecycler();
    public void realmSet$projectUrl(String projectUrl);
    public Boolean realmGet$headerFontBlack();
    public String realmGet$searchHeaderTextSize();
    public String realmGet$listHeightForTwoCols();
    public void realmSet$showPostDate(Boolean showPostDate);
    public String realmGet$mapSizePercent();
    public void realmSet$mapSizePercent(String mapSizePercent);
    public String realmGet$searchHintColor();
    public String realmGet$showNativeRateBox();
    public Date realmGet$createdAt();
    public String realmGet$outputAdId();
    public void realmSet$outputAdId(String outputAdId);
    public Date realmGet$updatedAt();
    public void realmSet$createdAt(Date value);
    public void realmSet$onHybrid(Boolean onHybrid);
    public RealmList<app.model.ShowcaseTarget> realmGet$zones();
    public Boolean realmGet$active();
    public void realmSet$updatedAt(Date value);
    public void realmSet$searchHeaderTextSize(String searchHeaderTextSize);
    public Boolean realmGet$oldHeader();
    public String realmGet$adUnit();
    public void realmSet$disableRecycler(Boolean disableRecycler);
    public void realmSet$active(Boolean value);
    public void realmSet$adUnit(String adUnit);
    public void realmSet$showsAdInFullScreen(String showsAdInFullScreen);
    public String realmGet$showsAdInFullScreen();
    public void realmSet$headerFontBlack(Boolean headerFontBlack);
    public String realmGet$mapAppKey();
    public void realmSet$mapAppKey(String mapAppKey);
    public String realmGet$listHeightForFiveCols();
    public void realmSet$listHeightForFiveCols(String listHeightForFiveCols);
    public void realmSet$listHeightForTwoCols(String listHeightForTwoCols);
    public void realmSet$outsideImage(String outsideImage);
    public void realmSet$dynamicImages(String dynamicImages);
    public void realmSet$oldHeader(Boolean oldHeader);
}
