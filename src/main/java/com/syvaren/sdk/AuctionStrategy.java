/*
 * Gives each source a priority and picks the winning info key from a map of loaded results.
 */
package com.syvaren.sdk;

import java.util.Map;

/**
 * 从已加载的结果中选出胜出者
 */
public interface AuctionStrategy<I, O> {
    Integer getPriority(I info);

    I selectBest(Map<I, O> results);
}
