/*
 * A source of the OAID that reports whether it works on this device.
 */
package provider;

import oaid.OaidCallback;

/**
 * One way of asking the device OAID (a phone maker's service or Google's ad id).
 */
public interface OaidProvider {
    boolean isSupported();

    void requestOaid(OaidCallback callback);
}
