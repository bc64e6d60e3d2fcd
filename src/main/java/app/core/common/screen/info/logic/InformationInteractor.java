/*
 * Holds the information screen's native ad, null until NativeAdResultHandler stores one.
 */
package app.core.common.screen.info.logic;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps the ads that the information screen got.
 */
public class InformationInteractor {
    public NativeAd nativeAd;
}
