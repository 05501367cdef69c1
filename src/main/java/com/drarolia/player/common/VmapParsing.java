package com.drarolia.player.common;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Reads a VMAP document for the VAST address of its first ad break (the first vmap:AdTagURI).
 * The document is parsed without namespaces, so the tag is matched with or without a prefix.
 */
public class VmapParsing {

    private String vastUrl;

    public VmapParsing(Document document) {
        NodeList elements = document.getElementsByTagName("*");
        for (int i = 0; i < elements.getLength(); i++) {
            String name = elements.item(i).getNodeName();
            if (name.equals("AdTagURI") || name.endsWith(":AdTagURI")) {
                vastUrl = elements.item(i).getTextContent().trim();
                break;
            }
        }
    }

    /**
     * Null when the document has no AdTagURI.
     */
    public String getVastUrl() {
        return vastUrl;
    }
}
