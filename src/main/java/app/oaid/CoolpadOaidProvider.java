/*
 * Gets the OAID from the Coolpad device-id service. isSupported only checks that the service
 * package is installed. requestOaid binds its DeviceIdService through OaidServiceConnector and
 * hands over getOaidFromBinder, which asks the service for the id of this app's package. The
 * stored context is the Application itself or the application context, so the provider does not
 * keep an Activity.
 */
package app.oaid;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.braranor.ads.common.util.BSLogger;
import com.braranor.ads.oaid.OAIDException;

import oaid.OaidCallback;

import provider.OaidProvider;

import coolpad.IDeviceIdManager;

public class CoolpadOaidProvider implements OaidProvider {
    public final Context context;

    public CoolpadOaidProvider(Context context) {
        if (context instanceof Application) {
            this.context = context;
        } else {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * asInterface gives null for a null binder, which becomes an OAIDException here. That
     * exception and any RemoteException from getOAID propagate out to the connector.
     */
    private String getOaidFromBinder(IBinder binder) throws OAIDException, RemoteException {
        IDeviceIdManager service = IDeviceIdManager.Stub.asInterface(binder);
        if (service == null) {
            throw new OAIDException("IDeviceIdManager is null");
        }
        return service.getOAID(context.getPackageName());
    }

    @Override
    public boolean isSupported() {
        if (context == null) {
            return false;
        }
        // getPackageInfo throws NameNotFoundException when the package is absent, so the catch is
        // the usual not-supported path.
        try {
            // 验证是否已经安装了服务必备的apk
            return context.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0) != null;

        } catch (Exception e) {
            BSLogger.e(e.getMessage());
            return false;
        }
    }

    @Override
    public void requestOaid(OaidCallback callback) {
        // With a null context or callback this returns silently, and the callback is never
        // invoked.
        if (context == null || callback == null) return;

        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.coolpad.deviceidsupport", "com.coolpad.deviceidsupport.DeviceIdService");
        intent.setComponent(componentName);
        OaidServiceConnector.connect(context, intent, callback, this::getOaidFromBinder);
    }
}
