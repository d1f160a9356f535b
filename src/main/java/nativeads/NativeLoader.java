/*
 * A loader that its owner can tell, through reportLoss, that it lost.
 */
package nativeads;

/**
 * The native controller (ads/controller/NativeAdLoader) as its owner drives it.
 */
public interface NativeLoader {
    void reportLoss();
}
