package ad.preload;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.jd.ad.sdk.jad_hs.jad_an;
import com.jd.ad.sdk.jad_kv.jad_sf;

import request.RequestListener;
import target.Target;

/**
 * This listener does nothing. Both methods return false, so the image request keeps its default
 * result handling.
 */
public class NoopResourceListener implements RequestListener<Drawable> {
    /**
     * The loader argument is accepted but not stored.
     */
    public NoopResourceListener(PreloadManager loader) {
    }

    @Override
    public boolean onLoadFailed(@Nullable jad_sf glideException, Object o, Target target, boolean b) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable o, Object o2, Target target, jad_an dataSource, boolean b) {
        return false;
    }
}
