/*
 * A lifecycle ViewModel whose public fields are written directly by the loading code and read
 * through the getters by the screens. Per-step data sits in maps keyed by CurrentStep. currentStep
 * selects which entry getInfoStepText returns, so moving between steps only changes that one
 * field.
 */
package com.talledex.minemodconstructor.model;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

import app.core.common.screen.model.CurrentStep;
import app.core.common.screen.model.DownloadEvent;
import app.core.common.screen.model.ModItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The mod's data and the user's progress, shared by the screens of the activity. The loading
 * screen fills it.
 */
public class AppConfigSharedModel extends ViewModel {
    /**
     * A fresh model always starts on the first info step.
     */
    public CurrentStep currentStep = CurrentStep.INFO_STEP_ONE;
    public String modNameText;
    /**
     * EnumMap keeps entries in step order, and a step with no entry reads as null.
     */
    public Map<CurrentStep, String> infoStepTexts = new EnumMap<>(CurrentStep.class);
    public Map<CurrentStep, List<ImageContentItem>> infoImages = new EnumMap<>(CurrentStep.class);
    public List<ModItem> downloadList = new ArrayList<>();
    public List<DownloadEvent> installList = new ArrayList<>();
    /**
     * Null until something sets it, as is the start screen ad below.
     */
    public TryOtherModModel tryOtherModModel;
    public NativeAd startScreenNativeAd;

    public CurrentStep getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(CurrentStep currentStep) {
        this.currentStep = currentStep;
    }

    /**
     * The text of the current step; steps without one give null.
     */
    public String getInfoStepText() {
        return infoStepTexts.get(currentStep);
    }

    public String getModNameText() {
        return modNameText;
    }

    /**
     * Always reads the first step's pictures, whatever the current step, and gives null if none
     * were stored.
     */
    public List<ImageContentItem> getInfoOneImages() {
        return infoImages.get(CurrentStep.INFO_STEP_ONE);
    }

    public List<ModItem> getDownloadList() {
        return downloadList;
    }

    public List<DownloadEvent> getInstallList() {
        return installList;
    }

    public TryOtherModModel getTryOtherModModel() {
        return tryOtherModModel;
    }

    public NativeAd getStartScreenNativeAd() {
        return startScreenNativeAd;
    }
}
