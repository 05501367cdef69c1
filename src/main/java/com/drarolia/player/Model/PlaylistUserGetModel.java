/*
 * Paged playlist response shaped like PlaylistGetModel, plus string-keyed users and channels maps
 * that are looked up separately from the list.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;
import java.util.Map;

public class PlaylistUserGetModel {
    public String error_message;
    public int result_code;
    public int playlist_count;
    public int start;
    public int page_size;
    public ArrayList<PlaylistModel> playlists;
    public Map<String, UserModel> users;
    public Map<String, ChannelModel> channels;
}
