/*
 * Stand-in for the ad service's initialization status (not served here, not rebuilt).
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
