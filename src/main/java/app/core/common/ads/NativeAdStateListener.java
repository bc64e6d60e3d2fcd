/*
 * Reports a failed native ad load to the result handler, which hides the loading placeholder; the
 * error's details are not passed beyond this method.
 */
package app.core.common.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.core.common.screen.info.logic.NativeAdResultHandler;

public class NativeAdStateListener extends AdListener {
    public final AdHelper adHelper;
    public final NativeAdResultHandler resultHandler;

    public NativeAdStateListener(AdHelper adHelper, NativeAdResultHandler resultHandler) {
        this.adHelper = adHelper;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        resultHandler.onFailed();
    }
}
