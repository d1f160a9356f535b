/*
 * Base for native express ad views that keep the config item they were built from, report bid
 * outcomes for that item and describe their slot. getPrice prefers the live eCPM and falls back to
 * the configured floor price. reportBidResult and sendLossNotification both report with that
 * price, and reportBidResult does nothing when there is no config item.
 */
package ads.nativeexpress;

import com.braranor.ads.sdk.nativ.NativeExpressAdView;

import java.util.HashMap;
import java.util.Map;

import adconfig.AdConfig;
import event.AdEventListener;
import event.AdLifecycle;
import ad.request.AdReporter;

// GDT原生信息流
public abstract class NativeAdBase extends NativeExpressAdView implements AdLifecycle {

    public final AdConfig.AdConfigItem adData;

    public AdEventListener listener;

    public NativeAdBase(AdConfig.AdConfigItem item) {
        this.adData = item;
    }

    @Override
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * For example, an eCPM of 0 with a floor of 12.7 returns 12, because the int cast truncates
     * the floor.
     */
    public int getPrice() {
        int ecpm = getECPM();
        int localPrice = adData != null ? (int) adData.getFloorCpmPrice() : 0;
        return ecpm > 0 ? ecpm : localPrice;
    }

    public void reportBidResult(int error) {
        if (adData != null) {
            AdReporter.getInstance().reportEventFromAd(adData, error, getPrice());
        }
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        Map<String, Object> ret = new HashMap<>();
        ret.put("slot_name", "GDT");
        ret.put("slot_id", adData.getThirdAdId());
        return ret;
    }

    @Override
    public void sendLossNotification(int price, int order, String account) {
        reportBidResult(8);
    }

}
