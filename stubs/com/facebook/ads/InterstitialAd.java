// Stand-in for the Facebook Audience Network SDK, which no registry here serves: an interstitial that
// never loads, since no ad network is reachable; every load reports onError and isAdLoaded stays false.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        // onError runs before loadAd returns; the SDK reports load results later, asynchronously.
        config.listener.onError(this, new AdError("No ad available"));
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }

    public static class LoadConfig {
        private InterstitialAdListener listener;
    }

    public static class LoadConfigBuilder {

        private final LoadConfig config = new LoadConfig();

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            config.listener = listener;
            return this;
        }

        public LoadConfigBuilder withCacheFlags(CacheFlag flags) {
            return this;
        }

        public LoadConfig build() {
            return config;
        }
    }
}
