/*
 * Common contract of the ad wrappers: bidding win, loss and eCPM notices, plus accessors for the
 * slot config, stats, extra info and request id.
 */
package ad.base;

import java.util.Map;

import adconfig.AdConfig.AdConfigItem;

import stats.AdReportData;

public interface AdInterface {

    void sendLossNotification(int winPrice, int lossReason, String adnId);

    void sendWinNotification(int price);

    void setBidECPM(int price);

    AdConfigItem getAdSlot();

    AdReportData getAdStats();

    Map<String, Object> getExtraInfo();

    String getReqId();
}
