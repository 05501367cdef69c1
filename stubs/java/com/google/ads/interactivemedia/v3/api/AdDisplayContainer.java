// Stand-in for the IMA ads SDK (interactivemedia, not served): the views an ad plays in.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import java.util.Collection;

/** The player's ad overlay and the companion slots beside it. */
public class AdDisplayContainer {
    private final ViewGroup adContainer;
    private Collection<CompanionAdSlot> companionSlots;

    public AdDisplayContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public void setCompanionSlots(Collection<CompanionAdSlot> companionSlots) {
        this.companionSlots = companionSlots;
    }
}
