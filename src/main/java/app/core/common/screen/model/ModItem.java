/*
 * Filled by readConfig from the downloads array; downloading and downloaded are changed by the
 * download listeners, and fileSize starts as the config's text, "0" when absent.
 */
package app.core.common.screen.model;

import com.google.firebase.storage.StorageReference;

/**
 * One file of the download step, with its place in storage and its download state.
 */
public class ModItem {
    public String name;
    public String extension;
    public String fileSize;
    public StorageReference storageReference;
    public boolean downloaded;
    public boolean downloading;
    public boolean readyToInstall;
    public boolean finished;
    public boolean noAds;
    public boolean adLoading;
    public boolean unlocked;
    public boolean simulateDownload;
}
