/* Stand-in for the GDT (com.qq.e) ad SDK, which is not served: only what the app calls; nothing is fetched. */
package com.qq.e.ads.nativ;

/** The published facts of an app ad's app. */
public class NativeUnifiedADAppMiitInfo {
    private final String appName, versionName, authorName, permissionsUrl, privacyAgreement, descriptionUrl;
    private final long packageSizeBytes;

    public NativeUnifiedADAppMiitInfo(String appName, String versionName, String authorName, long packageSizeBytes, String permissionsUrl, String privacyAgreement, String descriptionUrl) {
        this.appName = appName;
        this.versionName = versionName;
        this.authorName = authorName;
        this.packageSizeBytes = packageSizeBytes;
        this.permissionsUrl = permissionsUrl;
        this.privacyAgreement = privacyAgreement;
        this.descriptionUrl = descriptionUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public long getPackageSizeBytes() {
        return packageSizeBytes;
    }

    public String getPermissionsUrl() {
        return permissionsUrl;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }
}
