/*
 * Consumer that starts loading each SingleAd it receives by calling its loadAD method.
 */
package com.lenovo.sdk.adcore;

public class AdLoadSuccessListener implements RxUtils.Consumer<SingleAd> {
    public final MultiAd ownerAd;

    public AdLoadSuccessListener(MultiAd ad) {
        this.ownerAd = ad;
    }

    @Override
    public void accept(SingleAd value) {
        value.loadAD();
    }
}
