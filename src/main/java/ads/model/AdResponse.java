/*
 * Plain data holders for a parsed API ad answer: a status and message, a list of Ads each carrying
 * creatives, and the nested native, video, interaction and tracking parts, plus DownloadInfo for
 * the click report. Ads has shortcuts that read everything from its first creative, so callers can
 * get the price, links or native content without walking the list. Nothing here parses or checks
 * values. Fields keep Java defaults (0 or null) when they are not set.
 */
package ads.model;

import java.util.List;

/**
 * An API ad as ad/request/AdApiClient parses the ad server's answer
 * ({retcode, msg, ads: {adspace_id, creative: [{adm: {native, video}, interaction, eventtrack, price, bid_price}]}})
 * and the click report's answer ({clickid, dstlink}).
 */
public class AdResponse {
    public int status;
    public String message;
    /**
     * Null when never set, so callers must check before iterating.
     */
    public List<Ads> ads;

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Ads> getAds() {
        return ads;
    }

    public void setAds(List<Ads> ads) {
        this.ads = ads;
    }

    public static class Ads {
        public String adspaceId;
        /**
         * May be null or empty; the shortcut getters below then fall back to an empty Creative
         * instead of failing.
         */
        public List<Creative> creative;

        public void setAdspaceId(String adspaceId) {
            this.adspaceId = adspaceId;
        }

        public List<Creative> getCreative() {
            return creative;
        }

        public void setCreative(List<Creative> creative) {
            this.creative = creative;
        }

        /** The ad's values are those of its first creative, as ApiSplashAd reads them. */
        private Creative first() {
            // The empty Creative is built anew on every call and not stored, so with no creatives
            // each shortcut returns a default: getPrice() gives 0 and getUrl() gives null.
            // Creatives after the first are never read by these shortcuts.
            return creative == null || creative.isEmpty() ? new Creative() : creative.get(0);
        }

        public NativeBean getNativeAd() {
            // Null when the first creative has no adm, or when its adm has no native part.
            return first().adm != null ? first().adm.getNativeAd() : null;
        }

        public Interaction getInteraction() {
            return first().interaction;
        }

        public List<EventTrack> getEventTracks() {
            return first().eventTrack;
        }

        public int getPrice() {
            return first().price;
        }

        /**
         * price and bidPrice are separate values of the creative and are returned as they stand;
         * neither is derived from the other.
         */
        public int getBidPrice() {
            return first().bidPrice;
        }

        public int getInteractionType() {
            return first().interactionType;
        }

        public String getDplinkUrl() {
            // Returns null when the interaction is missing, and the link itself may still be null.
            return getInteraction() != null ? getInteraction().getDplinkUrl() : null;
        }

        public String getUrl() {
            return getInteraction() != null ? getInteraction().getUrl() : null;
        }
    }

    public static class Creative {
        /**
         * interactionType, isActive, admType and skip are stored as raw integers, with no check or
         * mapping here.
         */
        public int interactionType;
        public int isActive;
        public int admType;
        public int skip;
        public int price;
        public int bidPrice;
        public Adm adm;
        public Interaction interaction;
        /**
         * Null when the answer has no tracking list; entries are kept in the order they were set.
         */
        public List<EventTrack> eventTrack;

        public int getInteractionType() {
            return interactionType;
        }

        public void setInteractionType(int interactionType) {
            this.interactionType = interactionType;
        }

        public void setIsActive(int isActive) {
            this.isActive = isActive;
        }

        public void setAdmType(int admType) {
            this.admType = admType;
        }

        public int getSkip() {
            return skip;
        }

        public void setSkip(int skip) {
            this.skip = skip;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getBidPrice() {
            return bidPrice;
        }

        public void setBidPrice(int bidPrice) {
            this.bidPrice = bidPrice;
        }

        public Adm getAdm() {
            return adm;
        }

        public void setAdm(Adm adm) {
            this.adm = adm;
        }

        public Interaction getInteraction() {
            return interaction;
        }

        public void setInteraction(Interaction interaction) {
            this.interaction = interaction;
        }

        public List<EventTrack> getEventTrack() {
            return eventTrack;
        }

        public void setEventTrack(List<EventTrack> eventTrack) {
            this.eventTrack = eventTrack;
        }
    }

    /**
     * Holds the creative's markup in two forms. Either may be null, and only nativeAd is read by
     * the Ads shortcuts.
     */
    public static class Adm {
        public String source;
        public NativeBean nativeAd;
        public VideoBean video;

        public void setSource(String source) {
            this.source = source;
        }

        public NativeBean getNativeAd() {
            return nativeAd;
        }

