/*
 * Shared holder of the loading animation and text; both must be set before
 * LoadingPresenter.showLoading changes their visibility.
 */
package app.mod.constructor.navigation;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The activity's loading views, shown while the app's data loads.
 */
public class LoadingIndicator {
    public static final LoadingIndicator INSTANCE_LOADER = new LoadingIndicator();

    public ImageView loadingAnimation;
    public TextView loadingText;
}
