/*
 * Stand-in for the storage image loader (not served): lets Glide load a StorageReference by reading
 * the local file behind it with Glide's own file loader.
 */
package com.firebase.ui.storage.images;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.InputStream;

public class FirebaseImageLoader implements ModelLoader<StorageReference, InputStream> {
    private final ModelLoader<File, InputStream> fileLoader;

    FirebaseImageLoader(ModelLoader<File, InputStream> fileLoader) {
        this.fileLoader = fileLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(StorageReference reference, int width, int height, Options options) {
        // Unlike FirebaseUI's loader, which streams the bytes from Firebase Storage, the load here
        // is whatever Glide's File loader builds for the local file.
        return fileLoader.buildLoadData(reference.file, width, height, options);
    }

    @Override
    public boolean handles(StorageReference reference) {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @Override
        public ModelLoader<StorageReference, InputStream> build(MultiModelLoaderFactory factory) {
            return new FirebaseImageLoader(factory.build(File.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
