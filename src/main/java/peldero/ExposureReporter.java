/*
 * Turns exposure events into reports on the ad holder: each handled event first stores its
 * exposure type on the slot, when there is one, then reports the ad view with a data string and
 * that type.
 */
package peldero;

import ad.AdHolder;

import com.jd.ad.sdk.dl.common.CommonConstants;

import exposure.ExposureListener;

public class ExposureReporter implements ExposureListener {
    public final AdHolder adHolder;
    public ExposureReporter(AdHolder adHolder){
        this.adHolder = adHolder;
    }
    @Override
    public void onAttachExposure(String token) {
        if(adHolder.slot!= null) {
            adHolder.slot.setImm(CommonConstants.ExposureType.EXPOSURE_ATTACHE_TO_WINDOW.getIndex());
        }
        // Attach and instant events report with the flag false and the token as data; only
        // onExposure passes true.
        adHolder.reportExposure(adHolder.adView,false,token, CommonConstants.ExposureType.EXPOSURE_ATTACHE_TO_WINDOW.getIndex());
    }

    @Override
    public void onInstantExposure(String token) {
        if(adHolder.slot!= null) {
            adHolder.slot.setImm(CommonConstants.ExposureType.EXPOSURE_INSTANCE.getIndex());
        }
        adHolder.reportExposure(adHolder.adView,false,token, CommonConstants.ExposureType.EXPOSURE_INSTANCE.getIndex());
    }

    /**
     * A missing exposure is ignored, with no slot update and no report.
     */
    @Override
    public void onNoExposure() {

    }

    @Override
    public void onExposure(long arrivalTime, String securityData, int exposureType) {
        if(adHolder.slot!= null) {
            adHolder.slot.setImm(exposureType);
        }
        adHolder.reportExposure(adHolder.adView,true, securityData, exposureType);
    }
}
