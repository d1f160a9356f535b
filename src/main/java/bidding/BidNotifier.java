/*
 * Interface for a bidding participant that is told of a loss with price, reason and winning
 * network id, of a win with its price, and of the bid to report; it also holds matching key names.
 */
package bidding;

public interface BidNotifier {
    String expectCostPriceKey = "expectCostPrice";
    String highestLossPriceKey = "highestLossPrice";
    String winPriceKey = "winPrice";
    String lossReasonKey = "lossReason";
    String adnIdKey = "adnId";

    /**
     * 报告竞价失败
     */
    void sendLossNotification(int lossPrice, int lossReason, String adnId);

    /**
     * 胜利了，报告胜出的价格
     *
     * @param winECPMCent 胜出的价格
     */
    void sendWinNotification(int winECPMCent);

    /**
     * 报告的竞价
     *
     * @param bestECPM 报给广告平台的竞价
     */
    void setBidECPM(int bestECPM);
}
