/*
 * Process-wide entry point that sets up the SDK. init checks its arguments, binds the Application
 * and stores the AdConfig2, then initSdk copies config values into LXAdUtils statics, starts
 * helpers in the main process only, and applies consent. Consent is applied twice in one init
 * call, first from the config and then from the value stored in AdPrefs, so the stored preference
 * is the one left in effect. Each apply also triggers a config sync.
 */
package com.lenovo.sdk.adcore;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.lenovo.sdk.ads.compliance.LXComplianceController;
import com.lenovo.sdk.c.LXAdUtils;
import com.lenovo.sdk.inf.DownloadService;

public class AdSdkManager {
    public AdConfig2 config;

    public AdSdkManager() {
    }

    /**
     * The single instance is built when Holder is first initialized, which the JVM does once and
     * thread-safely, on the first getInstance call.
     */
    public static class Holder {
        public static final AdSdkManager INSTANCE = new AdSdkManager();

        public static AdSdkManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdSdkManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Requires config to be set, so it is reached through init after the assignment; a null config
     * would throw here.
     */
    public final void initSdk() {
        LXAdUtils.v = "4.2.18.1";
        LXAdUtils.c = 4218;
        LXAdUtils.d = config.getD();
        LXAdUtils.l = config.getL();
        LXAdUtils.m = config.getM();
        LXAdUtils.w = config.isWebViewSuffixEnabled();
        LXAdUtils.a = config.getA();
        LXAdUtils.r((Application)LXAdUtils.getApp());
        // Services are only started in the app's main process
        if (isMainProcess(LXAdUtils.getApp())) {
            ServiceStarter.start(LXAdUtils.getApp());
            StartupHelper.init(LXAdUtils.getApp());
            DownloadService.init(LXAdUtils.getApp());
        }
        applyConsent(config.getConsent());
    }


    /**
     * Scans the running processes for the one whose pid matches this process. Returns an empty
     * string if none matches or anything throws, including a null process list.
     */
    public final String getCurrentProcessName(Context context) {
        String currentProcessName = "";
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    currentProcessName = process.processName;
                }
            }
        } catch (Exception e) {
            currentProcessName = "";
        }
        return currentProcessName;
    }


    /**
     * An empty name from getCurrentProcessName never equals the package name, so a failed lookup
     * counts as not the main process.
     */
    public final boolean isMainProcess(Context appContext) {
        String pkgName = appContext.getApplicationContext().getPackageName();
        String processName = getCurrentProcessName(appContext);
        return pkgName.equals(processName);
    }

    // 1 grants consent, 2 revokes it, any other value leaves it unchanged
    public final void applyConsent(int consent) {
        if (consent == 1) {
            config.setConsentGranted(true);
        } else if (consent == 2) {
            config.setConsentGranted(false);
        }
        ConfigSyncer.getInstance().sync(LXAdUtils.getApp(),config.getSyncConfig());
    }

    /**
     * LXAdUtils.init must run first because later steps read the app through LXAdUtils.getApp, and
     * config must be stored before initSdk dereferences it.
     */
    public void init(Application application, AdConfig2 config) {
        if (application == null || config == null) {
            throw new RuntimeException("application or config is null !");
        }
        LXAdUtils.init(application);
        this.config = config;
        StartupHelper.prepare();
        applyWebViewSuffix(config);
        initSdk();
        applyConsent(AdPrefs.getConsent());
    }

    public final void setComplianceController(LXComplianceController complianceController) {
        ComplianceManager.getInstance().setController(complianceController);
    }

    /**
     * Runs inside init before initSdk, so the suffix is set ahead of the service startup.
     */
    public static void applyWebViewSuffix(AdConfig2 config) {
        if (config.isWebViewSuffixEnabled()) {
            LXAdUtils.setWebViewDataDirectorySuffix();
        }
    }
}
