/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: the answer to one image load. */
package imageload;

import android.graphics.drawable.Drawable;

public interface ImageLoadListener {
    void onLoadFailed(int code, String msg, Drawable error);

    void onLoadSuccess(Drawable drawable);
}
