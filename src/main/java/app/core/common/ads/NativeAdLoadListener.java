/*
 * Receives a loaded native ad from the ad library and passes it to the result handler, which
 * stores it in the interactor and then shows it on the information screen.
 */
package app.core.common.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import app.core.common.screen.info.logic.NativeAdResultHandler;

public class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdHelper adHelper;
    public final NativeAdResultHandler resultHandler;

    public NativeAdLoadListener(AdHelper adHelper, NativeAdResultHandler resultHandler) {
        this.adHelper = adHelper;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        resultHandler.onLoaded(nativeAd);
    }
}
