/*
 * Runs on the Timer's thread and posts every view change to the UI thread; each run advances a
 * shared running total.
 */
package app.core.common.screen.info.logic;

import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;

import app.core.common.screen.model.ModItem;

import java.util.TimerTask;

/**
 * A simulated download: each run adds density percent; at 100 the item is downloaded and the
 * timer stops.
 */
public class ProgressTimerTask extends TimerTask {
    public final InformationFragment fragment;
    /**
     * One-element array so the running total can change while the field stays final.
     */
    public final double[] progress;
    public final int density;
    public final ModItem mod;
    public final int position;

    public ProgressTimerTask(InformationFragment fragment, double[] progress, int density, ModItem mod, int position) {
        this.fragment = fragment;
        this.progress = progress;
        this.density = density;
        this.mod = mod;
        this.position = position;
    }

    @Override
    public void run() {
        progress[0] += density;
        // E.g. density 30: runs give 30, 60, 90, then 120, which is clamped to 100.
        final int percent = (int) Math.min(progress[0], 100);
        if (percent == 100) {
            // Both this task and the fragment's whole timer stop at 100, so no further run
            // follows.
            cancel();
            fragment.timer.cancel();
        }
        // Views may only change on the UI thread; percent is final so the lambda can capture it.
        fragment.getLifecycleActivity().runOnUiThread(() -> {
            if (percent < 100) {
                fragment.presenter.showDownloadProgress(mod, percent);
            } else {
                mod.downloading = false;
                mod.downloaded = true;
                // Only this row rebinds, at the position given when the task was made.
                fragment.downloadAdapter.notifyItemChanged(position);
            }
        });
    }
}
