/*
 * Stand-in for the ad service's MediaContent: the stand-in's ads carry a picture, no video.
 */
package com.google.android.gms.ads;

public class MediaContent {
    public boolean hasVideoContent() {
        return false;
    }
}
