package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdRequest: an empty request, since the stand-ins reach no network.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
