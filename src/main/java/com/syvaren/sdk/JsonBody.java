package com.syvaren.sdk;

import java.nio.charset.StandardCharsets;

/**
 * JSON 请求体
 */
public class JsonBody {
    public final String content;

    public JsonBody(String content) {
        this.content = content;
    }

    public String contentType() {
        return "application/json; charset=utf-8";
    }

    public byte[] bytes() {
        return content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8);
    }
}
