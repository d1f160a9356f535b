/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads;

import com.lenovo.sdk.ads.compliance.LXComplianceController;

public class LXSdkConfig {
    String appId;
    boolean multiProcess;
    LXComplianceController controller;
    boolean printLog;

    public LXSdkConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public LXSdkConfig setMultiProcess(boolean multiProcess) {
        this.multiProcess = multiProcess;
        return this;
    }

    public LXSdkConfig complianceController(LXComplianceController controller) {
        this.controller = controller;
        return this;
    }

    public LXSdkConfig printLog(boolean printLog) {
        this.printLog = printLog;
        return this;
    }
}
