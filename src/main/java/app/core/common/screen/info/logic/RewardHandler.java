/*
 * Receives the rewarded ad result forwarded by RewardedAdResultHandler.
 */
package app.core.common.screen.info.logic;

import android.widget.Toast;

import app.core.common.dialog.DownloadCallback;
import app.core.common.screen.model.ModItem;
import app.mod.constructor.base.MessageType;

/**
 * Brings the rewarded ad result to the download list through the callback; a failure is also
 * shown to the user.
 */
public class RewardHandler {
    public final InformationPresenter presenter;
    public final DownloadCallback callback;

    public RewardHandler(InformationPresenter presenter, DownloadCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    public void onRewarded(ModItem mod) {
        callback.onRewarded(mod);
    }

    public void onFailure(String message) {
        // The callback learns of the failure first, then the same message appears as an error
        // toast.
        callback.onFailure(message);
        presenter.view.showMessage(MessageType.ERROR, message, Toast.LENGTH_LONG);
    }
}
