/*
 * Replacement for Firebase Storage's StorageReference: one file of the local storage folder.
 */
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    /**
     * Not in Firebase's class; FirebaseImageLoader reads it.
     */
    public final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public String getName() {
        return file.getName();
    }

    /**
     * Copies this file into destination on a background thread.
     */
    public FileDownloadTask getFile(File destination) {
        FileDownloadTask task = new FileDownloadTask(file, destination);
        new Thread(task::copy).start();
        return task;
    }
}
