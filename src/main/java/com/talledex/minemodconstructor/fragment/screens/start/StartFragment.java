/*
 * Shows the start screen, with a start button and, when one is preloaded, a native ad placed in a
 * top frame. onViewCreated builds a StartRepository around the activity-scoped
 * AppConfigSharedModel, and onStart reads that repository, so onViewCreated must have run with an
 * attached activity before onStart. onStart hides the ad frame and wires the start button. If the
 * shared model holds a start-screen native ad and the fragment is added, populateNativeAd inflates
 * the ad layout, fills its assets and swaps it into the frame.
 */
package com.talledex.minemodconstructor.fragment.screens.start;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.talledex.minemodconstructor.R;
import com.talledex.minemodconstructor.model.AppConfigSharedModel;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.mvp.ui.base.BasePresenter;
import app.mvp.ui.base.MvpFragment;
import app.mvp.ui.fragment.screens.start.StartClickListener;
import app.mvp.ui.fragment.screens.start.StartPresenter;
import app.mvp.ui.fragment.screens.start.StartRepository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StartFragment extends MvpFragment<StartPresenter, StartRepository> {
    //region Other fields
    //--------------------------------------------------------------------------
    @BindView(R.id.start_button)
    public AppCompatButton startButton;

    /**
     * Container for the native ad. It stays INVISIBLE until populateNativeAd places an ad view in
     * it.
     */
    @BindView(R.id.top_ad_layout)
    public FrameLayout topAdLayout;

    //--------------------------------------------------------------------------
    //endregion
    //region Overrides
    //region Implement MvpFragment
    //--------------------------------------------------------------------------

    public StartFragment() {
        // The presenter is created once with the fragment; attachView points the presenter's view
        // back at this fragment.
        super(new StartPresenter());
    }

    public static BasePresenter presenterOf(StartFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void attachView() {
        presenter.view = this;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConfigSharedModel sharedViewModel;
        FragmentActivity activity = getLifecycleActivity();
        if (activity != null) {
            // The activity scope makes this the same AppConfigSharedModel instance that other
            // fragments of the activity receive, and the start-screen ad is read from it.
            sharedViewModel = new ViewModelProvider(activity).get(AppConfigSharedModel.class);
            presenter.repository = new StartRepository(sharedViewModel);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The frame is hidden on every start, so without an ad it stays invisible but still takes
        // up its space.
        topAdLayout.setVisibility(View.INVISIBLE);
        startButton.setOnClickListener(new StartClickListener(this));
        if (presenter.repository.getSharedViewModel().getStartScreenNativeAd() != null) {
            NativeAd startScreenNativeAd = presenter.repository.getSharedViewModel().getStartScreenNativeAd();
            // presenter.view is this fragment once attachView has run. The isAdded check keeps the
            // ad from being built into a fragment that is not attached.
            if (presenter.view.isAdded()) {
                // An ad without media content skips this call. The hasVideoContent result is not
                // used.
                if (startScreenNativeAd.getMediaContent() != null) {
                    startScreenNativeAd.getMediaContent().hasVideoContent();
                }
                presenter.view.populateNativeAd(startScreenNativeAd);
            }
        }
    }

    //--------------------------------------------------------------------------
    //endregion

    public void populateNativeAd(NativeAd nativeAd) {
        // Inflated with topAdLayout as parent, so it gets that parent's layout params, but not
        // attached, because it is added explicitly at the end.
        NativeAdView layout = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, topAdLayout, false);
        TextView adLabel = layout.findViewById(R.id.ad_label);

        MediaView mediaView = layout.findViewById(R.id.ad_media);
        // The asset views are registered on the NativeAdView here, before setNativeAd is called
        // near the end.
        layout.setMediaView(mediaView);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE);

        layout.setHeadlineView(layout.findViewById(R.id.ad_headline));
        layout.setCallToActionView(layout.findViewById(R.id.ad_call_to_action));
        layout.setIconView(layout.findViewById(R.id.icon));
        layout.setStarRatingView(layout.findViewById(R.id.ad_stars));

        ((TextView) layout.getHeadlineView()).setText(nativeAd.getHeadline());

        // Optional assets the ad lacks become INVISIBLE and keep their space, so the layout does
        // not shift; for example, an ad with no star rating still leaves room for the rating bar.
        if (nativeAd.getCallToAction() == null) {
            layout.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            layout.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) layout.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            layout.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) layout.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            layout.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            layout.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) layout.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            layout.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view has been registered and filled.
        layout.setNativeAd(nativeAd);

        // Final visibility pass: each optional view is VISIBLE exactly when its asset is non-null,
        // which matches the choices made above.
        mediaView.setVisibility(View.VISIBLE);
        layout.getHeadlineView().setVisibility(View.VISIBLE);
        layout.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        layout.getIconView().setVisibility(nativeAd.getIcon() == null ? View.INVISIBLE : View.VISIBLE);
        layout.getStarRatingView().setVisibility(nativeAd.getStarRating() == null ? View.INVISIBLE : View.VISIBLE);
        adLabel.setVisibility(View.VISIBLE);
        // The frame is shown and any earlier ad view is removed first, so repeated onStart calls
        // leave exactly one ad view in the frame.
        topAdLayout.setVisibility(View.VISIBLE);
        topAdLayout.removeAllViews();
        topAdLayout.addView(layout);

    }

    //endregion
    //--------------------------------------------------------------------------

    //region Other fields
    //--------------------------------------------------------------------------
    public View rootView;

    //--------------------------------------------------------------------------
    //endregion

    //region Overrides
    //--------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first inflation is cached in rootView, and later calls return that same tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_start, container, false);
        }
        return rootView;
    }


    //--------------------------------------------------------------------------
    //endregion
}
