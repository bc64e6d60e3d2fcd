/*
 * Guides the user through a sequence of steps: three information pages, then download, install and
 * activate, and finally a list of other mods. The current step is kept in an activity-scoped
 * shared view model that InformationState wraps. updateStepUi rebuilds the step icons, progress
 * bars, typefaces, next button and content panel from that step each time onResume runs.
 * onCreateView picks one of three layouts by the physical screen diagonal, and onStart requests a
 * native ad and attaches the step listeners. A download click starts a Firebase Storage download,
 * runs a timed simulated download, or first loads a rewarded ad that unlocks the item; an install
 * event opens the downloaded file through a FileProvider URI.
 */
package com.talledex.minemodconstructor.fragment.screens.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.talledex.minemodconstructor.R;
import com.talledex.minemodconstructor.fragment.components.DownloadButtonRecyclerViewAdapter;
import com.talledex.minemodconstructor.fragment.components.InstallButtonRecyclerViewAdapter;
import com.talledex.minemodconstructor.fragment.components.OtherModRecyclerViewAdapter;
import com.talledex.minemodconstructor.model.AppConfigSharedModel;
import com.talledex.minemodconstructor.model.ImageContentItem;
import com.talledex.minemodconstructor.model.TryOtherModModelItem;
import com.talledex.minemodconstructor.utils.MyViewSwitcher;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.rd.PageIndicatorView;

import app.core.common.ads.AdHelper;
import app.core.common.ads.NativeAdLoadListener;
import app.core.common.ads.NativeAdStateListener;
import app.core.common.ads.RewardedAdListener;
import app.mod.constructor.base.MessageType;
import app.mvp.ui.base.MvpFragment;
import app.core.common.dialog.DownloadCallback;
import app.core.common.dialog.RateDialogFragment;
import app.core.common.screen.info.logic.ActivateStepClickListener;
import app.core.common.screen.info.logic.AdLoadHandler;
import app.core.common.screen.info.logic.CanceledListener;
import app.core.common.screen.info.logic.ContinueClickListener;
import app.core.common.screen.info.logic.DownloadStepClickListener;
import app.core.common.screen.info.logic.FailureListener;
import app.core.common.screen.info.logic.FinishClickListener;
import app.core.common.screen.info.logic.InfoStepOneClickListener;
import app.core.common.screen.info.logic.InfoStepThreeClickListener;
import app.core.common.screen.info.logic.InfoStepTwoClickListener;
import app.core.common.screen.info.logic.InformationInteractor;
import app.core.common.screen.info.logic.InformationPresenter;
import app.core.common.screen.info.logic.InformationState;
import app.core.common.screen.info.logic.InstallStepClickListener;
import app.core.common.screen.info.logic.ModImageFactory;
import app.core.common.screen.info.logic.NativeAdResultHandler;
import app.core.common.screen.info.logic.NextClickListener;
import app.core.common.screen.info.logic.PausedListener;
import app.core.common.screen.info.logic.PrevClickListener;
import app.core.common.screen.info.logic.ProgressListener;
import app.core.common.screen.info.logic.ProgressTimerTask;
import app.core.common.screen.info.logic.RewardHandler;
import app.core.common.screen.info.logic.RewardedAdResultHandler;
import app.core.common.screen.info.logic.SuccessListener;
import app.core.common.screen.model.CurrentStep;
import app.core.common.screen.model.DownloadEvent;
import app.core.common.screen.model.DownloadEventType;
import app.core.common.screen.model.ModItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

