/*
 * Runs the loading screen: load reads the bundled config into the shared model, then starts the
 * native ad request; finish stores the ad and navigates to the start screen. The loading views
 * stay visible from load until finish or a config error. readConfig only builds model data and
 * storage references; a missing required key throws JSONException, which load turns into the error
 * views.
 */
package app.mvp.ui.fragment.screens.loading;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.talledex.minemodconstructor.R;
import com.talledex.minemodconstructor.fragment.screens.loading.LoadingFragment;
import com.talledex.minemodconstructor.model.AppConfigSharedModel;
import com.talledex.minemodconstructor.model.ImageContentItem;
import com.talledex.minemodconstructor.model.TryOtherModModel;
import com.talledex.minemodconstructor.model.TryOtherModModelItem;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.storage.FirebaseStorage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.common.screen.model.CurrentStep;
import app.core.common.screen.model.DownloadEvent;
import app.core.common.screen.model.DownloadEventType;
import app.core.common.screen.model.ModItem;
import app.mod.constructor.navigation.AppNavigator;
import app.mod.constructor.navigation.LoadingIndicator;
import app.mvp.ui.base.BasePresenter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Fills the shared model from the app's own data (assets/mod_config.json) and the start screen's
 * native ad, showing the activity's loading views meanwhile, then goes on to the start screen.
 */
public class LoadingPresenter extends BasePresenter<LoadingFragment, LoadingRepository> {

    public void load(FragmentActivity activity, Context context) {
        showLoading(View.VISIBLE);
        AppConfigSharedModel model = repository.getSharedViewModel();
        // try-with-resources closes the asset stream whether reading succeeds or throws.
        try (InputStream input = context.getAssets().open("mod_config.json")) {
            // The \A delimiter matches only at input start, so next() returns the whole file as
            // one token.
            String json = new Scanner(input, "UTF-8").useDelimiter("\\A").next();
            readConfig(new JSONObject(json), model, context);
        } catch (IOException | JSONException e) {
            showLoading(View.GONE);
            view.showErrorViews(true);
            return;
        }
        // One object serves as both native ad receiver and ad listener.
        StartAdListener adListener = new StartAdListener(this);
        new AdLoader.Builder(activity, "YOUR_NATIVE_AD_UNIT_ID")
                .forNativeAd(adListener)
                .withAdListener(adListener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Ends the loading screen; the start screen finds its ad in the shared model.
     */
    public void finish(NativeAd nativeAd) {
        repository.getSharedViewModel().startScreenNativeAd = nativeAd;
        showLoading(View.GONE);
        // AppNavigator must already hold the activity's controller.
        AppNavigator.INSTANCE.navController.navigate(R.id.action_loading_to_start);
    }

    public void showLoading(int visibility) {
        LoadingIndicator.INSTANCE_LOADER.loadingAnimation.setVisibility(visibility);
        LoadingIndicator.INSTANCE_LOADER.loadingText.setVisibility(visibility);
    }

    public void readConfig(JSONObject config, AppConfigSharedModel model, Context context) throws JSONException {
        // getReference only builds references; nothing is downloaded here.
        FirebaseStorage storage = FirebaseStorage.getInstance();
        model.modNameText = config.getString("modName");
        JSONArray steps = config.getJSONArray("steps");
        for (int i = 0; i < steps.length(); i++) {
            // The i-th entry belongs to the i-th step in declaration order: three entries fill
            // INFO_STEP_ONE to INFO_STEP_THREE, so the array may hold no more entries than
            // CurrentStep has.
            CurrentStep step = CurrentStep.values()[i];
            JSONObject stepConfig = steps.getJSONObject(i);
            // Both maps get an entry for each listed step; moveTo changes pictures only for steps
            // present in infoImages.
            model.infoStepTexts.put(step, stepConfig.getString("text"));
            List<ImageContentItem> images = new ArrayList<>();
            JSONArray imagePaths = stepConfig.getJSONArray("images");
            for (int j = 0; j < imagePaths.length(); j++) {
                images.add(new ImageContentItem(storage.getReference(imagePaths.getString(j))));
            }
            model.infoImages.put(step, images);
        }
        List<ModItem> downloadList = new ArrayList<>();
        JSONArray downloads = config.getJSONArray("downloads");
        for (int i = 0; i < downloads.length(); i++) {
            JSONObject download = downloads.getJSONObject(i);
            ModItem mod = new ModItem();
            mod.name = download.getString("name");
            mod.extension = download.getString("extension");
            // Optional keys: fileSize defaults to "0", the three flags to false.
            mod.fileSize = download.optString("fileSize", "0");
            mod.storageReference = storage.getReference(download.getString("path"));
            mod.noAds = download.optBoolean("noAds");
            mod.unlocked = download.optBoolean("unlocked");
            mod.simulateDownload = download.optBoolean("simulateDownload");
            downloadList.add(mod);
        }
        // Replaces any earlier list; new items start neither downloading nor downloaded.
        model.downloadList = downloadList;
        model.installList = new ArrayList<>();
        // The rate-us entry always comes first, with no file; finished downloads are appended
        // after it.
        model.installList.add(new DownloadEvent(context.getString(R.string.rate_us_button_text), DownloadEventType.RATE_US, null));
        List<TryOtherModModelItem> otherMods = new ArrayList<>();
        JSONArray others = config.getJSONArray("otherMods");
        for (int i = 0; i < others.length(); i++) {
            JSONObject other = others.getJSONObject(i);
            // name, link and image are all required for each entry.
            otherMods.add(new TryOtherModModelItem(other.getString("name"), other.getString("link"),
                    storage.getReference(other.getString("image"))));
        }
        model.tryOtherModModel = new TryOtherModModel(otherMods);
    }
}
