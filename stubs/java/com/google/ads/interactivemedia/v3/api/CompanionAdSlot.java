// Stand-in for the IMA ads SDK (interactivemedia, not served): a place beside the player where a
// companion ad may show.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

/** The container and size a companion ad would fill. */
public class CompanionAdSlot {
    private ViewGroup container;
    private int width;
    private int height;

    CompanionAdSlot() {
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
