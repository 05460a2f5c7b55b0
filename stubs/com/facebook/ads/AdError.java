// Stand-in for the Facebook Audience Network SDK, which no registry here serves: why an ad failed to load.
package com.facebook.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
