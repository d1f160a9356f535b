package com.syvaren.sdk;

import org.json.JSONObject;

/**
 * 参数提供者
 *
 */
public interface ParamsProvider {

    /**
     * Supplies the base parameters; fillParams adds more to them through the callback.
     */
    JSONObject getParams();

    /**
     * 填充参数
     *
     * @param params JSONObject params
     * @param cb     AdCallback
     */
    void fillParams(JSONObject params, AdCallback cb);
}
