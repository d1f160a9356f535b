package feedview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.ad.sdk.dl.error.JADError;

import manager.AdSdkManager;
import feedad.FeedAdPresenter;
import imageload.ImageLoadListener;

/**
 * Callback for handling image loading events.
 */
public class ImageLoadCallback implements ImageLoadListener {

    /**
     * The presenter handling the ad components.
     */
    public final FeedAdPresenter presenter;

    /**
     * The ImageView to display the loaded image.
     */
    public final ImageView imageView;

    /**
     * Constructor for the ImageLoadCallback.
     *
     * @param presenter  The presenter handling the ad components.
     * @param imageView  The ImageView to display the loaded image.
     */
    public ImageLoadCallback(FeedAdPresenter presenter, ImageView imageView) {
        this.presenter = presenter;
        this.imageView = imageView;
    }

    /**
     * Each failure reports and calls onRenderFailed; there is no guard against repeats across
     * several callbacks.
     */
    @Override
    public void onLoadFailed(int code, String msg, @Nullable Drawable error) {

        // Report the image load failure.
        AdSdkManager.getInstance().getReporter().reportDownloadStart(
                presenter.reportKey,
                JADError.RENDER_IMAGE_LOAD_FAIL_ERROR.getCode(),
                presenter.buildErrorMessage(JADError.RENDER_IMAGE_LOAD_FAIL_ERROR.getMessage()),
                presenter.reportExtra);

        // Callback loading failure
        presenter.onRenderFailed(JADError.RENDER_IMAGE_LOAD_FAIL_ERROR.getCode(),
                JADError.RENDER_IMAGE_LOAD_FAIL_ERROR.getMessage());
    }

    @Override
    public void onLoadSuccess(@NonNull Drawable drawable) {
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }

        // Render success is signalled even when there was no view to show the image.
        presenter.onRenderSuccess(presenter.adView);
    }
}
