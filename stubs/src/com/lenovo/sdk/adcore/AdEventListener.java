/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

/**
 * Told the events of an ad. The SDK copies call it under several names: dispatchEvent delivers to
 * onEvent; each receiver overrides what it handles.
 */
public interface AdEventListener {
    default void onEvent(AdEvent2 event) {
    }

    default void dispatchEvent(AdEvent2 event) {
        onEvent(event);
    }

    default void bindListener(AdEventListener listener) {
    }

    default void onOtherEvent(AdEventListener listener) {
    }

    default void onDownloadConfirm(AdEvent2 event) {
    }
}
