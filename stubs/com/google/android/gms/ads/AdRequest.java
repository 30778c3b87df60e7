// Stand-in for the ad service's request (Google Mobile Ads is not served here): the stand-in ad
// needs nothing from it, so the builder keeps nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static final class Builder {
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
