/*
 * Receiver of a rewarded ad's result for the download list: either a failure message or the
 * rewarded item.
 */
package app.core.common.dialog;

import app.core.common.screen.model.ModItem;

public interface DownloadCallback {
    void onFailure(String message);

    void onRewarded(ModItem mod);
}
