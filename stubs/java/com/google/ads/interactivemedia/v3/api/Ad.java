// Stand-in for the IMA ads SDK (interactivemedia, not served): the ad an AdEvent is about.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    String getAdId();

    /** Seconds after which the ad may be skipped, or -1 if it may not. */
    double getSkipTimeOffset();
}