        public void setNativeAd(NativeBean nativeAd) {
            this.nativeAd = nativeAd;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }
    }

    public static class Interaction {
        /**
         * dplinkUrl and url are separate links. Ads returns each one as stored and never falls
         * back from one to the other.
         */
        public String dplinkUrl;
        public String url;

        public String getDplinkUrl() {
            return dplinkUrl;
        }

        public void setDplinkUrl(String dplinkUrl) {
            this.dplinkUrl = dplinkUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class EventTrack {
        public int eventType;
        /**
         * Each event type may carry several notify URLs. The getter is named getNotifyUrls and the
         * setter setNotifyUrl, but both use this same list.
         */
        public List<String> notifyUrl;

        public int getEventType() {
            return eventType;
        }

        public void setEventType(int eventType) {
            this.eventType = eventType;
        }

        public void setNotifyUrl(List<String> notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public List<String> getNotifyUrls() {
            return notifyUrl;
        }
    }

    /**
     * Holds the click report's answer rather than an ad; none of AdResponse's own fields refer to
     * it.
     */
    public static class DownloadInfo {
        public String clickId;
        public String dstLink;

        public String getClickId() {
            return clickId;
        }

        public void setClickId(String clickId) {
            this.clickId = clickId;
        }

        public String getDstLink() {
            return dstLink;
        }

        public void setDstLink(String dstLink) {
            this.dstLink = dstLink;
        }
    }

    /**
     * NativeBean uses this for both its creative images and its logo. Width and height stay 0 when
     * not set.
     */
    public static class ImageInfo {
        public String url;
        public int width;
        public int height;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    public static class NativeBean {
        /**
         * The creative images, in the order set; may be null.
         */
        public List<ImageInfo> ctimg;
        public String videoUrl;
        public int adsType;
        public String title;
        public ImageInfo logo;
        public String desc;
        public String intro;
        public String category;
        public String starrate;
        public String comcnt;
        public String packagename;
        /**
         * Size, version, counts and rating are kept as strings, so any numeric use needs its own
         * parsing.
         */
        public String size;
        public String version;
        public String versionname;
        public String downcnt;
        public String inscnt;

        public List<ImageInfo> getCtimg() {
            return ctimg;
        }

        public void setCtimg(List<ImageInfo> ctimg) {
            this.ctimg = ctimg;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setAdsType(int adsType) {
            this.adsType = adsType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ImageInfo getLogo() {
            return logo;
        }

        public void setLogo(ImageInfo logo) {
            this.logo = logo;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setStarrate(String starrate) {
            this.starrate = starrate;
        }

        public void setComcnt(String comcnt) {
            this.comcnt = comcnt;
        }

        public void setPackagename(String packagename) {
            this.packagename = packagename;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionname(String versionname) {
            this.versionname = versionname;
        }

        public void setDowncnt(String downcnt) {
            this.downcnt = downcnt;
        }

        public void setInscnt(String inscnt) {
            this.inscnt = inscnt;
        }
    }

    public static class VcardBean {
        public int type;
        public String url;
        public String html;
        public String charset;
        public String icon;
        public String title;
        public String content;
        public String comments;
        public String endRating;
        /**
         * The card's button, holding its own text and link, separate from the card's url.
         */
        public VideoButton button;

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        public void setCharset(String charset) {
            this.charset = charset;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setEndRating(String endRating) {
            this.endRating = endRating;
        }

        public void setButton(VideoButton button) {
            this.button = button;
        }
    }

    public static class VideoBean {
        public String url;
        public int type;
        public int width;
        public int height;
        public String size;
        public String mimes;
        /**
         * duration and size are strings here, while width, height, skip and the preload values are
         * ints.
         */
        public String duration;
        public String cover;
        public int skip;
        public int skipMinTime;
        public int preload;
        public int preloadTtl;
        public String title;
        public String desc;
        /**
         * The card shown with the video; null when not set.
         */
        public VcardBean vcard;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setMimes(String mimes) {
            this.mimes = mimes;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getSkip() {
            return skip;
        }

        public void setSkip(int skip) {
            this.skip = skip;
        }

        public void setSkipMinTime(int skipMinTime) {
            this.skipMinTime = skipMinTime;
        }

        public void setPreload(int preload) {
            this.preload = preload;
        }

        public void setPreloadTtl(int preloadTtl) {
            this.preloadTtl = preloadTtl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setVcard(VcardBean vcard) {
            this.vcard = vcard;
        }
    }

    /**
     * Text and link of the button on a VcardBean.
     */
    public static class VideoButton {
        public String text;
        public String url;

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
