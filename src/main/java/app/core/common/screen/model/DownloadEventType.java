/*
 * Kind of install-list entry: install a file, or rate the app.
 */
package app.core.common.screen.model;

public enum DownloadEventType {
    INSTALL,
    RATE_US
}