public class InformationFragment extends MvpFragment<InformationPresenter, InformationState> implements DownloadButtonRecyclerViewAdapter.OnDownloadClickListener,
                                                                                                       InstallButtonRecyclerViewAdapter.OnInstallClickListener,
                                                                                                       OtherModRecyclerViewAdapter.OnOtherModClickListener {

    //Try other mod adapter
    public OtherModRecyclerViewAdapter otherModAdapter;
    //Download mod adapter
    public DownloadButtonRecyclerViewAdapter downloadAdapter;
    //Timer
    public Timer timer;
    //Ad layout
    @BindView(R.id.ad_coordinator)
    public FrameLayout adLayout;
    //Ad loading animation
    @BindView(R.id.ad_loading_animation)
    public AppCompatImageView adLoadingAnimation;
    //view of fragment
    public View rootView;
    //Step one info icon
    @BindView(R.id.info_step_one_icon)
    public AppCompatImageView infoStepOneIcon;

    //Step two info icon
    @BindView(R.id.info_step_two_icon)
    public AppCompatImageView infoStepTwoIcon;

    //Step three info icon
    @BindView(R.id.info_step_three_icon)
    public AppCompatImageView infoStepThirdIcon;

    //Step three download mod icon
    @BindView(R.id.download_step_icon)
    public AppCompatImageView downloadStepIcon;

    //step four install mod icon
    @BindView(R.id.install_step_icon)
    public AppCompatImageView installStepIcon;

    //five step show in launcher
    @BindView(R.id.activate_step_icon)
    public AppCompatImageView activateStepIcon;

    //Action button recycler view
    @BindView(R.id.action_button_recycler)
    public RecyclerView actionButtonRecycler;

    //Other mod info button recycler view
    @BindView(R.id.try_other_mod_recycler)
    public RecyclerView otherModRecycler;

    //Bottom navigation bar layout
    @BindView(R.id.bottom_navigation_bar_layout)
    public LinearLayout bottomNavigationBarLayout;

    //Bottom navigation bar layout
    @BindView(R.id.bottom_navigation_bar_constraint)
    public ConstraintLayout bottomNavigationBarConstraint;

    //prev button
    @BindView(R.id.prev_button)
    public AppCompatButton prevButton;

    //next button
    @BindView(R.id.next_button)
    public AppCompatButton nextButton;

    //progress bar layout
    @BindView(R.id.progress_bar_layout)
    public LinearLayout progressBarLayout;

    //progress bar stroke
    @BindView(R.id.progress_bar_stroke)
    public AppCompatImageView progressBarStroke;

    //progress bar background
    @BindView(R.id.progress_bar_background)
    public AppCompatImageView progressBarBackground;

    //next button text
    @BindView(R.id.next_button_text)
    public AppCompatTextView nextButtonText;

    //next button arrow
    @BindView(R.id.next_button_arrow)
    public AppCompatImageView nextButtonArrow;

    //task description text
    @BindView(R.id.message_text)
    public AppCompatTextView messageText;

    /**
     * Shows the mod name from the shared model on every step except COMPLETED, where updateStepUi
     * puts the default name resource here instead.
     */
    @BindView(R.id.mod_name_text)
    public AppCompatTextView modNameText;

    /**
     * Wraps the step progress row. COMPLETED sets it INVISIBLE, and refreshModProgressLayout shows
     * it again when the user goes back to an earlier step.
     */
    @BindView(R.id.mod_progress_layout)
    public ConstraintLayout modProgressLayout;

    /**
     * Holds the text for the current info step. Later steps hide it with INVISIBLE rather than
     * GONE, so it keeps its space in the layout.
     */
    @BindView(R.id.mod_text)
    public AppCompatTextView modText;

    /**
     * Passed to modImage.setImages together with each image list so the dots follow the pages. It
     * is hidden from the download step onward.
     */
    @BindView(R.id.page_indicator)
    public PageIndicatorView pageIndicatorView;

    //Current step description text
    @BindView(R.id.current_step_text)
    public AppCompatTextView currentStepText;

    //Image frame
    @BindView(R.id.image_frame)
    public View imageFrame;

    /**
     * Switcher that pages through the info-step images. onViewCreated gives it a ModImageFactory
     * before the first setImages call.
     */
    @BindView(R.id.mod_image)
    public MyViewSwitcher modImage;

    //Icons progress layout
    @BindView(R.id.progress_icons_layout)
    public LinearLayout progressIconsLayout;

    /**
     * Label for the install step. It turns bold once the install step is reached and stays regular
     * before that.
     */
    @BindView(R.id.install_step_text)
    public AppCompatTextView installStepText;

    /**
     * Segment under the install icon. It is visible on the install and activate steps and
     * invisible before them.
     */
    @BindView(R.id.install_step_progress_bar)
    public View installStepProgressBar;

    /**
     * Label for the download step. It is bold from DOWNLOAD_STEP onward.
     */
    @BindView(R.id.download_step_text)
    public AppCompatTextView downloadStepText;

    /**
     * Segment under the download icon. It is visible from the download step on and animated in
     * when that step becomes current.
     */
    @BindView(R.id.download_step_progress_bar)
    public View downloadStepProgressBar;

    /**
     * Label for the last step. It is bold only on ACTIVATE_STEP.
     */
    @BindView(R.id.activate_step_text)
    public AppCompatTextView activateStepText;

    /**
     * Segment under the activate icon. It is visible only on ACTIVATE_STEP.
     */
    @BindView(R.id.activate_step_progress_bar)
    public View activateStepProgressBar;

    /**
     * First illustration for the activate step. It is shown only there; hideActivateImages removes
     * it on every other step.
     */
    @BindView(R.id.activate_image_one)
    public AppCompatImageView activateImageOne;

    /**
     * Second illustration for the activate step. It follows the same visibility rule as the first.
     */
    @BindView(R.id.activate_image_two)
    public AppCompatImageView activateImageTwo;

    //Icons text progress layout
    @BindView(R.id.progress_text_layout)
    public LinearLayout progressTextLayout;
    /**
     * Label for the first info step. It is bold on every step from INFO_STEP_ONE through
     * ACTIVATE_STEP.
     */
    @BindView(R.id.info_step_one_text)
    public AppCompatTextView infoStepOneText;
    /**
     * First progress segment. It is visible on every step that updateStepUi colours.
     */
    @BindView(R.id.info_step_one_progress_bar)
    public View infoStepOneProgressBar;

    /**
     * Label for the second info step. It is bold from INFO_STEP_TWO onward.
     */
    @BindView(R.id.info_step_two_text)
    public AppCompatTextView infoStepTwoText;
    /**
     * Second progress segment. It is visible from INFO_STEP_TWO onward.
     */
    @BindView(R.id.info_step_two_progress_bar)
    public View infoStepTwoProgressBar;

    /**
     * Label for the third info step. It is bold from INFO_STEP_THREE onward.
     */
    @BindView(R.id.info_step_three_text)
    public AppCompatTextView infoStepThreeText;
    /**
     * Third progress segment. It is visible from INFO_STEP_THREE onward.
     */
    @BindView(R.id.info_step_three_progress_bar)
    public View infoStepThirdProgressBar;
    /**
     * Used for forward paging: the new image slides in from the right. All four animations are
     * loaded in onStart and stay null until then.
     */
    public Animation nextInAnimation;
    /**
     * Used for forward paging: the old image leaves to the left.
     */
    public Animation nextOutAnimation;
    /**
     * Used for backward paging: the new image enters from the left.
     */
    public Animation prevInAnimation;
    /**
     * Used for backward paging: the old image leaves to the right.
     */
    public Animation prevOutAnimation;
    /**
     * Set to true only when onCreateView inflates the compact layout. The COMPLETED step passes it
     * to OtherModRecyclerViewAdapter.
     */
    public boolean compact = false;

    /**
     * Each fragment instance creates its own presenter. presenter.state stays unset until
     * onViewCreated builds it from the shared view model.
     */
    public InformationFragment() {
        super(new InformationPresenter());
    }

    /**
     * Replaces the images in the switcher. The pager adapter is reset first, then an animation
     * pair is chosen. If next is true, the forward pair wins even when prev is also true; with
     * neither flag set, the images change with no animation.
     */
    public void updateImages(List<ImageContentItem> items, boolean next, boolean prev) {
        if (modImage.getItemViewPagerAdapter() != null) {
            modImage.getItemViewPagerAdapter().reset();
        }

        if (next) {
            modImage.setInAnimation(nextInAnimation);
            modImage.setOutAnimation(nextOutAnimation);
        } else {
            if (prev) {
                modImage.setInAnimation(prevInAnimation);
                modImage.setOutAnimation(prevOutAnimation);
            } else {
                modImage.setInAnimation(null);
                modImage.setOutAnimation(null);
            }
        }
        modImage.setImages(items, pageIndicatorView, getLifecycleActivity());
    }

    /**
     * Gives the presenter a back reference to this fragment. onResume reaches updateStepUi through
     * presenter.view, so that call depends on this having run.
     */
    @Override
    public void attachView() {
        presenter.view = this;
    }

    /**
     * Takes the diagonal from the real pixel size divided by the physical dpi. For example,
     * 1080x2340 px at 400 dpi on both axes gives 2.7 by 5.85 inches and a diagonal of about 6.44,
     * rounded to 6.4. That is below 6.8 and above 5.5, so the simple layout is used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Point size = new Point();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(size);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        double x = (double) size.x / dm.xdpi;
        double y = (double) size.y / dm.ydpi;
        // Screen diagonal in inches, rounded to one decimal place
        double screenInches = Math.round(Math.sqrt(Math.pow(y, 2.0) + Math.pow(x, 2.0)) * 10.0) / 10.0;

        // The view is inflated only once per instance, and later calls return the cached rootView.
        // The layout choice and the compact flag therefore stay fixed for the life of the
        // fragment.
        if (rootView == null) {
            // Diagonals of 6.8 and above get the full layout, 5.5 and below get the compact one,
            // and anything in between gets the simple layout. A diagonal that is not positive also
            // falls back to the simple layout.
            if (screenInches > 0) {
                // Device size in inches
                if (screenInches >= 6.8) {
                    rootView = inflater.inflate(R.layout.fragment_information, container, false);
                } else {
                    if (screenInches <= 5.5) {
                        compact = true;
                        rootView = inflater.inflate(R.layout.fragment_information_compact, container, false);
                    } else {
                        rootView = inflater.inflate(R.layout.fragment_information_simple, container, false);
                    }
                }
            } else {
                rootView = inflater.inflate(R.layout.fragment_information_simple, container, false);
            }
        }
        return rootView;
    }

    /**
     * Runs after onViewCreated has built presenter.state, so the step UI is redrawn from the
     * shared model each time the fragment returns to the foreground. AdHelper is initialised with
     * the activity first.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getLifecycleActivity();
        AdHelper.INSTANCE.init(activity);
        presenter.view.updateStepUi(presenter.state);
    }

    /**
     * Runs on each start: it shows the ad placeholder animation, requests a fresh native ad, loads
     * the paging animations and reattaches the step listeners.
     */
    @Override
    public void onStart() {
        super.onStart();
        Context context = requireContext();
        // The loading animation is made visible again on every start so the ad slot shows it while
        // the new ad request is pending.
        if (adLoadingAnimation.getVisibility() == View.INVISIBLE || adLoadingAnimation.getVisibility() == View.GONE) {
            adLoadingAnimation.setVisibility(View.VISIBLE);
        }
        InformationInteractor interactor = presenter.interactor;
        AdLoadHandler adLoadHandler = new AdLoadHandler(presenter);
        AdHelper adHelper = AdHelper.INSTANCE;
        NativeAdResultHandler resultHandler = new NativeAdResultHandler(interactor, adLoadHandler);
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        // Both ad listeners share one NativeAdResultHandler, built over the interactor and an
        // AdLoadHandler for the presenter. Video in the native ad starts muted.
        new AdLoader.Builder(context, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(new NativeAdLoadListener(adHelper, resultHandler))
                .withAdListener(new NativeAdStateListener(adHelper, resultHandler))
                .withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                .build()
                .loadAd(new AdRequest.Builder().build());
        Glide.with(this).load(getString(R.string.loading_animation_link)).into(adLoadingAnimation);
        // These must be loaded before updateImages is called with next or prev set; until then the
        // switcher would get null animations.
        nextInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.right_to_center_in);
        nextOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.center_to_left_out);
        prevInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.left_to_center_in);
        prevOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.center_to_right_out);

        // buttons on-click listeners
        prevButton.setOnClickListener(new PrevClickListener(this));
        // updateStepUi in onResume replaces this listener with ContinueClickListener or
        // FinishClickListener on every step except ACTIVATE_STEP, which keeps whichever listener
        // was attached last.
        nextButton.setOnClickListener(new NextClickListener(this));
        infoStepOneIcon.setOnClickListener(new InfoStepOneClickListener(this));
        infoStepTwoIcon.setOnClickListener(new InfoStepTwoClickListener(this));
        infoStepThirdIcon.setOnClickListener(new InfoStepThreeClickListener(this));
        downloadStepIcon.setOnClickListener(new DownloadStepClickListener(this));
        installStepIcon.setOnClickListener(new InstallStepClickListener(this));
        activateStepIcon.setOnClickListener(new ActivateStepClickListener(this));
    }

    /**
     * Builds presenter.state from the view model scoped to the activity, so other fragments of
     * that activity share the same step data. It then shows the first info step's images. If no
     * activity is attached, state is not created here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getLifecycleActivity();
        if (activity != null) {
            AppConfigSharedModel model = new ViewModelProvider(activity).get(AppConfigSharedModel.class);
            presenter.state = new InformationState(model);
            modImage.setFactory(new ModImageFactory(this));
            if (modImage.getItemViewPagerAdapter() != null) {
                modImage.getItemViewPagerAdapter().reset();
            }
            modImage.setImages(presenter.state.getSharedViewModel().getInfoOneImages(),
                    pageIndicatorView, getLifecycleActivity());
        }
    }

    /**
     * Hides the message only when it is VISIBLE, using GONE so the message takes no space.
     */
    public void hideMessage() {
        if (messageText.getVisibility() == View.VISIBLE) {
            messageText.setVisibility(View.GONE);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the layout around the mod text does not shift between
     * steps.
     */
    public final void hideModText() {
        if (modText.getVisibility() == View.VISIBLE) {
            modText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Swaps the adapter of the action button list. The download and install steps each install
     * their own adapter here.
     */
    public final void setActionButtonAdapter(RecyclerView.Adapter adapter) {
        this.actionButtonRecycler.setAdapter(adapter);
    }

    /**
     * Does nothing unless the list is VISIBLE, and ends with the list GONE.
     */
    public final void hideActionButtons() {
        if (actionButtonRecycler.getVisibility() == View.VISIBLE) {
            actionButtonRecycler.setVisibility(View.VISIBLE);
            actionButtonRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the dots only when they are visible. The info steps never call this, so the dots stay
     * shown there.
     */
    public final void hidePageIndicator() {
        if (pageIndicatorView.getVisibility() == View.VISIBLE) {
            pageIndicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * Ends with the other-mod list GONE when it was visible. Only the COMPLETED step shows it
     * again.
     */
    public final void hideOtherModRecycler() {
        if (otherModRecycler.getVisibility() == View.VISIBLE) {
            otherModRecycler.setVisibility(View.VISIBLE);
            otherModRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * The mod image is removed from the layout on the download, install and activate steps. The
     * info steps make it visible again.
     */
    public final void hideModImage() {
        if (modImage.getVisibility() == View.VISIBLE) {
            modImage.setVisibility(View.GONE);
        }
    }

    /**
     * Hides each activate image on its own, so a state where only one is visible is still cleared.
     */
    public final void hideActivateImages() {
        if (activateImageOne.getVisibility() == View.VISIBLE) {
            activateImageOne.setVisibility(View.GONE);
        }

        if (activateImageTwo.getVisibility() == View.VISIBLE) {
            activateImageTwo.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a 200 ms AutoTransition on the view's parent, limited to the view with the given id.
     * It has to run before that view's visibility changes: beginDelayedTransition records the
     * current state and animates to the state of the next frame. If the view has no ViewGroup
     * parent, the cast fails.
     */
    public final void animateTransition(int id, View view) {
        Transition autoTransition = new AutoTransition();
        autoTransition.setDuration(200);
        autoTransition.addTarget(id);
        TransitionManager.beginDelayedTransition((ViewGroup) view.getParent(), autoTransition);
    }

    /**
     * Redraws the screen for the current step in three passes. The first sets the header, progress
     * bars, icons and typefaces; the second sets the next button; the third sets the content
     * panel. Every step marks itself and all earlier steps as reached, so going back resets the
     * later ones. The diagonal is recomputed here only to work out largeDisplay.
     */
    public void updateStepUi(InformationState state) {
        Point size = new Point();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(size);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        double x = (double) size.x / dm.xdpi;
        double y = (double) size.y / dm.ydpi;
        // Screen diagonal in inches, rounded to one decimal place
        double screenInches = Math.round(Math.sqrt(Math.pow(y, 2.0) + Math.pow(x, 2.0)) * 10.0) / 10.0;
        // Uses the same 6.8 inch threshold as the full layout in onCreateView. It is passed to
        // OtherModRecyclerViewAdapter on COMPLETED.
        boolean largeDisplay = screenInches >= 6.8;
        CurrentStep currentStep = state.getSharedViewModel().getCurrentStep();
        String infoStepText = state.getSharedViewModel().getInfoStepText();
        String modName = state.getSharedViewModel().getModNameText();
        String defaultBigModName = getString(R.string.default_mod_name);
        // COMPLETED shows the default name resource; every other step shows the mod name from the
        // shared model.
        switch (currentStep) {
            case COMPLETED:
                modNameText.setText(defaultBigModName);
                break;
            default:
                modNameText.setText(modName);
        }
        //get text typefaces
        final Typeface regularTypeface = ResourcesCompat.getFont(getContext(), R.font.montserrat_regular);
        final Typeface boldTypeface = ResourcesCompat.getFont(getContext(), R.font.montserrat_bold);

        // Only the segment of the newly current step is animated; the earlier segments are set
        // directly. On INFO_STEP_TWO, for example, segment one is set VISIBLE, segment two fades
        // in, and segments three to six are set INVISIBLE.
        switch (currentStep) {
            case INFO_STEP_ONE:
                currentStepText.setText(R.string.current_step_text_info_with_number_one);
                animateTransition(R.id.info_step_one_progress_bar, infoStepOneProgressBar);
                infoStepOneProgressBar.setVisibility(View.VISIBLE);
                infoStepTwoProgressBar.setVisibility(View.INVISIBLE);
                infoStepThirdProgressBar.setVisibility(View.INVISIBLE);
                downloadStepProgressBar.setVisibility(View.INVISIBLE);
                installStepProgressBar.setVisibility(View.INVISIBLE);
                activateStepProgressBar.setVisibility(View.INVISIBLE);
                infoStepOneIcon.setImageResource(R.drawable.ic_active_step_one_white);
                infoStepTwoIcon.setImageResource(R.drawable.ic_inactive_step_number_two_white);
                infoStepThirdIcon.setImageResource(R.drawable.ic_inactive_step_number_two_white);
                downloadStepIcon.setImageResource(R.drawable.ic_download);
                installStepIcon.setImageResource(R.drawable.ic_inactive_step_number_three);
                activateStepIcon.setImageResource(R.drawable.ic_step_number_five);
                infoStepOneText.setTypeface(boldTypeface);
                infoStepTwoText.setTypeface(regularTypeface);
                infoStepThreeText.setTypeface(regularTypeface);
                downloadStepText.setTypeface(regularTypeface);
                installStepText.setTypeface(regularTypeface);
                activateStepText.setTypeface(regularTypeface);
                break;
            case INFO_STEP_TWO:
                currentStepText.setText(R.string.current_step_text_info_with_number_two);
                infoStepOneProgressBar.setVisibility(View.VISIBLE);
                animateTransition(R.id.info_step_two_progress_bar, infoStepTwoProgressBar);
                infoStepTwoProgressBar.setVisibility(View.VISIBLE);
                infoStepThirdProgressBar.setVisibility(View.INVISIBLE);
                downloadStepProgressBar.setVisibility(View.INVISIBLE);
                installStepProgressBar.setVisibility(View.INVISIBLE);
                activateStepProgressBar.setVisibility(View.INVISIBLE);
                infoStepOneIcon.setImageResource(R.drawable.ic_active_step_one_white);
                infoStepTwoIcon.setImageResource(R.drawable.ic_active_step_one_white);
                infoStepThirdIcon.setImageResource(R.drawable.ic_inactive_step_number_two_white);
                downloadStepIcon.setImageResource(R.drawable.ic_download);
                installStepIcon.setImageResource(R.drawable.ic_inactive_step_number_three);
                activateStepIcon.setImageResource(R.drawable.ic_step_number_five);
                infoStepOneText.setTypeface(boldTypeface);
                infoStepTwoText.setTypeface(boldTypeface);
                infoStepThreeText.setTypeface(regularTypeface);
                downloadStepText.setTypeface(regularTypeface);
                installStepText.setTypeface(regularTypeface);
                activateStepText.setTypeface(regularTypeface);
                break;
            case INFO_STEP_THREE:
                currentStepText.setText(R.string.current_step_text_info_with_number_three);
                infoStepOneProgressBar.setVisibility(View.VISIBLE);
                infoStepTwoProgressBar.setVisibility(View.VISIBLE);
                animateTransition(R.id.info_step_three_progress_bar, infoStepThirdProgressBar);
                infoStepThirdProgressBar.setVisibility(View.VISIBLE);
                downloadStepProgressBar.setVisibility(View.INVISIBLE);
                installStepProgressBar.setVisibility(View.INVISIBLE);
                activateStepProgressBar.setVisibility(View.INVISIBLE);
                infoStepOneIcon.setImageResource(R.drawable.ic_active_step_one_white);
                infoStepTwoIcon.setImageResource(R.drawable.ic_active_step_one_white);
                infoStepThirdIcon.setImageResource(R.drawable.ic_active_step_one_white);
                downloadStepIcon.setImageResource(R.drawable.ic_download);
                installStepIcon.setImageResource(R.drawable.ic_inactive_step_number_three);
                activateStepIcon.setImageResource(R.drawable.ic_step_number_five);
                infoStepOneText.setTypeface(boldTypeface);
                infoStepTwoText.setTypeface(boldTypeface);
                infoStepThreeText.setTypeface(boldTypeface);
                downloadStepText.setTypeface(regularTypeface);
                installStepText.setTypeface(regularTypeface);
                activateStepText.setTypeface(regularTypeface);
                break;
            case DOWNLOAD_STEP:
                currentStepText.setText(R.string.current_step_text_download_step);
                infoStepOneProgressBar.setVisibility(View.VISIBLE);
                infoStepTwoProgressBar.setVisibility(View.VISIBLE);
                infoStepThirdProgressBar.setVisibility(View.VISIBLE);
                animateTransition(R.id.download_step_progress_bar, downloadStepProgressBar);
                downloadStepProgressBar.setVisibility(View.VISIBLE);
                installStepProgressBar.setVisibility(View.INVISIBLE);
                activateStepProgressBar.setVisibility(View.INVISIBLE);
                infoStepOneIcon.setImageResource(R.drawable.ic_active_step_one_white);
                infoStepTwoIcon.setImageResource(R.drawable.ic_active_step_one_white);
                infoStepThirdIcon.setImageResource(R.drawable.ic_active_step_one_white);
                downloadStepIcon.setImageResource(R.drawable.ic_active_step_number_three);
                installStepIcon.setImageResource(R.drawable.ic_inactive_step_number_three);
                activateStepIcon.setImageResource(R.drawable.ic_step_number_five);
                infoStepOneText.setTypeface(boldTypeface);
                infoStepTwoText.setTypeface(boldTypeface);
                infoStepThreeText.setTypeface(boldTypeface);
                downloadStepText.setTypeface(boldTypeface);
                installStepText.setTypeface(regularTypeface);
                activateStepText.setTypeface(regularTypeface);
                break;
            case INSTALL_STEP:
                currentStepText.setText(R.string.current_step_text_install_step);
                infoStepOneProgressBar.setVisibility(View.VISIBLE);
                infoStepTwoProgressBar.setVisibility(View.VISIBLE);
                infoStepThirdProgressBar.setVisibility(View.VISIBLE);
                downloadStepProgressBar.setVisibility(View.VISIBLE);
                animateTransition(R.id.install_step_progress_bar, installStepProgressBar);
                installStepProgressBar.setVisibility(View.VISIBLE);
                activateStepProgressBar.setVisibility(View.INVISIBLE);
                infoStepOneIcon.setImageResource(R.drawable.ic_active_step_one_white);
                infoStepTwoIcon.setImageResource(R.drawable.ic_active_step_one_white);
                infoStepThirdIcon.setImageResource(R.drawable.ic_active_step_one_white);
                downloadStepIcon.setImageResource(R.drawable.ic_active_step_number_three);
                installStepIcon.setImageResource(R.drawable.ic_active_step_number_four);
                activateStepIcon.setImageResource(R.drawable.ic_step_number_five);
                infoStepOneText.setTypeface(boldTypeface);
                infoStepTwoText.setTypeface(boldTypeface);
                infoStepThreeText.setTypeface(boldTypeface);
                downloadStepText.setTypeface(boldTypeface);
                installStepText.setTypeface(boldTypeface);
                activateStepText.setTypeface(regularTypeface);
                break;
            case ACTIVATE_STEP:
                currentStepText.setText(R.string.current_step_text_activate_step);
                infoStepOneProgressBar.setVisibility(View.VISIBLE);
                infoStepTwoProgressBar.setVisibility(View.VISIBLE);
                infoStepThirdProgressBar.setVisibility(View.VISIBLE);
                downloadStepProgressBar.setVisibility(View.VISIBLE);
                installStepProgressBar.setVisibility(View.VISIBLE);
                animateTransition(R.id.activate_step_progress_bar, activateStepProgressBar);
                activateStepProgressBar.setVisibility(View.VISIBLE);
                infoStepOneIcon.setImageResource(R.drawable.ic_active_step_one_white);
                infoStepTwoIcon.setImageResource(R.drawable.ic_active_step_one_white);
                infoStepThirdIcon.setImageResource(R.drawable.ic_active_step_one_white);
                downloadStepIcon.setImageResource(R.drawable.ic_active_step_number_three);
                installStepIcon.setImageResource(R.drawable.ic_active_step_number_four);
                activateStepIcon.setImageResource(R.drawable.ic_active_step_number_five);
                infoStepOneText.setTypeface(boldTypeface);
                infoStepTwoText.setTypeface(boldTypeface);
                infoStepThreeText.setTypeface(boldTypeface);
                downloadStepText.setTypeface(boldTypeface);
                installStepText.setTypeface(boldTypeface);
                activateStepText.setTypeface(boldTypeface);
                break;
            // COMPLETED only clears the header text. The icons, bars and typefaces keep whatever
            // the previous step set.
            case COMPLETED:
                currentStepText.setText("");
                break;
        }

        // The info step text is set on every step but is shown only on the info steps; the later
        // steps hide it.
        modText.setText(infoStepText);


        // ACTIVATE_STEP changes only the label to the finish text. COMPLETED switches the button
        // to open the mod and hides the arrow. Every other step restores the continue listener and
        // the next label.
        switch (currentStep) {
            case ACTIVATE_STEP:
                nextButtonText.setText(R.string.finish_button_text);
                nextButtonArrow.setVisibility(View.VISIBLE);
                break;
            case COMPLETED:
                nextButtonText.setText(R.string.open_mod_button_text);
                nextButton.setOnClickListener(new FinishClickListener(this));
                nextButtonArrow.setVisibility(View.GONE);
                break;
            default:
                nextButton.setOnClickListener(new ContinueClickListener(this));
                nextButtonText.setText(R.string.next_button_text);
                nextButtonArrow.setVisibility(View.VISIBLE);
                break;
        }

        // Chooses which content panel is visible. Each branch first hides the panels that belong
        // to other steps, so the result does not depend on which step was shown before.
        switch (currentStep) {
            case INFO_STEP_ONE:
            case INFO_STEP_TWO:
            case INFO_STEP_THREE:
                hideActionButtons();
                hideActivateImages();
                //Hide text
                hideMessage();
                refreshModProgressLayout();
                if (modText.getVisibility() == View.INVISIBLE || modText.getVisibility() == View.GONE) {
                    modText.setVisibility(View.VISIBLE);
                }
                if (modImage.getVisibility() == View.INVISIBLE || modImage.getVisibility() == View.GONE) {
                    modImage.setVisibility(View.VISIBLE);
                }
                break;

            case DOWNLOAD_STEP:
                // Created once and then reused, so the downloaded and downloading flags on its
                // items persist between the download and install steps.
                if (downloadAdapter == null) {
                    downloadAdapter = new DownloadButtonRecyclerViewAdapter(state.getSharedViewModel().getDownloadList(), this);
                }
                // The download list is hidden and then shown again after its adapter is set, so it
                // ends up VISIBLE whatever its state was before.
                setActionButtonAdapter(downloadAdapter);
                hideActivateImages();
                //Hide text
                hideModText();
                hideMessage();
                //Hide mod image
                hideModImage();
                //Hide other mod layout
                hideOtherModRecycler();
                //Show progress
                refreshModProgressLayout();
                //Show download button
                actionButtonRecycler.setVisibility(View.GONE);
                actionButtonRecycler.setVisibility(View.VISIBLE);
                hidePageIndicator();
                break;

            case INSTALL_STEP:
                // The completion check below reads downloadAdapter.items, so the adapter is
                // created here too in case this screen reaches INSTALL_STEP without the download
                // step having been drawn.
                if (downloadAdapter == null) {
                    downloadAdapter = new DownloadButtonRecyclerViewAdapter(state.getSharedViewModel().getDownloadList(), this);
                }
                setActionButtonAdapter(new InstallButtonRecyclerViewAdapter(state.getSharedViewModel().getInstallList(), this));
                //Hide text
                hideActivateImages();
                hideModText();
                //Hide mod image
                hideModImage();
                //Hide other mod layout
                hideOtherModRecycler();
                //Hide message
                hideMessage();
                //Show progress
                refreshModProgressLayout();
                //Show action button
                actionButtonRecycler.setVisibility(View.GONE);
                actionButtonRecycler.setVisibility(View.VISIBLE);
                hidePageIndicator();
                // An empty or null download list counts as fully downloaded. With three items
                // where only the second is not downloaded, the loop stops at the second item, the
                // install buttons are hidden and the message is shown in their place.
                boolean allDownloaded = true;
                List<ModItem> downloadItems = downloadAdapter.items;
                if (downloadItems != null && !downloadItems.isEmpty()) {
                    for (ModItem item : downloadItems) {
                        if (!item.downloaded) {
                            allDownloaded = false;
                            break;
                        }
                    }
                }
                if (!allDownloaded) {
                    //Hide all to show message
                    hideActionButtons();
                    if (messageText.getVisibility() == View.INVISIBLE || messageText.getVisibility() == View.GONE) {
                        messageText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case ACTIVATE_STEP:
                //Hide text
                hideModText();
                //Hide mod image
                hideModImage();
                //Hide other mod layout
                hideOtherModRecycler();
                //Hide button
                hideActionButtons();
                hideMessage();
                refreshModProgressLayout();
                // Both activate images become visible from either INVISIBLE or GONE; every other
                // panel is hidden.
                if (activateImageTwo.getVisibility() == View.INVISIBLE || activateImageTwo.getVisibility() == View.GONE) {
                    activateImageTwo.setVisibility(View.VISIBLE);
                }
                if (activateImageOne.getVisibility() == View.INVISIBLE || activateImageOne.getVisibility() == View.GONE) {
                    activateImageOne.setVisibility(View.VISIBLE);
                }
                hidePageIndicator();
                break;
            case COMPLETED:
                // Falls back to an empty list when the shared model has no other-mod data, so the
                // adapter is never built over a missing model.
                List<TryOtherModModelItem> list = new ArrayList<>();
                if (state.getSharedViewModel().getTryOtherModModel() != null) {
                    list = state.getSharedViewModel().getTryOtherModModel().getOtherMods();
                }
                // The progress row is hidden with INVISIBLE. refreshModProgressLayout brings it
                // back only from that state.
                if (modProgressLayout.getVisibility() == View.VISIBLE) {
                    modProgressLayout.setVisibility(View.VISIBLE);
                    modProgressLayout.setVisibility(View.INVISIBLE);
                }
                hideModImage();
                hideActivateImages();
                hideActionButtons();
                hideMessage();
                // A new adapter is built on every COMPLETED redraw, with the compact and
                // largeDisplay values worked out for this device.
                otherModAdapter = new OtherModRecyclerViewAdapter(list, this, compact, largeDisplay);
                this.otherModRecycler.setAdapter(otherModAdapter);
                otherModRecycler.setVisibility(View.GONE);
                otherModRecycler.setVisibility(View.VISIBLE);
                hidePageIndicator();
                break;
        }
    }

    /**
     * Acts only when the progress row is INVISIBLE, which is how COMPLETED leaves it; a row that
     * is GONE or already VISIBLE is left alone.
     */
    public final void refreshModProgressLayout() {
        if (modProgressLayout.getVisibility() == View.INVISIBLE) {
            modProgressLayout.setVisibility(View.GONE);
            modProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Install buttons report through the same handler as other download events.
     */
    public void onInstallClick(DownloadEvent event) {
        handleDownloadEvent(event);
    }

    /**
     * Handles two event types, each in its own if; any other type does nothing. INSTALL opens the
     * file in another app, and RATE_US shows the rating dialog.
     */
    public void handleDownloadEvent(DownloadEvent event) {
        if (event.type == DownloadEventType.INSTALL) {
            File file = event.file;
            try {
                Context context = requireContext();
                // The authority is the package name plus .provider. It must match a FileProvider
                // declared for the app, and the file must lie under one of that provider's
                // configured paths; otherwise getUriForFile throws and the catch shows the info
                // message.
                String authority = context.getPackageName() + ".provider";
                Uri apkURI = FileProvider.getUriForFile(context, authority, file);
                Intent apkInstall = new Intent(Intent.ACTION_VIEW);
                apkInstall.setDataAndType(apkURI, "application/octet-stream");
                // Opens the file with the generic octet-stream type. NO_HISTORY keeps the viewer
                // out of the back stack, and the read grant lets the receiving app open the
                // content URI.
                apkInstall.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                apkInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(apkInstall);
            } catch (Exception exc) {
                // Any failure, from building the URI or from finding an activity to handle the
                // intent, ends up as this long info toast.
                showMessage(MessageType.INFO, getString(R.string.info_need_install_new_version_error_message), Toast.LENGTH_LONG);
            }
        }

        // Adds the dialog through a fragment transaction on the host activity with the tag Rate.
        if (event.type == DownloadEventType.RATE_US) {
            FragmentActivity activity = getLifecycleActivity();
            RateDialogFragment rateDialogFragment = new RateDialogFragment();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(rateDialogFragment, "Rate");
            transaction.commit();
        }
    }

    /**
     * Ignores the click while any item in the download list is loading a rewarded ad. With no
     * network it shows an error. If the item is unlocked and neither downloading nor downloaded,
     * it starts a real or simulated download. If the item is locked, it loads a rewarded ad that
     * unlocks it. downloadAdapter must already exist, which updateStepUi ensures for the download
     * step.
     */
    public void onDownloadClick(ModItem mod, int position) {
        boolean isNetworkConnected = isNetworkAvailable(requireContext());
        boolean adLoading = false;
        List<ModItem> items = downloadAdapter.items;
        if (items != null && !items.isEmpty()) {
            for (ModItem item : items) {
                if (item.adLoading) {
                    adLoading = true;
                    break;
                }
            }
        }
        if (!adLoading) {
            if (isNetworkConnected) {
                // Clicks on an unlocked item that is already downloading or already downloaded do
                // nothing.
                if (mod.unlocked) {
                    if (!(mod.downloading) && !(mod.downloaded)) {
                        if (!(mod.simulateDownload)) {
                            downloadMod(mod);
                        } else {
                            // delay is 200 to 700 ms, because nextInt(501) returns 0 to 500.
                            // density is 5 to 25, because nextInt(21) returns 0 to 20. The
                            // one-element progress array gives the timer task a value it can
                            // update between runs.
                            Random random = new Random();
                            int delay = random.nextInt(501) + 200;
                            double[] progress = new double[1];
                            progress[0] = 0.0;
                            int density = random.nextInt(21) + 5;
                            timer = new Timer();
                            // The first run happens immediately, then the task repeats every delay
                            // milliseconds. The Timer is kept in the timer field, so a later
                            // simulated download replaces the reference.
                            timer.schedule(new ProgressTimerTask(this, progress, density, mod, position), 0L, delay);
                        }
                    }
                } else {
                    // The adLoading flag is set and drawn before the ad request, so further clicks
                    // on any item are ignored until the callback clears it.
                    if (!(mod.adLoading)) {
                        mod.adLoading = true;
                        downloadAdapter.notifyDataSetChanged();
                        // Both paths clear adLoading and refresh the list. Only onRewarded also
                        // unlocks the item, so the next click can start the download.
                        DownloadCallback downloadCallback = new DownloadCallback() {
                            @Override
                            public void onFailure(String message) {
                                mod.adLoading = false;
                                downloadAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onRewarded(ModItem rewardedMod) {
                                rewardedMod.adLoading = false;
                                rewardedMod.unlocked = true;
                                downloadAdapter.notifyDataSetChanged();
                            }
                        };
                        FragmentActivity activity = this.getLifecycleActivity();
                        Context context = this.requireContext();
                        InformationInteractor interactor = presenter.interactor;
                        RewardHandler rewardHandler = new RewardHandler(presenter, downloadCallback);
                        AdHelper adHelper = AdHelper.INSTANCE;
                        RewardedAdResultHandler resultHandler = new RewardedAdResultHandler(interactor, rewardHandler);
                        // The rewarded ad result goes through RewardedAdResultHandler and
                        // RewardHandler, which eventually call the callback above.
                        RewardedAd.load(context, "YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build(),
                                new RewardedAdListener(adHelper, activity, resultHandler, mod));
                    }
                }
            } else {
                // The network check runs only after the ad-loading guard, so clicks during an ad
                // load produce no error message either.
                showMessage(MessageType.ERROR, getString(R.string.check_network_connection), Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Inflates the ad layout without attaching it, registers each asset view with the NativeAdView
     * and fills it from the ad. It then registers the ad and puts the view into adLayout. The
     * headline is set unconditionally; the call to action, icon and star rating are optional.
     */
    public void showNativeAd(NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) getLayoutInflater()
                .inflate(R.layout.include_ad_item, adLayout, false);
        TextView adLabel = adView.findViewById(R.id.ad_label);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Set Headline view.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        // Set CallToAction view.
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // Set Icon View.
        adView.setIconView(adView.findViewById(R.id.icon));

        // Set Star Rating View.
        adView.setStarRatingView(adView.findViewById(R.id.ad_rate));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing optional asset makes its view INVISIBLE rather than GONE, so the ad card keeps
        // the same layout for every ad.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Register the native ad with the view.
        adView.setNativeAd(nativeAd);

        // Visibility is applied again after setNativeAd, using the same null checks as above, so
        // registering the ad leaves the views in the states chosen here.
        mediaView.setVisibility(View.VISIBLE);
        adView.getHeadlineView().setVisibility(View.VISIBLE);
        adView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
        adView.getIconView().setVisibility(nativeAd.getIcon() == null ? View.INVISIBLE : View.VISIBLE);
        adView.getStarRatingView().setVisibility(nativeAd.getStarRating() == null ? View.INVISIBLE : View.VISIBLE);
        adLabel.setVisibility(View.VISIBLE);

        // Clears the container before adding the new view, so only the most recent ad is shown.
        adLayout.removeAllViews();
        adLayout.addView(adView);
    }

    /**
     * Downloads a mod from Firebase Storage into the app's files directory as name.extension, then
     * attaches one listener for each task outcome. Any exception thrown while setting up the
     * download resets the item's flags and shows an error toast that includes the exception's
     * message.
     */
    public final void downloadMod(ModItem mod) {
        try {
            File filesDir = requireContext().getFilesDir();
            final StorageReference ref = mod.storageReference;
            final File localFile = new File(filesDir, mod.name + "." + mod.extension);
            // An existing file is deleted and recreated empty, so a repeated download of the same
            // mod writes to a fresh file.
            if (localFile.exists()) {
                localFile.delete();
            }
            localFile.createNewFile();

            // getFile returns a download task, and the task starts without any further call.
            final StorageTask downloadTask = ref.getFile(localFile);
            // The task is keyed by the absolute file path, so two downloads of a mod with the same
            // name and extension share one key.
            presenter.downloadTasks.put(localFile.getAbsolutePath(), downloadTask);
            // The listeners are given the mod, and most are also given the file, so they can
            // update the item's state and work with the result.
            downloadTask
                    .addOnSuccessListener(new SuccessListener(this, mod, localFile))
                    .addOnFailureListener(new FailureListener(this, mod, localFile))
                    .addOnProgressListener(new ProgressListener(this, mod))
                    .addOnCanceledListener(new CanceledListener(this, mod, localFile))
                    .addOnPausedListener(new PausedListener(this));
        } catch (Exception exc) {
            // Both flags are cleared and the list is redrawn, so the item can be tapped again to
            // retry.
            mod.downloaded = false;
            mod.downloading = false;
            downloadAdapter.notifyDataSetChanged();
            String errMessage = getString(R.string.download_mod_error_message);
            showMessage(MessageType.ERROR, String.format(errMessage, exc.getLocalizedMessage()), Toast.LENGTH_LONG);
            exc.printStackTrace();
        }
    }

}
