/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.compliance;

import android.location.Location;

import java.util.List;

/** What the app lets the SDK read; the stand-in reads none of it. */
public abstract class LXComplianceController {
    public abstract boolean canUseInstalledPackages();

    public abstract boolean canUseLocation();

    public abstract boolean canUseOaid();

    public abstract boolean canUsePhoneState();

    public abstract String getAndroidId();

    public abstract String getMacAddress();

    public abstract String getDevOaid();

    public abstract String getDevImei();

    public abstract String getImsi();

    public abstract Location getLocation();

    public abstract List<String> getInstalledPackages();
}
