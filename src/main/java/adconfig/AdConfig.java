/*
 * Holds a list of ad source entries, where each entry is a mutable record of one third-party ad
 * placement. An entry carries its ids, priority, timing, floor price, frequency caps, optional API
 * fields and size. Many getters return the same field under different names: thirdAdId as slot and
 * request id, adId as group, position and slot name, platformId as source and title, floorCpmPrice
 * as price, cpm and ecpm, and priority as order. All aliases of a field therefore always agree,
 * and a setter changes every alias at once. Nothing is validated or copied, so lists are stored
 * and returned exactly as given.
 */
package adconfig;

import java.util.List;

public class AdConfig {
   /**
    * Public and never initialised here, so it stays null until setSources or a direct assignment
    * fills it.
    */
   public List<AdConfigItem> sources;

    public List<AdConfigItem> getSources() {
        return sources;
    }
    public int getSourceCount() {
        // Guards against an unset list: with null it returns 0, and with a list of three items it
        // returns 3. It reads through getSources, so an override of that getter changes the count
        // as well.
        return getSources() == null ? 0 : getSources().size();
    }
    public void setSources(List<AdConfigItem> sources) {
        this.sources = sources;
    }

    /**
     * One ad source, with public fields and setters that store values unchecked. Its string fields
     * start as null, its numeric fields as 0 and api as false.
     */
    public static class AdConfigItem {
        public String id;
        public String  adId;      // 广告id
        public String platformId;     // 广告平台id
        public String thirdAppId;      // 广告应用id
        public String thirdAdId;     // 广告id
        /**
         * Read back unchanged by getPriority, getOrder and getSortOrder, so all three always
         * report the same number.
         */
        public int priority;       // 优先级
        public int async;
        public int bidding;     // 竞价
        public int timeout;        // 广告超时时间
        /**
         * Backs getFloorCpmPrice, getPrice, getCpm and getEcpm, so a single setFloorCpmPrice call
         * changes all four.
         */
        public float floorCpmPrice;
        /**
         * Backs both getFrequencyList and getPages. It may be null, and toString then prints null
         * for it.
         */
        public List<AdSlot2> frequencyList;
        public boolean api;
        public String apiUrl;
        public String apiName;
        public String apiExt1;
        public String apiExt2;
        public int status;
        public float circleRate;
        public int width;
        public int height;

        public void setAsync(int async) {
            this.async = async;
        }

        public void setBidding(int bidding) {
            this.bidding = bidding;
        }

        public void setCircleRate(float circleRate) {
            this.circleRate = circleRate;
        }

        public void setFloorCpmPrice(float floorCpmPrice) {
            this.floorCpmPrice = floorCpmPrice;
        }

