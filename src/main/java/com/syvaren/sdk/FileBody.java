/*
 * Supplies a file as a request body: the MIME type comes from the extension of the file name, the
 * length comes from the file, and writeTo streams the bytes to the given output.
 */
package com.syvaren.sdk;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileBody extends RequestBodyBase<FileBody> implements RequestBodyWriter {

    public final File file;

    public FileBody(File file) {
        this.file = file;
    }

    @Override
    public String getContentType() {
        // An unknown or missing extension yields application/octet-stream; for example,
        // "report.pdf" maps to application/pdf.
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return TextUtils.isEmpty(type) ? "application/octet-stream" : type;
    }

    @Override
    public long getContentLength() {
        return file.length();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // A new stream is opened on each call, so the same body can be written more than once.
        FileInputStream is = new FileInputStream(file);
        IoUtils.copy(is, out);
        IoUtils.closeQuietly((Closeable) is);
    }
}
