/*
 * Declares adding, lookup by Uri, single removal and full clearing for response cookies.
 */
package com.syvaren.sdk;

import android.net.Uri;

import java.net.HttpCookie;
import java.util.List;

/**
 * Keeps the cookies of responses per address.
 */
public interface CookieStore {
    void add(Uri uri, HttpCookie cookie);

    List<HttpCookie> get(Uri uri);

    void remove(HttpCookie cookie);

    void clear();
}
