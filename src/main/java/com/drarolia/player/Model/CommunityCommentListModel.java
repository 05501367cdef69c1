/*
 * Carries a result code, an error message, the channel's ChannelModel and a list of
 * CommunityCommentModel entries.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class CommunityCommentListModel {

    public String result_code;
    public String error_message;
    public ChannelModel channel_info;
    public ArrayList<CommunityCommentModel> list;

}
