package com.drarolia.player.views.shorts.models;

import android.os.Build;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

/**
 * Response to the shorts view request. The resolution map is keyed by name, and s_code is echoed
 * back in player acks.
 */
public class ShortsViewModel {
    public int result_code;
    public String error_message;
    public String s_code;
    public ShortsContentModel content;
    public Map<String, ShortsResolutionModel> resolution;

    /**
     * 가능한 베스트 해상도를 가져오기 위한 함수
     */
    public ShortsResolutionModel getBestResolutionInfo() {
        // resolution must not be null. An empty map returns null, which the player view treats as
        // a load failure.
        ShortsResolutionModel info      = null;
        ArrayList<String> keyList = new ArrayList<>(resolution.keySet());
        Iterator<String> iterator;
        String key;

        // Keys are only sorted in descending order where List.sort is available
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The keys are heights in digits, so the longer key is the higher one: "1080" sorts
            // above "720". Below API 24 the first key is whatever the map yields first.
            keyList.sort(Comparator.comparing(String::length).thenComparing(Comparator.<String>naturalOrder()).reversed());
        }

        iterator = keyList.iterator();

        if(iterator.hasNext())
        {
            key = iterator.next();
            info = resolution.get(key);
        }
        return info;
    }

    public static class URL {
        String url;
        String sessionId;
        String storageId;
        URL(String url, String sessionId, String storageId) {
            this.url = url;
            this.sessionId = sessionId;
            this.storageId = storageId;
        }
    }
}
