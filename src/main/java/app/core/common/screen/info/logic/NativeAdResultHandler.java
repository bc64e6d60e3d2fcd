/*
 * Joins storing and showing of the native ad result.
 */
package app.core.common.screen.info.logic;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Result of the information screen's native ad request: the interactor keeps the ad, and the
 * handler shows it.
 */
public class NativeAdResultHandler {
    public final InformationInteractor interactor;
    public final AdLoadHandler adLoadHandler;

    public NativeAdResultHandler(InformationInteractor interactor, AdLoadHandler adLoadHandler) {
        this.interactor = interactor;
        this.adLoadHandler = adLoadHandler;
    }

    public void onLoaded(NativeAd nativeAd) {
        // Stored before it is shown, so the interactor holds the ad by the time the view displays
        // it.
        interactor.nativeAd = nativeAd;
        adLoadHandler.onAdLoaded(nativeAd);
    }

    public void onFailed() {
        // A failure leaves any ad already in the interactor untouched.
        adLoadHandler.onAdFailed();
    }
}
