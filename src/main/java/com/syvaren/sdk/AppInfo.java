/*
 * Plain mutable holder for a download ad's app details; fields start as null or 0, and nothing
 * here checks them.
 */
package com.syvaren.sdk;

import androidx.annotation.Keep;

/**
 * 下载类广告的应用信息（六要素）
 */
@Keep
public class AppInfo {
    public String name;
    public String icon;
    public String versionName;
    public String developer;
    public String publishTime;
    public long size;
    public String permissionsUrl;
    public String privacyAgreementUrl;
    public String descriptionUrl;
    public String description;
    public String apkInfoUrl;
}
