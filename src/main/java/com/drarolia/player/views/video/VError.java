/*
 * Error kinds for video playback, each with a lowercase string code returned by toString.
 */
package com.drarolia.player.views.video;

public enum VError {
    WIFI_ONLY("wifi_only"),
    LOAD_FAIL("load_fail"),
    NETWORK_ERROR("network_error");

    private final String e;

    VError(String e){
        this.e = e;
    }

    @Override
    public String toString(){
        return this.e;
    }
}
