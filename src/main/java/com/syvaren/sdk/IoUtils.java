/*
 * copy moves bytes in 4096-byte chunks, and the read and string helpers build on it. None of these
 * helpers closes the streams passed to it.
 */
package com.syvaren.sdk;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 流工具：复制、读完、安静关闭
 */
public class IoUtils {
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        // Copying ends at the first read that returns 0 or less; -1 marks end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    public static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    public static String readString(InputStream in) throws IOException {
        // Uses the client's default charset, UTF-8.
        return readString(in, HttpClient.getInstance().getCharset().name());
    }

    public static String readString(InputStream in, String charset) throws IOException {
        // Charset.forName throws for an unknown or unsupported name.
        return new String(toByteArray(in), Charset.forName(charset));
    }

    public static byte[] toByteArray(String text, Charset charset) {
        return text.getBytes(charset);
    }

    public static void write(OutputStream out, String text, Charset charset) throws IOException {
        out.write(text.getBytes(charset));
    }

    public static void closeQuietly(Closeable closeable) {
        // A null is skipped and an IOException from close is dropped; runtime exceptions still
        // propagate.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
