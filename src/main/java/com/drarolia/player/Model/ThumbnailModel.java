/*
 * Holds one thumbnail item with content and channel ids, image, playtime and title strings, a
 * subscribe flag, extra information, a playlist id and a grade. It is filled once through a
 * twelve-argument constructor, and it has no no-argument constructor.
 */
package com.drarolia.player.Model;

public class ThumbnailModel {
    public String contentId;
    public String channelId;
    public String thumbnail;
    public String playtime;
    public String circleImage;
    public String circleImageUrl;
    public String title;
    public String channelName;
    public boolean subscribe;

    public String information;
    public String playlistId;
    public int grade;

    /**
     * Parameters follow the field order exactly; subscribe and grade are the only non-string
     * positions, so a misplaced string argument compiles unnoticed.
     */
    public ThumbnailModel(String contentId, String channelId, String thumbnail, String playtime, String circleImage, String circleImageUrl, String title, String channelName, boolean subscribe, String information, String playlistId, int grade) {
        this.contentId = contentId;
        this.channelId = channelId;
        this.thumbnail = thumbnail;
        this.playtime = playtime;
        this.circleImage = circleImage;
        this.circleImageUrl = circleImageUrl;
        this.title = title;
        this.channelName = channelName;
        this.subscribe = subscribe;
        this.information = information;
        this.playlistId = playlistId;
        this.grade = grade;

    }
}
