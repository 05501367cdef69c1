package com.drarolia.player.Listener;

/**
 * Seven consecutive Strings, so argument order is the only safeguard.
 */
public interface LiveDetailSettingListener {
    void setDetail(String getTagName, String getAudioLanguage, String getState, String getCountry, String getCity, String getZipCode, String getGuideline);
}
