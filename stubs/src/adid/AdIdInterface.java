/* STAND-IN for Google Play services' advertising-id service interface (AIDL, not served here). Only an
   in-process service is reached: asInterface gives the binder's local interface, or null. */
package adid;

import android.os.IBinder;
import android.os.IInterface;

public interface AdIdInterface extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    String getId();

    boolean isLimitAdTrackingEnabled(boolean defaultHint);

    abstract class Stub extends android.os.Binder implements AdIdInterface {
        public static AdIdInterface asInterface(IBinder binder) {
            return binder == null ? null : (AdIdInterface) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
