/*
 * A CookieStore that keeps nothing: add, remove and clear do nothing, and get always returns an
 * empty immutable list, so CookieHelper sends no cookies.
 */
package com.syvaren.sdk;

import android.net.Uri;

import java.net.HttpCookie;
import java.util.Collections;
import java.util.List;

public class NoOpCookieStore implements CookieStore {

    @Override
    public void add(Uri uri, HttpCookie cookie) {

    }

    @Override
    public List<HttpCookie> get(Uri uri) {
        return Collections.emptyList();
    }

    @Override
    public void remove(HttpCookie cookie) {

    }

    @Override
    public void clear() {

    }
}
