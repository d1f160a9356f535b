/*
 * Five callbacks without arguments, all required of every implementation.
 */
package com.braranor.ads.sdk.nativ;

/**
 * Events of one shown native express ad view.
 */
public interface BSNativeEventListener {
    void onExposed();

    void onClicked();

    void onDismiss();

    void onRenderSuccess();

    void onRenderFailed();
}
