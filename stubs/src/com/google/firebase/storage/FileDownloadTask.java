/*
 * Replacement for Firebase Storage's FileDownloadTask: really copies a storage file into a local
 * file, reporting progress, then success; a missing source file ends in failure.
 */
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    private final File source;
    private final File destination;

    public class TaskSnapshot {
        private final long bytesTransferred;

        TaskSnapshot(long bytesTransferred) {
            this.bytesTransferred = bytesTransferred;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return source.length();
        }
    }

    FileDownloadTask(File source, File destination) {
        this.source = source;
        this.destination = destination;
    }

    void copy() {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            long copied = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                copied += read;
                notifyProgress(new TaskSnapshot(copied));
            }
            notifySuccess(new TaskSnapshot(copied));
        } catch (IOException e) {
            // Fails with a plain IOException, where Firebase reports a StorageException that
            // carries an error code.
            notifyFailure(new IOException("No file in storage: " + source.getName(), e));
        }
    }
}
