/*
 * Connects the ad library's callbacks to the loading presenter. Both the loaded and the failed
 * callback end in finish, so either outcome ends the loading.
 */
package app.mvp.ui.fragment.screens.loading;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Result of the start screen's native ad request: the load finishes with the ad, or without one.
 */
public class StartAdListener extends AdListener implements NativeAd.OnNativeAdLoadedListener {
    public final LoadingPresenter presenter;

    public StartAdListener(LoadingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        presenter.finish(nativeAd);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Null marks the no-ad case, so the presenter's finish must accept it.
        presenter.finish(null);
    }
}
