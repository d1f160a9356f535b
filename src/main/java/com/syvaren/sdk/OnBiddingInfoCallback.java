package com.syvaren.sdk;

import androidx.annotation.Keep;

/**
 * A callback of biddingInfo ad load listener.
 *
 */
@Keep
public interface OnBiddingInfoCallback extends OnLoadListener<BiddingInfo> {

}
