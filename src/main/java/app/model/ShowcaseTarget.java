/*
 * A Realm row, keyed by id, for one target of a showcase item: an image, reference ids, a type, a
 * link, discount codes and video settings. The plain getters and setters each touch one field with
 * no checks. The remaining methods return those getters under other names: getTargetId returns
 * shopifyReferenceUniqueId, isFeatured returns videoAutoPlay and getSummaryOrEmpty returns title.
 * Most of them pass null through unchanged.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored in Realm through y5_2, whose accessors read the stored row: the other getters go through
 * them.
 */
public class ShowcaseTarget extends RealmObject {
    @PrimaryKey
    public String id;
    public CustomerAddress image;
    public String referenceId;
    public String shopifyReferenceId;
    public String shopifyReferenceUniqueId;
    public String type;
    public String url;
    /**
     * The boxed Booleans here can be null; only isStory turns null into false.
     */
    public Boolean openExternalBrowser;
    public String title;
    public String customerDiscountCode;
    public String discountCode;
    /**
     * A Boolean flag, and isStory treats only TRUE as a story.
     */
    public Boolean storyUrl;
    public String videoRatio;
    public Boolean videoAutoPlay;
    public Boolean videoLoop;
    public Boolean videoMuteBtn;
    public Boolean videoRestartBtn;
    public Boolean videoControlBar;
    public String videoDisplayType;
    /** Texts of the item that the showcase shows over or under it. */
    public String bodyText;
    public String subtitle;
    public String extra;

    /**
     * resolveImage and getBackgroundImage both return the same image as getImage; neither supplies
     * a fallback when it is null.
     */
    public CustomerAddress resolveImage() {
        return getImage();
    }

    public CustomerAddress getBackgroundImage() {
        return getImage();
    }

    /** The id of the product or collection the item opens. */
    public String getTargetId() {
        // Returns the unique reference id, not referenceId or shopifyReferenceId, and null when it
        // is unset.
        return getShopifyReferenceUniqueId();
    }

    public String getSummaryOrEmpty() {
        // Calls getTitle twice; for example, a null title yields "" and "Sale" yields "Sale".
        return getTitle() != null ? getTitle() : "";
    }

    public String getLinkUrl() {
        return getUrl();
    }

    public Boolean getOpenInNewTab() {
        // Passes the boxed flag through, so null can reach the caller.
        return getOpenExternalBrowser();
    }

    public boolean isStory() {
        // Boolean.TRUE.equals gives false for both null and FALSE, so this never throws on an
        // unset flag.
        return Boolean.TRUE.equals(getStoryUrl());
    }

    public Boolean isControlsVisible() {
        // Each video getter here returns one video field under another name: controls reads
        // videoControlBar, restart reads videoRestartBtn, repeat reads videoLoop and muted reads
        // videoMuteBtn; all of them may be null.
        return getVideoControlBar();
    }

    public Boolean isFeatured() {
        // Returns videoAutoPlay, not a featured flag of its own.
        return getVideoAutoPlay();
    }

    public Boolean isRestartVisible() {
        return getVideoRestartBtn();
    }

    public Boolean isRepeatable() {
        return getVideoLoop();
    }

    public Boolean isMutedByDefault() {
        return getVideoMuteBtn();
    }

    public String getScaleType() {
        // getScaleType and getAspectRatio return the display type and the ratio as unparsed text.
        return getVideoDisplayType();
    }

    public String getAspectRatio() {
        return getVideoRatio();
    }

    /** The type, or "" when none is set. */
    public String getTypeOrEmpty() {
        // Calls getType twice; callers can compare the result without a null check.
        return getType() != null ? getType() : "";
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public CustomerAddress getImage() {
        return image;
    }

    public void setImage(CustomerAddress value) {
        this.image = value;
    }

    /**
     * The three reference ids are kept apart; only shopifyReferenceUniqueId feeds getTargetId.
     */
    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String value) {
        this.referenceId = value;
    }

    public String getShopifyReferenceId() {
        return shopifyReferenceId;
    }

    public void setShopifyReferenceId(String value) {
        this.shopifyReferenceId = value;
    }

    public String getShopifyReferenceUniqueId() {
        return shopifyReferenceUniqueId;
    }

    public void setShopifyReferenceUniqueId(String value) {
        this.shopifyReferenceUniqueId = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public Boolean getOpenExternalBrowser() {
        return openExternalBrowser;
    }

    public void setOpenExternalBrowser(Boolean value) {
        this.openExternalBrowser = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * The two discount codes are stored separately; nothing here picks one over the other.
     */
    public String getCustomerDiscountCode() {
        return customerDiscountCode;
    }

    public void setCustomerDiscountCode(String value) {
        this.customerDiscountCode = value;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String value) {
        this.discountCode = value;
    }

    public Boolean getStoryUrl() {
        return storyUrl;
    }

    /**
     * Only this setter changes what isStory reports.
     */
    public void setStoryUrl(Boolean value) {
        this.storyUrl = value;
    }

    public String getVideoRatio() {
        return videoRatio;
    }

    public void setVideoRatio(String value) {
        this.videoRatio = value;
    }

    public Boolean getVideoAutoPlay() {
        return videoAutoPlay;
    }

    public void setVideoAutoPlay(Boolean value) {
        this.videoAutoPlay = value;
    }

    public Boolean getVideoLoop() {
        return videoLoop;
    }

    public void setVideoLoop(Boolean value) {
        this.videoLoop = value;
    }

    public Boolean getVideoMuteBtn() {
        return videoMuteBtn;
    }

    public void setVideoMuteBtn(Boolean value) {
        this.videoMuteBtn = value;
    }

    public Boolean getVideoRestartBtn() {
        return videoRestartBtn;
    }

    public void setVideoRestartBtn(Boolean value) {
        this.videoRestartBtn = value;
    }

    public Boolean getVideoControlBar() {
        return videoControlBar;
    }

    public void setVideoControlBar(Boolean value) {
        this.videoControlBar = value;
    }

    public String getVideoDisplayType() {
        return videoDisplayType;
    }

    public void setVideoDisplayType(String value) {
        this.videoDisplayType = value;
    }
}
