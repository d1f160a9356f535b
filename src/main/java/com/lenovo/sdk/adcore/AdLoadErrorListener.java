/*
 * Observer for a stream of SingleAd values: a stream error is reported to the owning MultiAd's
 * event listener, if one is set, as a type 102 event with a default AdError2, while emitted values
 * are ignored.
 */
package com.lenovo.sdk.adcore;

public class AdLoadErrorListener implements RxUtils.Observer2<SingleAd> {

    public final MultiAd ownerAd;

    public AdLoadErrorListener(MultiAd ownerAd) {
        this.ownerAd = ownerAd;
    }

    @Override
    public void onError(Throwable e) {
        if (ownerAd.eventListener != null) {
            ownerAd.eventListener
                    .dispatchEvent(new AdEvent.AdEventBuilder(102)
                            .setError(new AdError2()).build());
        }
    }

    @Override
    public void onNext(SingleAd value) {

    }
}
