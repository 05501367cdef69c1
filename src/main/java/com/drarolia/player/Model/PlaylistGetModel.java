/*
 * Paged playlist response; playlist_count, start and page_size come alongside a list of
 * PlaylistModel entries.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class PlaylistGetModel {
    public String error_message;
    public int result_code;
    public int playlist_count;
    public int start;
    public int page_size;
    public ArrayList<PlaylistModel> playlists;
}
