/*
 * Load callback for one rewarded ad request, bound to one item: the ad is shown as soon as it
 * loads, and the result handler learns of either the earned reward or the load error.
 */
package app.core.common.ads;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.core.common.screen.info.logic.RewardedAdResultHandler;
import app.core.common.screen.model.ModItem;

/**
 * A loaded rewarded ad is shown at once; the reward it grants is for mod.
 */
public class RewardedAdListener extends RewardedAdLoadCallback {
    public final AdHelper adHelper;
    public final FragmentActivity activity;
    public final RewardedAdResultHandler resultHandler;
    public final ModItem mod;

    public RewardedAdListener(AdHelper adHelper, FragmentActivity activity, RewardedAdResultHandler resultHandler, ModItem mod) {
        this.adHelper = adHelper;
        this.activity = activity;
        this.resultHandler = resultHandler;
        this.mod = mod;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        // The reward item's type and amount are not read; earning any reward counts for the mod
        // that was captured when this listener was made.
        rewardedAd.show(activity, rewardItem -> resultHandler.onRewarded(mod));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Only the error's message text travels on; it reaches the download callback and also an
        // error toast.
        resultHandler.onFailure(error.getMessage());
    }
}
