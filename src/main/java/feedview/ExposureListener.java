package feedview;

import com.jd.ad.sdk.dl.common.CommonConstants;
import com.jd.ad.sdk.dl.model.JADSlot;

import exposure.ExposureCallback;
import feedad.FeedAdPresenter;

/**
 * Listener for exposure events on an ad view.
 */
public class ExposureListener implements ExposureCallback {

    /**
     * The presenter associated with the ad view.
     */
    public final FeedAdPresenter presenter;

    /**
     * Constructor for the ExposureListener.
     *
     * @param presenter The presenter associated with the ad view.
     */
    public ExposureListener(FeedAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttachExposure(String msg) {
        JADSlot slot = presenter.slot;
        if (slot != null) {
            // The slot records the exposure type before the presenter is notified, so listeners
            // see the updated value.
            slot.setImm(CommonConstants.ExposureType.EXPOSURE_ATTACHE_TO_WINDOW.getIndex());
        }
        // false marks this as an attach event rather than a completed exposure.
        presenter.notifyExposure(presenter.adView, false, msg, CommonConstants.ExposureType.EXPOSURE_ATTACHE_TO_WINDOW.getIndex());
    }

    @Override
    public void onInstanceExposure(String msg) {
        JADSlot slot = presenter.slot;
        if (slot != null) {
            slot.setImm(CommonConstants.ExposureType.EXPOSURE_INSTANCE.getIndex());
        }
        // Same order as onAttachExposure: slot first, then the presenter with the completed flag
        // false.
        presenter.notifyExposure(presenter.adView, false, msg, CommonConstants.ExposureType.EXPOSURE_INSTANCE.getIndex());
    }

    @Override
    public void onStart() {
        // No implementation needed for this method in the listener.
    }

    @Override
    public void onExposure(long startTime, String msg, int type) {
        JADSlot slot = presenter.slot;
        if (slot != null) {
            // The type comes from the caller here, unlike the fixed types used by the other
            // callbacks.
            slot.setImm(type);
        }
        // true marks a completed exposure; startTime is not forwarded.
        presenter.notifyExposure(presenter.adView, true, msg, type);
    }
}
