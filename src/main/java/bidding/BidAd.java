package bidding;

import ads.mediation.ApkDownloadCallback;

import java.util.Map;

/**
 * A biddable ad: ECPM is only meaningful when greater than zero, and isValid gates whether it may
 * be shown.
 */
public interface BidAd extends ApkDownloadCallback, BidNotifier {

    /**
     * 获取广告的ECPM
     *
     * @return ECPM大于0的才是有效数值
     */
    int getECPM();


    /**
     * 获取额外的广告数据
     *
     * @return the extra info
     */
    Map<String, Object> getExtraInfo();

    /**
     * 是否有效，即可以展示
     *
     * @return true 当有效时
     */
    boolean isValid();

}
