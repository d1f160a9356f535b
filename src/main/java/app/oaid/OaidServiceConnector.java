/*
 * connect binds the given service and, once it connects, hands the binder to a caller-supplied
 * BinderReader. The reader's text or exception goes to the OaidCallback, so each connect call
 * makes exactly one request.
 */
package app.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.braranor.ads.oaid.OAIDException;

import oaid.OaidCallback;

/**
 * Binds an OAID service, reads the OAID from its binder once connected, then unbinds.
 */
public class OaidServiceConnector {
    /**
     * Each provider supplies its own way of pulling the OAID out of its service's binder.
     */
    public interface BinderReader {
        String read(IBinder binder) throws OAIDException, RemoteException;
    }

    public static void connect(Context context, Intent intent, OaidCallback callback, BinderReader reader) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                try {
                    callback.onSuccess(reader.read(service));
                } catch (Exception e) {
                    callback.onError(e);
                } finally {
                    // The finally block unbinds after success and failure alike, so no binding
                    // outlives the single read.
                    context.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // When bindService returns false, no connection will follow, so the error is reported here
        // instead of in onServiceConnected.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            callback.onError(new OAIDException("OAID service not bound"));
        }
    }
}
