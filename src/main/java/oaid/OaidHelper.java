/*
 * Turns UMConfigure's OAID answer into the two callback outcomes. A null or empty value becomes an
 * error, and an exception thrown while asking is passed to onError as well.
 */
package oaid;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

/**
 * Asks the device OAID from the Umeng SDK; the answer comes back on the callback.
 */
public class OaidHelper {
    public static void requestOaid(Context context, OaidCallback callback) {
        try {
            UMConfigure.getOaid(context, oaid -> {
                if (TextUtils.isEmpty(oaid)) {
                    callback.onError(new Exception("oaid unavailable"));
                } else {
                    callback.onSuccess(oaid);
                }
            });
        } catch (Exception e) {
            callback.onError(e);
        }
    }
}
