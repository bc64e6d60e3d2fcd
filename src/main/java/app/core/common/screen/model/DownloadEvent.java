/*
 * Plain holder; readConfig makes the RATE_US entry with a null file, SuccessListener makes INSTALL
 * entries with the downloaded file.
 */
package app.core.common.screen.model;

import java.io.File;

/**
 * One button of the install step: hand a downloaded file to Minecraft, or rate the app.
 */
public class DownloadEvent {
    public String title;
    public DownloadEventType type;
    public File file;

    public DownloadEvent(String title, DownloadEventType type, File file) {
        this.title = title;
        this.type = type;
        this.file = file;
    }
}
