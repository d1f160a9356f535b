/*
 * Handles the reply to an APK info request for one ad: a success stores the raw response on the
 * AdData and passes it on, and a failure passes a fixed JSON reply instead.
 */
package com.lenovo.sdk.adcore;

import org.json.JSONObject;

public class ApkInfoCallback extends HttpCallback<String> {

	public final AdData adData;
	public final ApkInfoListener listener;

	public ApkInfoCallback(AdData adData, ApkInfoListener listener) {
		this.adData = adData;
		this.listener = listener;
	}

	@Override
	public void onSuccess(String response) {
		super.onSuccess(response);
		this.adData.apkInfoJson = response;
		if (this.listener != null) {
			this.listener.downloadApkInfo(response);
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		// Failure answers with {"ret":1,"msg":"no download apk info"} so the listener always gets
		// a JSON string to parse; AdData is left unchanged.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("ret", 1);
			jsonObject.put("msg", "no download apk info");
		} catch (Throwable tr) {
			// no throw
		}
		if (this.listener != null) {
			this.listener.downloadApkInfo(jsonObject.toString());
		}
	}
}
