/*
 * Response body over a single InputStream. bytes, stream and string all read the same stream, so
 * only the first read gets the data; close closes that stream.
 */
package com.syvaren.sdk;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

public class StreamResponseBody implements ResponseBody {
    
    public final InputStream stream;
    public final String contentType;
    
    public StreamResponseBody(String contentType, InputStream stream) {
        this.contentType = contentType;
        this.stream = stream;
    }
    
    @Override public void close() throws IOException {
        this.stream.close();
    }
    
    @Override public byte[] bytes() throws IOException {
        return IoUtils.toByteArray(this.stream);
    }
    
    @Override public InputStream stream() throws IOException {
        return this.stream;
    }
    
    @Override public String string() throws IOException {
        // Uses the charset parameter found in the content type; when it is missing or empty,
        // IoUtils.readString uses its default.
        String charset = CacheLoader.parseValue(contentType, "charset", null);
        return TextUtils.isEmpty(charset) ? IoUtils.readString(stream)
                : IoUtils.readString(stream, charset);
    }
}
