package feedview;

import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.dl.common.CommonConstants;

import feedad.FeedAdPresenter;

/**
 * Runnable that removes the ad view from its parent and updates the presenter.
 */
public class ViewRemoveTask implements Runnable {

    /**
     * The presenter associated with the ad view.
     */
    public final FeedAdPresenter presenter;

    /**
     * Constructor for the ViewRemoveTask.
     *
     * @param presenter The presenter associated with the ad view.
     */
    public ViewRemoveTask(FeedAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {


        // The view is read once for the null check, but the later steps read presenter.adView
        // again, so they assume it is not replaced meanwhile.
        final View view = presenter.adView;
        if (view != null && view.getParent() != null) {
            if (presenter.adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) presenter.adView.getParent()).removeView(presenter.adView);
                // The close is reported only when the view was actually removed from a ViewGroup
                // parent; a detached view reports nothing.
                presenter.reportClose(presenter.adView, CommonConstants.ClickFrom.CUSTOM_CLOSE.ordinal());

            }
        }
    }


}
