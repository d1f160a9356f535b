package com.syvaren.sdk;

import java.io.Closeable;

/**
 * An open HTTP connection's answer; closing it releases the connection.
 */
public interface HttpResponse extends Closeable {
}
