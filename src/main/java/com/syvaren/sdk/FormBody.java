/*
 * Builds an HTTP request body from form parameters. FormBuilder collects parameters in a Headers
 * builder along with an optional charset and content type. build() passes the builder to the
 * FormBody constructor, which builds the Headers and fills in defaults. The same encoded parameter
 * string is used to measure the length and to write the body, and toString shows it unencoded.
 */
package com.syvaren.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;

public class FormBody extends RequestBodyBase<BodyPart> implements RequestBodyWriter {

    public final Headers params;
    public final Charset charset;
    public final String contentType;

    public FormBody(FormBuilder formBuilder) {
        super();
        Headers params = FormBuilder.headersOf(formBuilder).build();
        this.params = params;
        // The charset chosen here sets both the declared charset and the bytes that are written.
        Charset charset = FormBuilder.charsetOf(formBuilder) == null ? HttpClient.getInstance().getCharset() : FormBuilder.charsetOf(formBuilder);
        this.charset = charset;
        // A null or empty content type becomes the standard form type, so getContentType gives for
        // example "application/x-www-form-urlencoded; charset=UTF-8".
        String contentType = TextUtils.isEmpty(FormBuilder.contentTypeOf(formBuilder)) ? "application/x-www-form-urlencoded" : FormBuilder.contentTypeOf(formBuilder);
        this.contentType = contentType;
    }

    public static FormBuilder newBuilder() {
        return new FormBuilder();
    }

    @Override
    public String getContentType() {
        return contentType + "; charset=" + charset.name();
    }

    @Override
    public long getContentLength() {
        // Counts encoded bytes in the charset, not characters, and re-encodes on every call; it
        // matches writeTo because both use encodedString(true).
        byte[] data = IoUtils.toByteArray(this.params.encodedString(true), charset);
        return data.length;
    }

    @Override
    public void writeTo(OutputStream os) throws IOException {
        IoUtils.write(os, this.params.encodedString(true), this.charset);
    }

    @Override
    public String toString() {
        return this.getBodyString(false);
    }

    /**
     * urlEncode goes straight to Headers.encodedString; toString passes false, while the body that
     * is written uses true.
     */
    public String getBodyString(boolean urlEncode) {
        return this.params.encodedString(urlEncode);
    }

    public Headers getParams() {
        return this.params;
    }

    /**
     * A mutable builder; each add method hands off to the matching HeadersBuilder.add overload and
     * returns this for chaining.
     */
    public static class FormBuilder {
        public Charset charset;
        public String contentType;
        public Headers.HeadersBuilder headers;

        public FormBuilder() {
            this.headers = Headers.builder();
        }

        /**
         * These static accessors read the builder's fields for the FormBody constructor.
         */
        public static Headers.HeadersBuilder headersOf(FormBuilder builder) {
            return builder.headers;
        }

        public static Charset charsetOf(FormBuilder builder) {
            return builder.charset;
        }

        public static String contentTypeOf(FormBuilder builder) {
            return builder.contentType;
        }

        public FormBuilder setCharset(Charset charset) {
            this.charset = charset;
            return this;
        }

        /**
         * For a parameter that is already encoded; the other add methods take a name and a raw
         * value.
         */
        public FormBuilder addEncoded(@NonNull String encodedParam) {
            this.headers.addEncoded(encodedParam);
            return this;
        }

        public FormBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Removes all parameters added so far; the charset and content type are kept.
         */
        public FormBuilder clearParams() {
            this.headers.clear();
            return this;
        }

        public FormBuilder addInt(String name, int value) {
            this.headers.add(name, value);
            return this;
        }

        public FormBuilder addLong(String name, long value) {
            this.headers.add(name, value);
            return this;
        }

        public FormBuilder addBoolean(String name, boolean value) {
            this.headers.add(name, value);
            return this;
        }

        public FormBuilder addChar(String name, char value) {
            this.headers.add(name, value);
            return this;
        }

        public FormBuilder addDouble(String name, double value) {
            this.headers.add(name, value);
            return this;
        }

        public FormBuilder addFloat(String name, float value) {
            this.headers.add(name, value);
            return this;
        }

        public FormBuilder addShort(String name, short value) {
            this.headers.add(name, value);
            return this;
        }

        public FormBuilder addCharSequence(String name, @NonNull CharSequence value) {
            this.headers.add(name, value);
            return this;
        }

        public FormBuilder addString(String name, String value) {
            this.headers.add(name, value);
            return this;
        }

        public FormBuilder addList(String name, List<String> value) {
            this.headers.add(name, value);
            return this;
        }

        public FormBuilder addHeaders(@NonNull Headers params) {
            this.headers.add(params);
            return this;
        }

        /**
         * Each call makes a new FormBody from the builder's current state.
         */
        public FormBody build() {
            return new FormBody(this);
        }
    }
}
