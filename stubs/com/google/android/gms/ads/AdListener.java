// Stand-in for the ad service's listener (Google Mobile Ads is not served here): the callbacks that
// MainActivity overrides, each doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
