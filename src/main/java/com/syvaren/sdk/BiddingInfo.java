/*
 * Plain bid record holding price, win and loss report URLs, token and tag.
 */
package com.syvaren.sdk;

import androidx.annotation.Keep;

@Keep
public class BiddingInfo {

    public int price;

    public String winReportUrl;

    public String lossReportUrl;

    public String token;

    public Object tag;

}
