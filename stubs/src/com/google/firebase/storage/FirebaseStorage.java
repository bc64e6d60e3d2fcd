/*
 * Replacement for Firebase Storage (a server that is not served here): references resolve to files
 * under a local folder, named by the system property "storage.root" (default: stubs/storage,
 * relative to the working directory).
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference(String path) {
        return new StorageReference(new File(System.getProperty("storage.root", "stubs/storage"), path));
    }
}
