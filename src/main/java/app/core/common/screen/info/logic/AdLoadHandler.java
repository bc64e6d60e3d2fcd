/*
 * Applies the native ad result to the information screen through the presenter's view.
 */
package app.core.common.screen.info.logic;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Brings the native ad result to the screen: the ad replaces the loading placeholder, or the
 * placeholder goes when none came.
 */
public class AdLoadHandler {
    public final InformationPresenter presenter;

    public AdLoadHandler(InformationPresenter presenter) {
        this.presenter = presenter;
    }

    public void onAdLoaded(NativeAd nativeAd) {
        // presenter.view must already be set when an ad result arrives.
        presenter.view.showNativeAd(nativeAd);
    }

    public void onAdFailed() {
        // Only the placeholder animation is hidden; the user sees no message.
        presenter.view.adLoadingAnimation.setVisibility(View.GONE);
    }
}
