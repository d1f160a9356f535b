package feedview;

import android.view.View;

import java.lang.ref.Reference;

import manager.AdSdkManager;
import feedad.FeedAd;
import feedad.FeedAdPresenter;

/**
 * Listener for the click event on an ad view.
 */
public class AdClickListener implements View.OnClickListener {

    /**
     * The presenter associated with the ad view.
     */
    public final FeedAdPresenter presenter;

    /**
     * The ad view to which this listener is attached.
     */
    public final View view;

    /**
     * Constructor for the AdClickListener.
     *
     * @param presenter The presenter associated with the ad view.
     * @param view      The view to which this listener is attached.
     */
    public AdClickListener(FeedAdPresenter presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // With no view there is no context for handleClick, so the click is neither recorded nor
        // forwarded.
        if (view == null) return;
        AdSdkManager.getInstance().getClickTracker().recordClick(presenter.trackData);

        final int code = AdSdkManager.getInstance().getTouchTracker().handleClick(view.getContext(), view, presenter.trackData);

        FeedAdPresenter.ClickCallback callback = presenter.clickCallback;
        if (callback != null) {
            // Pass the click result to the ad held by the callback.
            FeedAd.WeakClickCallback weakCallback = (FeedAd.WeakClickCallback) callback;
            Reference<FeedAd> ref = weakCallback.adRef;
            // The ad may have been collected; then the click result is dropped.
            if (ref != null && ref.get() != null) {
                FeedAd ad = weakCallback.adRef.get();
                // The click result is passed before notifyClicked, so the ad knows the outcome
                // when it is notified.
                ad.onClickResult(code);
                ad.notifyClicked();
            }
        }
    }
}
