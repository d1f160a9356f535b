/*
 * A fallback provider: isSupported is always false, and requestOaid fails at once with an
 * OAIDException, skipping a null callback.
 */
package app.oaid;

import com.braranor.ads.oaid.OAIDException;

import oaid.OaidCallback;

import provider.OaidProvider;

public class UnsupportedOaidProvider implements OaidProvider {
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void requestOaid(OaidCallback callback) {
        if (callback == null) return;

        callback.onError(new OAIDException("Unsupported"));
    }
}
