/*
 * Click handler for the loading screen's retry button. It reaches back into the fragment for the
 * network check, the error views and the presenter.
 */
package app.mvp.ui.fragment.screens.loading;

import android.view.View;

import com.talledex.minemodconstructor.fragment.screens.loading.LoadingFragment;

/**
 * Tries the load again once the network is back; while it is not, the error views stay.
 */
public class RetryClickListener implements View.OnClickListener {
    public final LoadingFragment fragment;

    public RetryClickListener(LoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both calls need the fragment attached, because requireContext throws otherwise. An
        // offline tap does nothing, so the user must tap again later.
        if (fragment.isNetworkAvailable(fragment.requireContext())) {
            fragment.showErrorViews(false);
            fragment.presenter.load(fragment.getLifecycleActivity(), fragment.requireContext());
        }
    }
}
