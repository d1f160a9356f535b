/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

import java.io.Serializable;

/** A rule on how an ad counts as exposed; what a rule holds is not known from the copies, so a copy is a fresh rule. */
public class ExposureRule implements Serializable {
    public ExposureRule copy() {
        return new ExposureRule();
    }
}
