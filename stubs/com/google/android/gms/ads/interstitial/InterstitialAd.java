/*
 * Stand-in for the ad service's interstitial (not served here, not rebuilt): every load fails, as
 * with no network, so no ad is ever shown.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad service"));
    }

    public abstract void show(Activity activity);
}
