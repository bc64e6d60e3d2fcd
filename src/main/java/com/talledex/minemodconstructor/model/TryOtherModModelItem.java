/*
 * Plain holder for one entry of the other-apps list, read through its getters by the completed
 * step. The fields are public and unchecked, so any of them may be null or replaced after
 * construction.
 */
package com.talledex.minemodconstructor.model;

import com.google.firebase.storage.StorageReference;

/**
 * Another app shown on the completed step: its name, its store id and its picture in storage.
 */
public class TryOtherModModelItem {
    public String name;
    public String link;
    public StorageReference storageReference;

    public TryOtherModModelItem(String name, String link, StorageReference storageReference) {
        this.name = name;
        this.link = link;
        this.storageReference = storageReference;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public StorageReference getStorageReference() {
        return storageReference;
    }
}
