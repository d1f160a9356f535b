/*
 * Fetches remote SDK configuration and caches parts of it in AdPrefs. load skips the request when
 * StartupHelper.isConfigEnabled is false. Otherwise requestConfig posts the RequestBuilder URL and
 * parameters, and InitCallback routes the response text through handleResponse to parseResponse.
 * Parsing swallows every error, so a bad response leaves earlier stored values in place.
 */
package com.lenovo.sdk.adcore;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigLoader {
    public Context context;

    public ConfigLoader(Context context) {
        this.context = context;
    }

    public void load() {
        if (!StartupHelper.isConfigEnabled()) {
            return;
        }
        requestConfig(this.context);
    }

    public final void requestConfig(final Context context) {
        RequestBuilder builder = new RequestBuilder();
        new ConfigRequester().post(builder.getUrl(), builder.getParams().toString(), new InitCallback(this));
    }


    // Keeps only the entries of the comma separated list that pass the check
    public final void saveChannels(Context context, String channels) {
        if (context == null || TextUtils.isEmpty(channels)) {
            return;
        }
        try {
            String temp = channels.replaceAll("\\s*", "");
            // Whitespace was already stripped, so the split effectively happens on ASCII and
            // full-width commas. For example "a, b，c" becomes "a,b，c" and then the entries a, b
            // and c.
            String[] array = temp.split(",|，|\\s+");
            JSONArray appsArray = new JSONArray();
            if (array != null && array.length > 0) {
                for (int i = 0; i < array.length; i++) {
                    if (AppDownloader.isInstalled(context, array[i])) {
                        appsArray.put(array[i]);
                    }
                }
            }
            // Nothing is written when no entry passes, so a previously stored list stays.
            if (appsArray.length() > 0) {
                AdPrefs.putIs(appsArray.toString());
            }
        } catch (Throwable e) {
        }
    }


    /**
     * Static bridge through which InitCallback reaches parseResponse.
     */
    public static void handleResponse(ConfigLoader loader,Context context, String response) {
        loader.parseResponse(context, response);
    }


    public final void parseResponse(Context context, String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject object = new JSONObject(response);
                String msg = object.optString("msg", "");
                String ec = object.optString("ec", "");
                String ca = object.optString("ca", "");
                // Two early exits: msg and ec both empty, or ca empty. Values are stored only when
                // msg is one of the two accepted success words and ec is "0".
                if (TextUtils.isEmpty(msg) && TextUtils.isEmpty(ec)) {
                    return;
                }
                if (TextUtils.isEmpty(ca)) {
                    return;
                }
                if ("成功".equals(msg) || "success".equals(msg)) {
                    if ("0".equals(ec)) {
                        // The fetch time is recorded before any field of ca is read.
                        AdPrefs.putConfigTime(System.currentTimeMillis());
                        JSONObject caObj = object.optJSONObject("ca");
                        // ss defaults to 0 and is always written, as is bk below even when empty.
                        // ks, sd and td overwrite stored values only when non-empty, and sd and td
                        // have all whitespace removed first.
                        AdPrefs.putSs(caObj.optInt("ss", 0));
                        String ks = caObj.optString("ks", "");
                        if (!TextUtils.isEmpty(ks)) {
                            AdPrefs.putKs(ks);
                        }
                        String channels = caObj.optString("is", "");
                        saveChannels(context, channels);

                        String bk = caObj.optString("bk", "");
                        AdPrefs.putBk(bk);

                        String sd = caObj.optString("sd", "");
                        if (!TextUtils.isEmpty(sd)) {
                            AdPrefs.putSd(sd.replaceAll("\\s*", ""));
                        }

                        String td = caObj.optString("td", "");
                        if (!TextUtils.isEmpty(td)) {
                            AdPrefs.putTd(td.replaceAll("\\s*", ""));
                        }
                    }
                }
            }
        } catch (Throwable e) {

        }
    }
}
