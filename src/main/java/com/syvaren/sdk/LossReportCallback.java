/*
 * onResult relies on LoadResult.isSuccess, so any non-2xx code, including 0, is logged with its
 * code and message text.
 */
package com.syvaren.sdk;

/**
 * 竞败通知的结果：失败只记日志
 */
public class LossReportCallback extends BaseLoader2<String> {
    public final AuctionRanker<?> ranker;

    public LossReportCallback(AuctionRanker<?> ranker) {
        this.ranker = ranker;
    }

    @Override
    public void onResult(LoadResult<String, String> result) {
        if (!result.isSuccess()) {
            Logger.error("竞败通知失败==> code: " + result.getCode() + ", message: " + result.getMessage());
        }
    }
}
