/*
 * Response holder with an int result code and a single PlaylistModel.
 */
package com.drarolia.player.Model;

public class PlaylistEditGetModel {
    public String error_message;
    public int result_code;
    public PlaylistModel playlist;
}
