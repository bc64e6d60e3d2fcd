/*
 * Stand-in for the ad service's AdListener: events of a native ad load.
 */
package com.google.android.gms.ads;

/**
 * The SDK's AdListener also has onAdLoaded, onAdClicked and others.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
