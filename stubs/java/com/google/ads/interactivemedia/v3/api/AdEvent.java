// Stand-in for the IMA ads SDK (interactivemedia, not served): an event of a playing ad.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    AdEventType getType();

    Ad getAd();

    /** Receives the events of the ads the loader plays. */
    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    /** The kinds of ad event the app reacts to. */
    enum AdEventType {
        AD_BUFFERING, ALL_ADS_COMPLETED, CLICKED, COMPLETED, CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED,
        FIRST_QUARTILE, ICON_TAPPED, LOADED, MIDPOINT, PAUSED, RESUMED, SKIPPABLE_STATE_CHANGED, SKIPPED, STARTED,
        TAPPED, THIRD_QUARTILE
    }
}
