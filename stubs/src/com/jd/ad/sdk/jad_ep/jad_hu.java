/* Stand-in for the JD ad SDK (com.jd.ad.sdk), which is not served: only what the app calls, under the names the app calls; nothing is fetched. */
package com.jd.ad.sdk.jad_ep;

import jdfeed.JdFeedAdListener;

/** The feed ad's listener, under the name an SDK initializer's load takes it by. */
public interface jad_hu extends JdFeedAdListener {
}
