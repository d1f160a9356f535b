package feedview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.ad.sdk.dl.error.JADError;

import java.util.concurrent.atomic.AtomicInteger;

import manager.AdSdkManager;
import feedad.FeedAdPresenter;
import imageload.ImageLoadListener;

/**
 * Callback for handling image loading events with counting functionality.
 */
public class CountingImageCallback implements ImageLoadListener {

    /**
     * The ImageView to display the loaded image.
     */
    public final ImageView imageView;

    /**
     * The presenter handling the ad components.
     */
    public final FeedAdPresenter presenter;

    /**
     * The AtomicInteger for tracking the number of loaded images.
     */
    public final AtomicInteger loadedCounter;

    /**
     * The total number of images.
     */
    public final int totalCount;

    /**
     * Constructor for the CountingImageCallback.
     *
     * @param presenter  The presenter handling the ad components.
     * @param imageView  The ImageView to display the loaded image.
     * @param counter    The AtomicInteger for tracking the number of loaded images.
     * @param count      The total number of images.
     */
    public CountingImageCallback(FeedAdPresenter presenter, ImageView imageView, AtomicInteger counter, int count) {
        // The counter is shared by all callbacks of one ad, and count is the number of images they
        // load together.
        this.presenter = presenter;
        this.imageView = imageView;
        this.loadedCounter = counter;
        this.totalCount = count;
    }

    @Override
    public void onLoadFailed(int code, String msg, @Nullable Drawable error) {
        // Only the first failure is reported; the counter is then set to the total.
        if (loadedCounter.get() < totalCount) {
            // The counter is set to the total so that later failures skip reporting, and later
            // successes pass the total without matching it. With 3 images, a failure sets it to 3,
            // and a later success gives 4, which never equals 3.
            loadedCounter.set(totalCount);

            // The get and set are separate steps, so two failures at the same moment could both
            // report.
            AdSdkManager.getInstance().getReporter().reportDownloadStart(
                    presenter.reportKey,
                    JADError.RENDER_IMAGE_LOAD_FAIL_ERROR.getCode(),
                    presenter.buildErrorMessage(JADError.RENDER_IMAGE_LOAD_FAIL_ERROR.getMessage()),
                    presenter.reportExtra);

            presenter.onRenderFailed(JADError.RENDER_IMAGE_LOAD_FAIL_ERROR.getCode(),
                    JADError.RENDER_IMAGE_LOAD_FAIL_ERROR.getMessage());
        }
    }

    @Override
    public void onLoadSuccess(@NonNull Drawable drawable) {
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }

        // Increment the counter and check for the completion of all images.
        if (loadedCounter.incrementAndGet() == totalCount) {
            presenter.onRenderSuccess(presenter.adView);
        }
    }
}
