package feedview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import feedad.FeedAdPresenter;
import imageload.ImageLoadListener;

/**
 * Callback for handling image loading events.
 */
public class ImageCallback implements ImageLoadListener {

    /**
     * The ImageView to display the loaded image.
     */
    public final ImageView imageView;

    /**
     * Constructor for the ImageCallback.
     *
     * @param presenter  The presenter handling the ad components.
     * @param imageView  The ImageView to display the loaded image.
     */
    public ImageCallback(FeedAdPresenter presenter, ImageView imageView) {
        // The presenter is not kept, so this callback never reports render success or failure.
        this.imageView = imageView;
    }

    @Override
    public void onLoadFailed(int code, String msg, @Nullable Drawable error) {
        // Load failures are ignored here.
    }

    @Override
    public void onLoadSuccess(@NonNull Drawable drawable) {
        // A missing view makes a successful load a no-op.
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }
}
