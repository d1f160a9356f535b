/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** An ad's extra key/value data. */
public class ExtraInfo implements Serializable {
    public final Map<String, String> values = new HashMap<>();

    public ExtraInfo copy() {
        ExtraInfo copy = new ExtraInfo();
        copy.values.putAll(values);
        return copy;
    }
}
