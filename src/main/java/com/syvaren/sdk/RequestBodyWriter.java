/*
 * Request body contract: a content type, a length, and a method that writes the bytes to a stream.
 */
package com.syvaren.sdk;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 请求体：类型、长度，写入输出流
 */
public interface RequestBodyWriter {
    String getContentType();

    long getContentLength();

    void writeTo(OutputStream out) throws IOException;
}
