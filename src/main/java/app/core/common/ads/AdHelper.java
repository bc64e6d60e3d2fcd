/*
 * Process-wide holder of the activity that ads are shown in; init sets it, and it stays null until
 * init has run.
 */
package app.core.common.ads;

import android.app.Activity;

/**
 * The ad service's setup: holds the activity the ads are shown in.
 */
public class AdHelper {
    public static final AdHelper INSTANCE = new AdHelper();

    public Activity activity;

    public void init(Activity activity) {
        this.activity = activity;
    }
}
