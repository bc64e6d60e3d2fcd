/*
 * Runs the loading screen of an MVP pair: the fragment owns the views, and a LoadingPresenter
 * created in the constructor does the loading. On start it builds a LoadingRepository around the
 * activity-scoped AppConfigSharedModel and wires the retry button. It then either asks the
 * presenter to load or, when the network check fails or the shared model is missing, shows the
 * error text and retry button.
 */
package com.talledex.minemodconstructor.fragment.screens.loading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.talledex.minemodconstructor.R;
import com.talledex.minemodconstructor.model.AppConfigSharedModel;

import app.mvp.ui.base.BasePresenter;
import app.mvp.ui.base.MvpFragment;
import app.mvp.ui.fragment.screens.loading.LoadingPresenter;
import app.mvp.ui.fragment.screens.loading.LoadingRepository;
import app.mvp.ui.fragment.screens.loading.RetryClickListener;

public class LoadingFragment extends MvpFragment<LoadingPresenter, LoadingRepository> {
    //region Other fields
    //--------------------------------------------------------------------------

    @BindView(R.id.error_text)
    public AppCompatTextView errorText;

    @BindView(R.id.retry_button)
    public AppCompatButton retryButton;

    /**
     * Holds the inflated layout, so later onCreateView calls return the same view tree instead of
     * inflating again.
     */
    public View rootView;

    //--------------------------------------------------------------------------
    //endregion
    //region Implement MvpFragment
    //--------------------------------------------------------------------------

    public LoadingFragment() {
        // The presenter is fixed at construction; attachView fills in its view and onStart fills
        // in its repository.
        super(new LoadingPresenter());
    }

    /**
     * Static accessor that returns a given fragment's presenter typed as its base class.
     */
    public static BasePresenter presenterOf(LoadingFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void attachView() {
        presenter.view = this;
    }

    //--------------------------------------------------------------------------
    //endregion
    //region Other methods
    //--------------------------------------------------------------------------

    public void showErrorViews(boolean show) {
        // Both views switch together. GONE rather than INVISIBLE removes them from the layout when
        // hidden.
        if (show) {
            retryButton.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.VISIBLE);
        } else {
            retryButton.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }

    //--------------------------------------------------------------------------
    //endregion
    //region Overrides
    //--------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_loading, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppConfigSharedModel sharedViewModel;
        FragmentActivity activity = getLifecycleActivity();
        // Without an attached activity nothing is wired, so both the retry listener and the load
        // call are skipped.
        if (activity != null) {
            // A ViewModelProvider scoped to the activity returns the same AppConfigSharedModel to
            // every fragment of that activity.
            sharedViewModel = new ViewModelProvider(activity).get(AppConfigSharedModel.class);
            // A new repository is built on every onStart and replaces the previous one.
            presenter.repository = new LoadingRepository(sharedViewModel);
            boolean isNetworkConnected = isNetworkAvailable(requireContext());
            // The listener is set before the branch, so the retry button already works whenever
            // showErrorViews makes it visible.
            retryButton.setOnClickListener(new RetryClickListener(this));

            // Loading runs only with both a network connection and a shared model; if either is
            // missing, control falls through to the error views.
            if (isNetworkConnected && presenter.repository.getSharedViewModel() != null) {
                presenter.load(getLifecycleActivity(), requireContext());
            } else {
                showErrorViews(true);
            }
        }
    }

    //--------------------------------------------------------------------------
    //endregion
}
