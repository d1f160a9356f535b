/*
 * Serializes a string as a request body. The given charset encodes the bytes for both the reported
 * length and the written output.
 */
package com.syvaren.sdk;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A text request body in the given charset and content type.
 */
public class BodyPart extends RequestBodyBase<BodyPart> {
    public final String source;
    public final Charset charset;
    public final String contentType;

    public BodyPart(String source, Charset charset, String contentType) {
        // A null source becomes an empty body, so the length is 0 and nothing is written.
        this.source = source == null ? "" : source;
        this.charset = charset;
        this.contentType = contentType;
    }

    @Override
    public String getContentType() {
        // Example: contentType "application/json" with UTF-8 gives "application/json;
        // charset=UTF-8".
        return contentType + "; charset=" + charset.name();
    }

    @Override
    public long getContentLength() {
        return source.getBytes(charset).length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(source.getBytes(charset));
    }
}
