/*
 * Collects request parameters into a JSON object. Signed parameters also go into a list of
 * "key=value" strings, which buildSignedQuery sorts and joins into a query string.
 */
package com.syvaren.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.syvaren.sdk.client.ConfigHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParamBuilder2 {
    public JSONObject json = new JSONObject();
    public List<String> keys = new ArrayList<>();

    public ParamBuilder2 putParam(String key, String value) {
        // Empty or null values are skipped, and a JSONException from put is swallowed.
        if (!TextUtils.isEmpty(value)) {
            try {
                json.put(key, value);
            } catch (JSONException ignore) {
            }
        }
        return this;
    }

    public ParamBuilder2 putSignedParam(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            // A signed key with an empty value still enters the query as "key=" but is left out of
            // the JSON.
            keys.add(key + "=" + (TextUtils.isEmpty(value) ? "" : value));
        }
        if (!TextUtils.isEmpty(value)) {
            try {
                json.put(key, value);
            } catch (JSONException ignore) {
            }
        }
        return this;
    }


    public ParamBuilder2 putParam(String key, JSONObject json) {
        if (json != null) {
            try {
                this.json.put(key, json);
            } catch (JSONException ignore) {
            }
        }
        return this;
    }

    public ParamBuilder2 putParam(String key, JSONArray value) {
        if (value != null) {
            try {
                json.put(key, value);
            } catch (JSONException ignore) {
            }
        }
        return this;
    }

    public String toJsonString() {
        try {
            // Device info is put under "i" on each call, replacing any earlier value.
            json.put("i", DeviceInfo.getInstance().toJson((Context) null));
        } catch (JSONException ignore) {
        }
        return json.toString();
    }

    public String buildSignedQuery() {
        // A random 32-character hex nonce without dashes is added only when the JSON holds no "n"
        // yet.
        if (!json.has("n"))
            putSignedParam("n", UUID.randomUUID().toString().replaceAll("-", ""));
        putSignedParam("tk", ConfigHelper.getInstance().getToken());
        putSignedParam("ts", "" + System.currentTimeMillis());
        // Sorting compares the whole "key=value" string, so "p=b" comes before "pid=a" because '='
        // sorts before 'i'.
        Collections.sort(keys);
        return TextUtils.join("&", keys);
    }

}
