// Stand-in for ExoPlayer's IMA extension (extension-ima, not served): an ads loader whose ad service
// serves no ad, so the player plays the content alone.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * Loads the ads of a media item with an ad tag. The ad service answers with no ad: each started
 * source gets an ad playback state without ad groups, so no ad event is ever sent.
 */
public final class ImaAdsLoader implements AdsLoader {

    /** Builds the loader; the event listener would hear of ads played, and none is. */
    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader();
        }
    }

    /** The display container over the player's ad overlay while an ad source is started, else null. */
    private AdDisplayContainer adDisplayContainer;

    private ImaAdsLoader() {
    }

    public AdDisplayContainer getAdDisplayContainer() {
        return adDisplayContainer;
    }

    /** Skips the playing ad; none ever plays. */
    public void skipAd() {
    }

    /** The player is not followed: with no ad there is no ad position to track. */
    @Override
    public void setPlayer(Player player) {
    }

    @Override
    public void release() {
        adDisplayContainer = null;
    }

    /** Every content type is accepted, since no ad media is loaded for any. */
    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    /** Opens the ad overlay and reports that the ad tag holds no ad, so the content starts. */
    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
            AdViewProvider adViewProvider, EventListener eventListener) {
        adDisplayContainer = new AdDisplayContainer(adViewProvider.getAdViewGroup());
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
        adDisplayContainer = null;
    }

    /** No ad media is prepared, so no preparation can complete. */
    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    /** No ad media is prepared, so no preparation can fail. */
    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
            IOException exception) {
    }
}
