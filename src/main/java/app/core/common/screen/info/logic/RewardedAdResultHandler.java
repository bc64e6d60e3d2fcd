/*
 * Both results pass unchanged to RewardHandler, which tells the download callback and, on failure,
 * also shows an error.
 */
package app.core.common.screen.info.logic;

import app.core.common.screen.model.ModItem;

/**
 * Result of a rewarded ad: the reward earned for an item, or the reason the ad did not load.
 */
public class RewardedAdResultHandler {
    public final InformationInteractor interactor;
    public final RewardHandler rewardHandler;

    public RewardedAdResultHandler(InformationInteractor interactor, RewardHandler rewardHandler) {
        this.interactor = interactor;
        this.rewardHandler = rewardHandler;
    }

    public void onRewarded(ModItem mod) {
        rewardHandler.onRewarded(mod);
    }

    public void onFailure(String message) {
        rewardHandler.onFailure(message);
    }
}
