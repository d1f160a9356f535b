/*
 * Immutable URL value with a mutable Builder. The Builder splits a string with Android's Uri into
 * scheme, host, port, path segments, a Headers-based query builder and fragment, and build() joins
 * them back together. toString, getQueryParams, getPathSegments and toBuilder re-parse the stored
 * path and query strings rather than keeping structured copies. resolve combines this URL with an
 * absolute, root-relative, parent-relative or plain relative href. A missing port and port 80 are
 * stored alike as 80 and printed with no port suffix.
 */
package com.syvaren.sdk;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URI;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HttpUrl2 {

    public final String scheme;

    public final String host;

    public final int port;

    public final String path;

    public final String query;

    public final String fragment;

    public HttpUrl2(Builder builder) {
        this.scheme = builder.scheme;
        this.host = builder.host;
        this.port = builder.port;
        // The path is stored as unencoded joined segments, and an empty segment list becomes "/".
        this.path = joinPath(builder.pathSegments, false);
        this.query = builder.queryBuilder.build().encodedString(false);
        this.fragment = builder.fragment;
    }

    @NonNull
    public static Builder builder(String urlString) {
        return new Builder(urlString);
    }

    public static class Builder {
        public String scheme;

        public String host;

        public int port;

        public List<String> pathSegments;

        public Headers.HeadersBuilder queryBuilder;

        public String fragment;

        /**
         * Uri.getPath gives the decoded path, while the query is kept in encoded form through
         * getEncodedQuery. A URL with no port gets -1 from Uri, which is stored as 80.
         */
        public Builder(String urlString) {
            Uri uri = Uri.parse(urlString);
            this.scheme = uri.getScheme();
            this.host = uri.getHost();
            this.port = HttpUrl2.normalizePort(uri.getPort());
            // splitPath returns a mutable list, which appendPath and clearPath depend on.
            this.pathSegments = splitPath(uri.getPath());
            this.queryBuilder = parseQueryString(uri.getEncodedQuery()).newBuilder();
            this.fragment = uri.getFragment();
        }

        public Builder setScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        /**
         * The segment is added as is, neither encoded nor split. A segment holding "/" therefore
         * prints as two segments and comes back as two when re-parsed.
         */
        public Builder appendPath(String pathSegment) {
            pathSegments.add(pathSegment);
            return this;
        }

        public Builder appendPath(boolean pathSegment) {
            return appendPath(Boolean.toString(pathSegment));
        }

        public Builder appendPath(char pathSegment) {
            return appendPath(String.valueOf(pathSegment));
        }

        /**
         * Double.toString keeps the decimal point, so 1 becomes the segment "1.0".
         */
        public Builder appendPath(double pathSegment) {
            return appendPath(Double.toString(pathSegment));
        }

        public Builder appendPath(float pathSegment) {
            return appendPath(Float.toString(pathSegment));
        }

        public Builder appendPath(int pathSegment) {
            return appendPath(Integer.toString(pathSegment));
        }

        public Builder appendPath(long pathSegment) {
            return appendPath(Long.toString(pathSegment));
        }

        public Builder clearPath() {
            pathSegments.clear();
            return this;
        }

        public Builder setPath(String path) {
            this.pathSegments = splitPath(path);
            return this;
        }

        public Builder clearQuery() {
            queryBuilder.clear();
            return this;
        }

        /**
         * Replaces the whole query. A null or empty string leaves no parameters.
         */
        public Builder setQuery(String query) {
            this.queryBuilder = parseQueryString(query).newBuilder();
            return this;
        }

        public Builder setQuery(Headers parameters) {
            this.queryBuilder = parameters.newBuilder();
            return this;
        }

        /**
         * Only CharSequence values are copied, each one added separately under its name. Values of
         * other types are skipped without notice.
         */
        public Builder appendQuery(Headers parameters) {
            for (Map.Entry<String, List<Object>> entry : parameters.entries()) {
                String name = entry.getKey();
                for (Object value : entry.getValue()) {
                    if (value instanceof CharSequence) {
                        appendQuery(name, value.toString());
                    }
                }
            }
            return this;
        }

        public Builder appendQuery(String name, String value) {
            queryBuilder.add(name, value);
            return this;
        }

        public Builder addQueryKey(String name) {
            queryBuilder.addKey(name);
            return this;
        }

        public Builder appendQuery(String name, boolean value) {
            return appendQuery(name, Boolean.toString(value));
        }

        public Builder appendQuery(String name, char value) {
            return appendQuery(name, String.valueOf(value));
        }

        public Builder appendQuery(String name, double value) {
            return appendQuery(name, Double.toString(value));
        }

        public Builder appendQuery(String name, float value) {
            return appendQuery(name, Float.toString(value));
        }

        public Builder appendQuery(String name, int value) {
            return appendQuery(name, Integer.toString(value));
        }

        public Builder appendQuery(String name, long value) {
            return appendQuery(name, Long.toString(value));
        }

        /**
         * A short is widened to int, so it prints like an int.
         */
        public Builder appendQuery(String name, short value) {
            return appendQuery(name, Integer.toString(value));
        }

        /**
         * Each value is added as its own parameter under the same name, and an empty list adds
         * nothing.
         */
        public Builder appendQuery(String name, List<String> values) {
            for (String value : values) {
                appendQuery(name, value);
            }
            return this;
        }

        public Builder setFragment(String fragment) {
            this.fragment = fragment;
            return this;
        }

        @NonNull
        public HttpUrl2 build() {
            return new HttpUrl2(this);
        }
    }

    public static List<String> splitPath(String path) {
        return splitPathSegments(path);
    }

    public static Headers parseQueryString(String query) {
        return parseQueryMap(query);
    }

    /**
     * Strips all leading and trailing slashes, then splits on inner ones. "/a//b/" gives ["a", "",
     * "b"], and null, "" or "/" gives an empty list. resolve relies on the
     * result being mutable.
     */
    public static List<String> splitPathSegments(String path) {
        List<String> segments = new LinkedList<>();
        if (!TextUtils.isEmpty(path)) {
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            if (!path.isEmpty()) {
                Collections.addAll(segments, path.split("/"));
            }
        }
        return segments;
    }

    /**
     * A leading "?" is dropped once and the rest is split on "&", with values kept encoded.
     * "a=1&b=&c&=x" gives a to "1", b to "", c to "" and key "=x" to "", because an "=" at index 0
     * is not taken as a separator. An empty piece from "&&" adds the key "".
     */
    public static Headers parseQueryMap(String query) {
        Headers.HeadersBuilder mapBuilder = Headers.builder();
        if (!TextUtils.isEmpty(query)) {
            query = query.startsWith("?") ? query.substring(1) : query;
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                int index = pair.indexOf("=");
                String key = pair;
                String value = "";
                if (index > 0) {
                    key = pair.substring(0, index);
                    if (index < pair.length() - 1) {
                        value = pair.substring(index + 1);
                    }
                }
                mapBuilder.add(key, value);
            }
        }
        return mapBuilder.build();
    }

    @Nullable
    public HttpUrl2 resolve(String href) {
        if (TextUtils.isEmpty(href)) {
            return null;
        }
        if (URLUtil.isNetworkUrl(href)) {
            return builder(href).build();
        }
        URI uri = URI.create(href);

        // Root-relative: scheme, host and port are kept, while path, query and fragment all come
        // from the href. An href with no query clears the base query.
        if (href.startsWith("/")) {
            return toBuilder().setPath(uri.getPath()).setQuery(uri.getRawQuery()).setFragment(uri.getFragment()).build();
        } else if (href.contains("../")) {
            List<String> pathSegments = splitPathSegments(getPath());
            List<String> tempSegments = splitPathSegments(uri.getPath());

            // Only the last ".." counts. Base /a/b/c with "../d" gives index 0, keeps 3-0-2=1 base
            // segment and yields /a/d, while "../../d" yields /d. ".." beyond the root stays
            // at the root.
            int index = tempSegments.lastIndexOf("..");
            List<String> finalSegments = tempSegments.subList(index + 1, tempSegments.size());
            String finalPath;
            // With an empty base path the ".." steps are simply dropped: base "/" with "../d"
            // gives "/d".
            if (!pathSegments.isEmpty()) {
                List<String> baseSegments = pathSegments.subList(0, Math.max(0, pathSegments.size() - index - 2));
                baseSegments.addAll(finalSegments);
                finalPath = TextUtils.join("/", baseSegments);
            } else {
                finalPath = TextUtils.join("/", finalSegments);
            }

            return toBuilder().setPath(finalPath).setQuery(uri.getRawQuery()).setFragment(uri.getFragment()).build();
        } else {
            // Plain relative: every href segment is appended after all the base segments, so base
            // /a/b with "c" gives /a/b/c and "./c" gives /a/b/./c.
            List<String> pathSegments = splitPathSegments(getPath());
            List<String> tempSegments = splitPathSegments(uri.getPath());
            pathSegments.addAll(tempSegments);
            String path = TextUtils.join("/", pathSegments);

            return toBuilder().setPath(path).setQuery(uri.getRawQuery()).setFragment(uri.getFragment()).build();
        }
    }

    public int getPort() {
        return port;
    }

    public String getHost() {
        return host;
    }

    public String getFragment() {
        return fragment;
    }

    public String getPath() {
        return path;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * The stored query is parsed again on each call, so every call returns a new Headers.
     */
    @NonNull
    public Headers getQueryParams() {
        return parseQueryMap(query);
    }

    public String getQuery() {
        return query;
    }

    @NonNull
    public Builder toBuilder() {
        return builder(toString());
    }

    @NonNull
    @Override
    public String toString() {
        return toUrlString(false);
    }

    @NonNull
    public List<String> getPathSegments() {
        return splitPathSegments(path);
    }

    @NonNull
    @Deprecated
    public Headers queryParams() {
        return getQueryParams();
    }

    @NonNull
    public String toUrlString(boolean excludeFragment) {
        String urlPath = joinPath(splitPathSegments(path), excludeFragment);
        String urlQuery = queryString(parseQueryMap(query), excludeFragment);
        String urlFragment = fragmentString(fragment, excludeFragment);
        return this.scheme + "://" + host + portSuffix(port) + urlPath + urlQuery + urlFragment;
    }

    public static String joinPath(List<String> pathSegments, boolean excludeFragment) {
        if (pathSegments.isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (String segment : pathSegments) {
            builder.append("/").append(excludeFragment ? Uri.encode(segment) : segment);
        }
        return builder.toString();
    }

    public static int normalizePort(int port) {
        return portOrDefault(port);
    }

    public static int portOrDefault(int port) {
        // Uri's -1 for "no port", and also 0, become 80.
        return port <= 0 ? 80 : port;
    }

    @NonNull
    public static String portSuffix(int port) {
        // Only 80 and non-positive ports are left out of the printed URL.
        return port > 0 && port != 80 ? String.format(Locale.getDefault(), ":%d", port) : "";
    }

    @NonNull
    public static String queryString(@NonNull Headers queryParams, boolean excludeFragment) {
        String queryString = queryParams.encodedString(excludeFragment);
        // The "?" is added only when the encoded query is not empty, and the same holds for "#"
        // below.
        return TextUtils.isEmpty(queryString) ? "" : String.format("?%s", queryString);
    }

    @NonNull
    public static String fragmentString(String fragment, boolean excludeFragment) {
        return TextUtils.isEmpty(fragment) ? "" : String.format("#%s", excludeFragment ? Uri.encode(fragment) : fragment);
    }
}
