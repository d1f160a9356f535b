/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.compliance;

/** The app of a download ad; the stand-in's ads are not downloads. */
public class LXApkInfo {
    public String privacyAgreementUrl;
    public String descriptionUrl;
}
