/*
 * getOAID returns the cached value and, while that value is still empty, starts a request on the
 * first supported provider. The answer is stored only on success, and a failure is dropped, so the
 * next call tries again. Providers are tried in the order Meizu, Coolpad, Google, with
 * UnsupportedOaidProvider as the final fallback.
 */
package com.braranor.ads.oaid;

import android.content.Context;

import app.oaid.CoolpadOaidProvider;
import app.oaid.GoogleOaidProvider;
import app.oaid.MeizuOaidProvider;
import app.oaid.UnsupportedOaidProvider;
import oaid.OaidCallback;
import provider.OaidProvider;

/**
 * The device OAID from the first provider the phone supports. Returns "" until one has answered:
 * a bound service answers later, and a later call then returns its OAID.
 */
public class DeviceIdentifier {
    /**
     * The field is volatile so that a value written in the callback is seen by later calls on any
     * thread.
     */
    private static volatile String oaid = "";

    public static String getOAID(Context context) {
        if (oaid.isEmpty()) {
            // Every call made while the value is empty builds new providers and sends a new
            // request.
            provider(context).requestOaid(new OaidCallback() {
                @Override
                public void onSuccess(String value) {
                    oaid = value;
                }

                @Override
                public void onError(Exception e) {
                }
            });
        }
        return oaid;
    }

    private static OaidProvider provider(Context context) {
        for (OaidProvider p : new OaidProvider[]{new MeizuOaidProvider(context), new CoolpadOaidProvider(context), new GoogleOaidProvider(context)}) {
            if (p.isSupported()) return p;
        }
        return new UnsupportedOaidProvider();
    }
}
