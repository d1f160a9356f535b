/*
 * Plain mutable holder for request and response JSON plus string extras.
 */
package app.constant;

import java.util.Map;

import org.json.JSONObject;

public class AdRequestInfo {

    public JSONObject requestJson;
    public JSONObject responseJson;

    public Map<String, String> extras;

}
