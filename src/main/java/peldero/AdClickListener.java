/*
 * Click handler for an ad view: each click is saved in the SDK database and passed to the SDK
 * timer, and then, if the holder's controller still exists, the click is reported and the
 * controller's after-click step runs.
 */
package peldero;

import android.view.View;

import ad.AdController;
import ad.AdHolder;

import app.provider.AdSdkManager;

public class AdClickListener implements View.OnClickListener {
    public final AdHolder adHolder;
    public final View targetView;
    public AdClickListener(AdHolder adHolder, View targetView) {
        this.adHolder = adHolder;
        this.targetView = targetView;
    }

    @Override
    public void onClick(View v) {
        performAdClick(targetView);
    }
    private void performAdClick(View targetView) {
        // A null target ends the click here, so nothing is saved or reported.
        if (targetView == null) {
            return;
        }
        AdSdkManager.getInstance().getDatabase().recordClick(adHolder.slotData);
        int errorFrom = AdSdkManager.getInstance().getTimer().handleClick(targetView.getContext(), targetView, adHolder.slotData);
        AdHolder.ClickCallback callback = adHolder.clickCallback;
        if (callback != null) {
            // The holder's callback is cast to a WeakClickCallback, so the controller is reached
            // through a reference and skipped once that reference is cleared.
            AdController.WeakClickCallback owner = (AdController.WeakClickCallback) callback;
            if (owner.controllerRef != null && owner.controllerRef.get() != null) {
                AdController controller = owner.controllerRef.get();
                // The value returned by the timer goes along with the click report.
                AdController.reportClick(controller, errorFrom);
                AdController.afterClick(controller);
            }
        }
    }
}
