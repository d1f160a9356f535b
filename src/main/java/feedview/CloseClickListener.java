package feedview;

import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.dl.common.CommonConstants;

import feedad.FeedAdPresenter;

/**
 * Listener for the click event on the close button of an ad.
 */
public class CloseClickListener implements View.OnClickListener {

    /**
     * The presenter associated with the ad view.
     */
    public final FeedAdPresenter presenter;

    /**
     * Constructor for the CloseClickListener.
     *
     * @param presenter The presenter associated with the ad view.
     */
    public CloseClickListener(FeedAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The close is reported before the removal check, so it is sent even when the view has no
        // parent or is null.
        presenter.reportClose(presenter.adView, CommonConstants.ClickFrom.CLOSE.ordinal());
        if (presenter.adView != null && presenter.adView.getParent() != null) {
            if (presenter.adView.getParent() instanceof ViewGroup) {
                ((ViewGroup)presenter.adView.getParent()).removeView(presenter.adView);
            }
        }
        // onClosed runs on every click, whether or not the view was removed.
        presenter.onClosed();
    }
}
