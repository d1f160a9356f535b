/* STAND-IN for the Coolpad device-id service interface (phone maker's AIDL, not served here). Only an
   in-process service is reached: asInterface gives the binder's local interface, or null. */
package coolpad;

import android.os.IBinder;
import android.os.IInterface;

public interface IDeviceIdManager extends IInterface {
    String DESCRIPTOR = "com.coolpad.deviceidsupport.IDeviceIdManager";

    String getOAID(String packageName);

    abstract class Stub extends android.os.Binder implements IDeviceIdManager {
        /**
         * Remote binders give null here, not a proxy as generated AIDL gives.
         */
        public static IDeviceIdManager asInterface(IBinder binder) {
            return binder == null ? null : (IDeviceIdManager) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
