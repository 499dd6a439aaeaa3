// Stand-in for the Google Mobile Ads SDK, which is not served here: only what com.ixvotec.ad calls.
package com.google.android.gms.ads;

public class AdRequest {

    /** Error code for a request that cannot be served, such as one without an ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    public static class Builder {

        /**
         * Ignores the id; the SDK registers that test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
