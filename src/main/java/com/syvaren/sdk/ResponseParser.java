/*
 * Turns an HttpRequest into an HttpResponse, throwing IOException on failure.
 */
package com.syvaren.sdk;

import java.io.IOException;

public interface ResponseParser {
    HttpResponse parse(HttpRequest request) throws IOException;
}
