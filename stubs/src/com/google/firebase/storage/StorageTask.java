/*
 * Replacement for Firebase Storage's StorageTask: keeps the listeners of one transfer and calls
 * them on the main thread.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;
import java.util.ArrayList;

public abstract class StorageTask<T> {
    private final List<OnSuccessListener<? super T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnProgressListener<? super T>> progressListeners = new ArrayList<>();
    private final List<OnCanceledListener> canceledListeners = new ArrayList<>();
    private final List<OnPausedListener<? super T>> pausedListeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A listener added after the posted result has run is never called. Firebase, unlike this
     * stub, calls late listeners with the finished result.
     */
    public StorageTask<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        successListeners.add(listener);
        return this;
    }

    public StorageTask<T> addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public StorageTask<T> addOnProgressListener(OnProgressListener<? super T> listener) {
        progressListeners.add(listener);
        return this;
    }

    /**
     * Kept but never called, because nothing here cancels or pauses.
     */
    public StorageTask<T> addOnCanceledListener(OnCanceledListener listener) {
        canceledListeners.add(listener);
        return this;
    }

    public StorageTask<T> addOnPausedListener(OnPausedListener<? super T> listener) {
        pausedListeners.add(listener);
        return this;
    }

    void notifyProgress(T snapshot) {
        mainHandler.post(() -> progressListeners.forEach(listener -> listener.onProgress(snapshot)));
    }

    void notifySuccess(T snapshot) {
        mainHandler.post(() -> successListeners.forEach(listener -> listener.onSuccess(snapshot)));
    }

    void notifyFailure(Exception e) {
        mainHandler.post(() -> failureListeners.forEach(listener -> listener.onFailure(e)));
    }
}
