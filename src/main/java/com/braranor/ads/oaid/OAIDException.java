/*
 * A checked exception carrying only a message; OaidServiceConnector raises it when binding fails.
 */
package com.braranor.ads.oaid;

/**
 * Raised when a device's OAID service gives no OAID.
 */
public class OAIDException extends Exception {
    public OAIDException(String message) {
        super(message);
    }
}
