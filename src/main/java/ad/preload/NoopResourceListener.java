/*
 * Glide drawable listener that does no work of its own: the manager passed in is dropped, and each
 * callback returns false so the request's target handles both success and failure as usual.
 */
package ad.preload;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class NoopResourceListener implements RequestListener<Drawable> {
    public NoopResourceListener(PreloadManager loader) {
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target target, boolean b) {
        return false;
    }

    /**
     * False means the listener does not consume the resource; Glide still delivers it to the
     * target.
     */
    @Override
    public boolean onResourceReady(Drawable o, Object o2, Target target, DataSource dataSource, boolean b) {
        return false;
    }
}
