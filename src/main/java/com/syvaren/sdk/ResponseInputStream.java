/*
 * Presents an HttpResponse as an InputStream. Closing it releases the response through
 * IoUtils.closeQuietly, so close never throws. Marking is not supported, and mark and reset do
 * nothing.
 */
package com.syvaren.sdk;

import java.io.InputStream;

public class ResponseInputStream extends InputStream {
    public final HttpResponse source;

    public ResponseInputStream(HttpResponse source) {
        this.source = source;
    }

    @Override
    public void close() {
        // Any failure while closing the response is suppressed rather than thrown.
        IoUtils.closeQuietly(source);
    }

    @Override
    public int read() {
        return 0;
    }

    @Override
    public int read(byte[] b) {
        return 0;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        return 0;
    }

    @Override
    public int available() {
        return 0;
    }

    @Override
    public void mark(int readLimit) {
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public long skip(long n) {
        return 0;
    }
}
