/*
 * Request body of the given JSON text, sent as UTF-8 with type application/json.
 */
package com.syvaren.sdk;

/**
 * JSON 请求体
 */
public class JsonBody extends BodyPart {

    public JsonBody(String content) {
        super(content, HttpClient.getInstance().getCharset(), "application/json");
    }
}
