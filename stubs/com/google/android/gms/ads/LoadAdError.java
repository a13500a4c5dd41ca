/*
 * Stand-in for the ad service's LoadAdError (not served here, not rebuilt): why no ad loaded.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
