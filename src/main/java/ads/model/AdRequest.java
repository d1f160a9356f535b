/*
 * Holds the fields of an API ad request and writes them as a flat JSON object with a nested source
 * object. The Builder fills a single instance and returns that same instance from build(), so the
 * request and the builder share state.
 */
package ads.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The body of an API-ad request (ad/request/AdApiClient.requestAd): the ad type, the network,
 * the slot size and floor price, and the source (app, key, slot, API name and its extras).
 */
public class AdRequest {
    public int adType;
    public int networkType;
    public int adWidth;
    public int adHeight;
    public int bidFloor;
    public AdSource source;

    /**
     * Numbers that were never set are written as 0, and a null source leaves out the "source" key.
     * With org.json, putting a null string inside source removes that key instead of writing null.
     * For example, adType 1 with adWidth 640 gives those two values and 0 for networkType,
     * adHeight and bidFloor. Any JSONException gives an empty string rather than partial JSON.
     */
    public String toJson() {
        try {
            JSONObject json = new JSONObject().put("adType", adType).put("networkType", networkType)
                    .put("adWidth", adWidth).put("adHeight", adHeight).put("bidFloor", bidFloor);
            if (source != null) {
                json.put("source", new JSONObject().put("appId", source.appId).put("appKey", source.appKey)
                        .put("posId", source.posId).put("apiName", source.apiName)
                        .put("ext1", source.ext1).put("ext2", source.ext2));
            }
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Held by reference, so changing a source after setSource also changes what later toJson calls
     * write.
     */
    public static class AdSource {
        public String appId;
        public String appKey;
        public String posId;
        public String apiName;
        public String ext1;
        public String ext2;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public void setPosId(String posId) {
            this.posId = posId;
        }

        public void setApiName(String apiName) {
            this.apiName = apiName;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }

        public void setExt2(String ext2) {
            this.ext2 = ext2;
        }
    }

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder(int adType) {
            request.adType = adType;
        }

        public Builder setNetworkType(int networkType) {
            request.networkType = networkType;
            return this;
        }

        public Builder setSource(AdSource source) {
            request.source = source;
            return this;
        }

        public Builder setAdWidth(int adWidth) {
            request.adWidth = adWidth;
            return this;
        }

        public Builder setAdHeight(int adHeight) {
            request.adHeight = adHeight;
            return this;
        }

        public Builder setBidFloor(int bidFloor) {
            request.bidFloor = bidFloor;
            return this;
        }

        /**
         * No copy is made: if the builder is used again, it keeps writing into the request it has
         * already returned.
         */
        public AdRequest build() {
            return request;
        }
    }
}
