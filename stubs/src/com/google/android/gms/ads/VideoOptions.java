/*
 * Stand-in for the ad service's VideoOptions: the stand-in's ads have no video to mute.
 */
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /**
         * The value is ignored; the SDK applies it to video.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
