/*
 * Stand-in for the ad service's AdRequest (the ad SDK is not served): a plain request. A test may
 * call failNextLoad() to make the next native or rewarded load fail; nothing in the app does.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private static boolean failNext;

    public static void failNextLoad() {
        failNext = true;
    }

    /** Whether this load fails; the failure is used up. */
    public static boolean takeFailure() {
        boolean fail = failNext;
        failNext = false;
        return fail;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
