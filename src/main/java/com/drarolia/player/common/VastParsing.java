/*
 * Walks every Ad element of a parsed VAST document once, in the constructor, and fills four maps
 * keyed by that Ad's id attribute; the getters then only hand those maps out. For each Ad, its
 * Tracking descendants are sorted by event name into the skip, fullscreen and exit-fullscreen
 * maps, and its first ClickThrough becomes the click URL.
 */
package com.drarolia.player.common;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a VAST document into maps keyed by the id of each Ad (the id the ads SDK reports): the
 * skip, fullscreen and exit-fullscreen tracking URLs and the ClickThrough URL.
 */
public class VastParsing {

    private final Map<String, String> skipMap = new HashMap<>();
    private final Map<String, String> clickMap = new HashMap<>();
    private final Map<String, String> fullMap = new HashMap<>();
    private final Map<String, String> exitFullMap = new HashMap<>();

    public VastParsing(Document document) {
        NodeList ads = document.getElementsByTagName("Ad");
        for (int i = 0; i < ads.getLength(); i++) {
            Element ad = (Element) ads.item(i);
            String id = ad.getAttribute("id");

            NodeList trackings = ad.getElementsByTagName("Tracking");
            for (int j = 0; j < trackings.getLength(); j++) {
                Element tracking = (Element) trackings.item(j);
                // trim drops the spaces and line breaks that surround the URL text in the markup.
                String url = tracking.getTextContent().trim();
                // VAST 4 names the fullscreen events playerExpand and playerCollapse.
                switch (tracking.getAttribute("event")) {
                    // When an Ad holds several trackings for one event, put keeps the last in
                    // document order; events not named here are skipped.
                    case "skip":
                        skipMap.put(id, url);
                        break;
                    case "fullscreen":
                    case "playerExpand":
                        fullMap.put(id, url);
                        break;
                    case "exitFullscreen":
                    case "playerCollapse":
                        exitFullMap.put(id, url);
                        break;
                }
            }

            NodeList clicks = ad.getElementsByTagName("ClickThrough");
            if (clicks.getLength() > 0) {
                // Only the first ClickThrough is kept, even when the Ad holds several.
                clickMap.put(id, clicks.item(0).getTextContent().trim());
            }
        }
    }

    /**
     * Each getter returns the live map, so a caller that changes it changes what every other
     * caller sees.
     */
    public Map<String, String> getSkipMap() {
        return skipMap;
    }

    public Map<String, String> getClickMap() {
        return clickMap;
    }

    public Map<String, String> getFullMap() {
        return fullMap;
    }

    public Map<String, String> getExitFullMap() {
        return exitFullMap;
    }
}
