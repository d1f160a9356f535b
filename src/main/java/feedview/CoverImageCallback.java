package feedview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import feedad.FeedAdPresenter;
import imageload.ImageLoadListener;

/**
 * Callback for handling cover image loading events.
 */
public class CoverImageCallback implements ImageLoadListener {

    /**
     * The ImageView for displaying the cover image.
     */
    public final ImageView imageView;

    /**
     * Constructor for the CoverImageCallback.
     *
     * @param presenter  The presenter managing the ad components.
     * @param imageView  The ImageView to display the cover image.
     */
    public CoverImageCallback(FeedAdPresenter presenter, ImageView imageView) {
        // The presenter is not kept; this callback only sets the drawable.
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
