/*
 * Response body that can be read as bytes, as a stream or as text, and must be closed after use.
 */
package com.syvaren.sdk;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * 响应体：字节、流或文本
 */
public interface ResponseBody extends Closeable {
    byte[] bytes() throws IOException;

    InputStream stream() throws IOException;

    String string() throws IOException;
}
