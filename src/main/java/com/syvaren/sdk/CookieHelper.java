/*
 * Applies HTTP cookie rules on top of a CookieStore. storeFromHeaders parses Set-Cookie values for
 * a request URI, fills in a missing path and domain, and keeps only cookies whose path and port
 * fit. getCookieHeader reads the store back, filters by path, secure flag and port, and joins the
 * survivors into one Cookie header value. Both directions share the static path and port helpers.
 */
package com.syvaren.sdk;

import android.net.Uri;
import android.text.TextUtils;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CookieHelper {

    // For cookies with the same name, the one with the more specific path comes first
    public static class CookieComparator implements Comparator<HttpCookie> {

        @Override
        public int compare(HttpCookie c1, HttpCookie c2) {
            if (c1 == c2) {
                return 0;
            }
            if (c1 == null) {
                return -1;
            }
            if (c2 == null) {
                return 1;
            }
            // Cookies with different names compare as equal, so the stable sort keeps their
            // original relative order.
            if (!c1.getName().equals(c2.getName())) {
                return 0;
            }
            String p1 = normalizePath(c1.getPath());
            String p2 = normalizePath(c2.getPath());
            // Example: /a/b/ starts with /a/, so the /a/b/ cookie sorts first.
            if (p1.startsWith(p2)) {
                return -1;
            } else if (p2.startsWith(p1)) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public final CookieStore store;

    public CookieHelper(CookieStore store) {
        this.store = store;
    }

    public static String normalizePath(String path) {
        return appendTrailingSlash(path);
    }

    /**
     * Null becomes "/", "/a" becomes "/a/", and "/a/" is left unchanged.
     */
    public static String appendTrailingSlash(String path) {
        if (path == null) {
            path = "";
        }
        if (!path.endsWith("/")) {
            path += "/";
        }
        return path;
    }

    /**
     * Uri.getPort returns -1 when the URI names no port; https then maps to 443 and any other
     * scheme to 80.
     */
    public static int defaultPort(Uri uri) {
        int port = uri.getPort();
        if (port == -1) {
            if ("https".equals(uri.getScheme())) {
                port = 443;
            } else {
                port = 80;
            }
        }
        return port;
    }

    /**
     * A comma list must contain the port string exactly, so "80,8080" matches 8080. A single value
     * is compared ignoring case.
     */
    public static boolean matchesPort(String portList, int port) {
        if (portList.contains(",")) {
            String[] ports = portList.split(",");
            String portStr = Integer.toString(port);
            for (String val : ports) {
                if (val.equals(portStr)) {
                    return true;
                }
            }
            return false;
        } else {
            return portList.equalsIgnoreCase(Integer.toString(port));
        }
    }

    /**
     * Both paths get a trailing slash before the prefix test. Cookie path /a therefore matches
     * request /a/b ("/a/b/" starts with "/a/") but not /ab.
     */
    public static boolean pathMatches(Uri uri, HttpCookie cookie) {
        String url = appendTrailingSlash(uri.getPath());
        String path = appendTrailingSlash(cookie.getPath());
        return url.startsWith(path);

    }

    public void storeFromHeaders(Uri uri, List<String> headers) {
        for (String respCookie : headers) {
            List<HttpCookie> cookies = HttpCookie.parse(respCookie);
            for (HttpCookie cookie : cookies) {
                // A cookie without a path is scoped to the request path, and one whose path does
                // not prefix the request path is discarded.
                if (cookie.getPath() == null) {
                    cookie.setPath(appendTrailingSlash(uri.getPath()));
                } else {
                    if (!pathMatches(uri, cookie)) {
                        continue;
                    }
                }
                if (cookie.getDomain() == null) {
                    cookie.setDomain(uri.getHost());
                }
                String portList = cookie.getPortlist();
                int port = defaultPort(uri);
                // An empty or null port list accepts any port.
                if (TextUtils.isEmpty(portList) || matchesPort(portList, port)) {
                    store.add(uri, cookie);
                }
            }
        }
    }

    public List<String> getCookieHeader(Uri uri) {
        boolean secureChannel = "https".equalsIgnoreCase(uri.getScheme());
        List<HttpCookie> validCookies = new ArrayList<>();
        for (HttpCookie cookie : store.get(uri)) {
            if (!pathMatches(uri, cookie)) {
                continue;
            }
            // Secure cookies are only sent over https.
            if (!secureChannel && cookie.getSecure()) {
                continue;
            }
            String portList = cookie.getPortlist();
            int port = defaultPort(uri);
            if (TextUtils.isEmpty(portList) || matchesPort(portList, port)) {
                validCookies.add(cookie);
            }
        }
        if (validCookies.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> cookieHeader = new ArrayList<>();
        cookieHeader.add(buildHeader(validCookies));
        return cookieHeader;
    }

    /**
     * Sorts the list in place. The $Version="1" prefix is added only if every cookie is version 1
     * or higher, so a single version 0 cookie suppresses it. Each cookie is written with
     * HttpCookie.toString in its version's format and joined with "; ".
     */
    private String buildHeader(List<HttpCookie> cookies) {
        Collections.sort(cookies, new CookieComparator());
        StringBuilder sb = new StringBuilder();
        int minVersion = 1;
        for (HttpCookie cookie : cookies) {
            if (cookie.getVersion() < minVersion) {
                minVersion = cookie.getVersion();
            }
        }
        if (minVersion == 1) {
            sb.append("$Version=\"1\"; ");
        }
        for (int i = 0; i < cookies.size(); i++) {
            if (i != 0) {
                sb.append("; ");
            }
            HttpCookie cookie = cookies.get(i);
            sb.append(cookie.toString());
        }
        return sb.toString();
    }
}
