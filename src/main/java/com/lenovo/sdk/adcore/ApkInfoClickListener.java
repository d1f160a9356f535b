package com.lenovo.sdk.adcore;

import android.text.TextUtils;
import android.view.View;

import com.lenovo.sdk.ads.compliance.LXApkInfo;

public class ApkInfoClickListener implements View.OnClickListener {

	public final AdDialog host;
	public final LXApkInfo apkInfo;
	public final int index;

	@Override
	public void onClick(View v) {
		if (AdDialog.getContext(this.host) == null) {
			return;
		}
		// The check uses descriptionUrl, which is what gets opened; an empty
		// description URL blocks the click.
		if (TextUtils.isEmpty(this.apkInfo.descriptionUrl)) {
			return;
		}
		AppDownloader.download(AdDialog.getContext(this.host), this.apkInfo.descriptionUrl, this.index);
	}

	public ApkInfoClickListener(AdDialog host, LXApkInfo apkInfo, int index) {
		this.host = host;
		this.apkInfo = apkInfo;
		this.index = index;
	}
}
