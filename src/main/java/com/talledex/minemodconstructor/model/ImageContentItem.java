/*
 * Wraps a storage reference so the picture pager can pass it to Glide. The reference is public and
 * may be reassigned.
 */
package com.talledex.minemodconstructor.model;

import com.google.firebase.storage.StorageReference;

/**
 * One picture of an info step, kept in storage.
 */
public class ImageContentItem {
    public StorageReference storageReference;

    public ImageContentItem(StorageReference storageReference) {
        this.storageReference = storageReference;
    }

    public StorageReference getStorageReference() {
        return storageReference;
    }
}
