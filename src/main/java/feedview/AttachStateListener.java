package feedview;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import manager.AdSdkManager;
import feedad.FeedAdPresenter;

/**
 * Listener for attach state changes of an ad view.
 */
public class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * The presenter associated with the ad view.
     */
    public final FeedAdPresenter presenter;

    /**
     * Constructor for the AttachStateListener.
     *
     * @param presenter The presenter associated with the ad view.
     */
    public AttachStateListener(FeedAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Images are reloaded on each attach because detaching clears them.
        if (presenter.adView != null) {
            // Check if the ad is of multi-image type.
            if (presenter.isMultiImage()) {
                if (presenter.imageUrls != null && !presenter.imageUrls.isEmpty()) {
                    // View keys follow the url index: the first url goes to "jad_feed_image0", the
                    // second to "jad_feed_image1", and so on.
                    for (int index = 0; index < presenter.imageUrls.size(); index++) {
                        // Load and display each image in the multi-image ad.
                        String imageKey = "jad_feed_image" + index;
                        ImageView imageView = presenter.findImageView(imageKey);
                        String imgUrl = presenter.imageUrls.get(index);

                        // ImageCallback ignores failures, so a failed image here does not report a
                        // render failure.
                        AdSdkManager.getInstance().getImageLoader().load(presenter.getContext(), imgUrl, new ImageCallback(presenter, imageView));
                    }
                }
            } else {
                // Load and display the cover image of the single-image ad.
                String imgUrl = presenter.getCoverUrl();
                // With an empty cover url nothing is loaded and the image stays as it was.
                if (!TextUtils.isEmpty(imgUrl)) {
                    String imgKey = "jad_feed_image";
                    ImageView imageView = presenter.findImageView(imgKey);

                    AdSdkManager.getInstance().getImageLoader().load(presenter.getContext(), imgUrl, new CoverImageCallback(presenter, imageView));
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detach mirrors attach, using the same keys so the same views are cleared.
        if (presenter.adView != null) {
            // Check if the ad is of multi-image type.
            if (presenter.isMultiImage()) {
                if (presenter.imageUrls != null && !presenter.imageUrls.isEmpty()) {
                    for (int index = 0; index < presenter.imageUrls.size(); index++) {
                        String imageKey = "jad_feed_image" + index;
                        ImageView imageView = presenter.findImageView(imageKey);
                        // Keys with no matching view are skipped.
                        if (imageView != null) {
                            // Clear the image to reset the state.
                            imageView.setImageBitmap(null);
                        }
                    }
                }
            } else {
                // For single-image ads, clear the cover image.
                String imgKey = "jad_feed_image";
                ImageView imageView = presenter.findImageView(imgKey);
                if (imageView != null) {
                    // Clearing the bitmap leaves the view blank until the next attach loads it
                    // again.
                    imageView.setImageBitmap(null);
                }
            }
        }
    }
}
