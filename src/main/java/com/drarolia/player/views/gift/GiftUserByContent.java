package com.drarolia.player.views.gift;

/**
 * Gift recipient reached through a content: userId is the name shown on the receipt (callers pass
 * the channel name), contentId is the content the gift is sent to.
 */
public class GiftUserByContent implements IGiftUser {

    private final String userId;
    private final String contentId;

    public GiftUserByContent(String userId, String contentId) {
        this.userId = userId;
        this.contentId = contentId;
    }

    @Override
    public String getName() {
        return userId;
    }

    public String getContentId() {
        return contentId;
    }
}