        public void setFrequencyList(List<AdSlot2> frequencyList) {
            this.frequencyList = frequencyList;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setThirdAdId(String thirdAdId) {
            this.thirdAdId = thirdAdId;
        }

        public void setThirdAppId(String thirdAppId) {
            this.thirdAppId = thirdAppId;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getAdId() {
            return adId;
        }

        public String getApiExt1() {
            return apiExt1;
        }

        public String getApiExt2() {
            return apiExt2;
        }

        public String getApiName() {
            return apiName;
        }

        public String getApiUrl() {
            return apiUrl;
        }

        public int getAsync() {
            return async;
        }

        public int getBidding() {
            return bidding;
        }

        public float getCircleRate() {
            return circleRate;
        }

        public float getFloorCpmPrice() {
            return floorCpmPrice;
        }

        public List<AdSlot2> getFrequencyList() {
            return frequencyList;
        }

        public int getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getPlatformId() {
            return platformId;
        }

        public int getPriority() {
            return priority;
        }

        public int getStatus() {
            return status;
        }

        public String getThirdAdId() {
            return thirdAdId;
        }

        public String getThirdAppId() {
            return thirdAppId;
        }

        public int getTimeout() {
            return timeout;
        }

        public int getWidth() {
            return width;
        }

        public boolean isApi() {
            return api;
        }

        // The names the ad adapters, limiter and reporter read these fields by.
        public String getSlotId() {
            // Both getSlotId and getReqId return thirdAdId, so there is no separate request id to
            // set.
            return thirdAdId;
        }

        public String getReqId() {
            return thirdAdId;
        }

        public String getAdnId() {
            // Returns the entry's own id, not adId, which three other aliases expose.
            return id;
        }

        public String getGroupId() {
            // getGroupId, getPosId and getSlotName all return adId, so setAdId changes all three
            // at once.
            return adId;
        }

        public String getPosId() {
            return adId;
        }

        public String getSlotName() {
            return adId;
        }

        public String getAdName() {
            // Returns platformId, the same value that getSource, getTitle and getAdTitle return.
            return platformId;
        }

        public float getPrice() {
            return floorCpmPrice;
        }

        public float getCpm() {
            return floorCpmPrice;
        }

        public float getEcpm() {
            return floorCpmPrice;
        }

        public List<AdSlot2> getPages() {
            return frequencyList;
        }

        /**
         * One frequency rule of an entry, holding level, eventType and count. Its alias getters
         * map type to level, subType to eventType and limit to count.
         */
        public static class AdSlot2{
                public int level;//第几次展示
                public int eventType;//事件类型
                public int count;

            public int getCount() {
                return count;
            }

            public int getType() {
                // Returns level, not eventType; getSubType is the alias that returns eventType.
                return level;
            }

            public int getSubType() {
                return eventType;
            }

            public int getLimit() {
                return count;
            }

            public int getEventType() {
                return eventType;
            }

            public int getLevel() {
                return level;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setEventType(int eventType) {
                this.eventType = eventType;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            @Override
            public String toString() {
                // Prints the three ints; for example level 1, eventType 2 and count 3 give
                // Frequency{level=1, eventType=2, count=3}.
                return "Frequency{" +
                        "level=" + level +
                        ", eventType=" + eventType +
                        ", count=" + count +
                        '}';
            }
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so a null id prints as id='null'.
            // frequencyList is printed through the List's own toString, which calls Frequency
            // toString on each element, for example frequencyList=[Frequency{level=1, eventType=2,
            // count=3}].
            return "Source{" +
                    "id='" + id + '\'' +
                    ", adId='" + adId + '\'' +
                    ", platformId='" + platformId + '\'' +
                    ", thirdAppId='" + thirdAppId + '\'' +
                    ", thirdAdId='" + thirdAdId + '\'' +
                    ", priority=" + priority +
                    ", async=" + async +
                    ", bidding=" + bidding +
                    ", timeout=" + timeout +
                    ", floorCpmPrice=" + floorCpmPrice +
                    ", frequencyList=" + frequencyList +
                    ", api=" + api +
                    ", apiUrl='" + apiUrl + '\'' +
                    ", apiName='" + apiName + '\'' +
                    ", apiExt1='" + apiExt1 + '\'' +
                    ", apiExt2='" + apiExt2 + '\'' +
                    ", status=" + status +
                    ", circleRate=" + circleRate +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setApi(boolean api) {
            this.api = api;
        }

        public void setApiExt1(String apiExt1) {
            this.apiExt1 = apiExt1;
        }

        public void setApiExt2(String apiExt2) {
            this.apiExt2 = apiExt2;
        }

        public void setApiName(String apiName) {
            this.apiName = apiName;
        }

        public void setApiUrl(String apiUrl) {
            this.apiUrl = apiUrl;
        }

        // The names the controllers read the platform and the order by.
        public String getSource() {
            return platformId;
        }

        public String getTitle() {
            return platformId;
        }

        public String getAdTitle() {
            return platformId;
        }

        /**
         * getOrder and getSortOrder both return priority, the same value getPriority gives.
         */
        public int getOrder() {
            return priority;
        }

        public int getSortOrder() {
            return priority;
        }
    }
}
