/*
 * Holds one ad's display and pricing details: placement, texts, URLs, type, region, order, weight,
 * timestamp, price and eCPM. They are public fields with get/set pairs that store values
 * unchecked.
 */
package adconfig;

public class GlobalRequestParams {
    public String placementId;
    public String title;
    public String description;
    public String appId;
    public String extra;
    public String bannerUrl;
    public String label ;
    public String url ;
    /**
     * adType and type are two separate strings, and setting one leaves the other unchanged.
     */
    public String adType ;
    public String iconUrl;
    public String region;
    /**
     * order and weight are plain ints that default to 0; nothing here sorts by them.
     */
    public int order ;
    public int weight;
    /**
     * Kept as a String, stored and returned without parsing.
     */
    public String timestamp;
    /**
     * price and ecpm are separate doubles with their own setters, unlike AdConfigItem, where
     * price, cpm and ecpm all read one float.
     */
    public double price;
    public String type;
    public double ecpm;
    public void setWeight(int weight) {
        this.weight = weight;
    }
    public void setUrl(String url) {
        this.url = url;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
    public String getBannerUrl() {
        return bannerUrl;
    }
    public String getPlacementId() {
        return placementId;
    }
    public String getTitle() {
        return title;
    }
    // getter方法
    public String getTimestamp() {
        return timestamp;
    }
    public String getIconUrl() {
        return iconUrl;
    }
    public double getPrice() {
        return price;
    }
    public double getEcpm() {
        return ecpm;
    }
    public String getDescription() {
        return description;
    }
    public String getRegion() {
        return region;
    }
    public int getWeight() {
        return weight;
    }
    public String getUrl() {
        return url;
    }
    public int getOrder() {
        return order;
    }
    public String getAdType() {return adType;}
    public String getLabel() {
        return label;
    }
    public String getAppId() {
        return appId;
    }
    public String getType() {
        return type;
    }
    public String getExtra() {
        return extra;
    }
    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    // setter方法
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPrice(double price) {
        this.price = price;
    }
    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
