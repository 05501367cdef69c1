package com.drarolia.player.views.gift;

/**
 * Gift recipient reached through a content: recipientName is the name shown on the receipt (callers pass
 * the channel name), contentId is the content the gift is sent to.
 */
public class GiftUserByContent implements IGiftUser {

    private final String recipientName;
    private final String contentId;

    public GiftUserByContent(String recipientName, String contentId) {
        this.recipientName = recipientName;
        this.contentId = contentId;
    }

    @Override
    public String getName() {
        return recipientName;
    }

    public String getContentId() {
        return contentId;
    }
}
