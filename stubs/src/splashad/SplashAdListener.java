/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it. */
package splashad;

import android.view.View;

/** Load, then render (the plain ad's view), then exposure, click and close. */
public interface SplashAdListener {
    void onLoadSuccess();

    void onLoadFailure(int code, String msg);

    void onRenderSuccess(View view);

    void onRenderFailure(int code, String msg);

    void onExposure();

    void onClick();

    void onClose();
}
