/*
 * Builds one dynamic proxy that implements six GDT listener interfaces at once and routes every
 * listener call to an AbstractAd's dispatch, as the method name plus its arguments. create builds
 * the proxy and lets the ad wrap it. invoke answers Object methods itself and forwards every other
 * call.
 */
package com.syvaren.sdk;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 广点通各类监听的统一实现：每个回调以方法名与参数交给 AbstractAd.dispatch
 */
public class AdEventCallback implements InvocationHandler {
    public final AbstractAd target;

    public AdEventCallback(AbstractAd target) {
        this.target = target;
    }

    /**
     * The target may wrap the callback; if wrapping throws, the plain callback is used.
     */
    @SuppressWarnings("unchecked")
    public static <T> T create(AbstractAd ad) {
        // The unchecked cast lets the caller choose which of the six listener types T it receives;
        // the single proxy satisfies any of them.
        T listener = (T) Proxy.newProxyInstance(AdEventCallback.class.getClassLoader(), new Class<?>[]{
                SplashADListener.class, UnifiedBannerADListener.class, UnifiedInterstitialADListener.class,
                UnifiedInterstitialMediaListener.class, NativeADUnifiedListener.class, RewardVideoADListener.class}, new AdEventCallback(ad));
        try {
            return ad.wrapCallback(listener);
        } catch (Throwable e) {
            AdLogger.log("GDT-Callback", "newInstance -> \n" + AdLogger.getStackTrace(e));
            return listener;
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Object methods are handled here, so equality and hashing use the proxy's identity and
        // never reach dispatch; toString names the target.
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "AdEventCallback(" + target + ")";
            }
        }
        if (target != null) {
            // Null args, which a no-argument listener method produces, become an empty array, so
            // dispatch can always read args.length safely.
            target.dispatch(method.getName(), args == null ? new Object[0] : args);
        }
        // Every forwarded call returns null to the platform SDK.
        return null;
    }
}
