/*
 * Gets the advertising id from Google Play services. isSupported checks that the Play Store
 * package is installed. requestOaid binds the advertising-id service by action and package through
 * OaidServiceConnector. getAdvertisingId then reads the id from the returned binder.
 */
package app.oaid;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.oaid.OAIDException;

import oaid.OaidCallback;

import provider.OaidProvider;

import adid.AdIdInterface;

public class GoogleOaidProvider implements OaidProvider {
    public final Context context;

    public GoogleOaidProvider(Context context) {
        // The context is kept as given, so an Activity passed here stays referenced by the
        // provider.
        this.context = context;
    }

    public static String getAdvertisingId(IBinder binder) throws OAIDException, RemoteException {
        final AdIdInterface service = AdIdInterface.Stub.asInterface(binder);
        // Limit-ad-tracking only triggers a log; the id is still read and returned.
        if (service.isLimitAdTrackingEnabled(true)) {
            BSLogger.e("User has disabled advertising identifier");
        }

        return service.getId();
    }

    @Override
    public boolean isSupported() {
        if (context == null) {
            return false;
        }
        try {
            // 验证是否已经安装了服务必备的apk
            return context.getPackageManager().getPackageInfo("com.android.vending", 0) != null;
        } catch (Exception e) {
            BSLogger.e(e.getMessage());
            return false;
        }
    }

    @Override
    public void requestOaid(OaidCallback callback) {
        if (context == null || callback == null) return;

        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        OaidServiceConnector.connect(context, intent, callback, GoogleOaidProvider::getAdvertisingId);
    }
}
