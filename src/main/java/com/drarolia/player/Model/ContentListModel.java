package com.drarolia.player.Model;

import java.util.ArrayList;
import java.util.Map;

public class ContentListModel {

    public int result_code;
    public int page_size;
    public int start;
    public int total_count;

    /**
     * String-keyed user and channel maps come alongside several lists. Any of them may be unset
     * when a response omits it.
     */
    public Map<String, UserModel> users;
    public Map<String, ChannelModel> channels;
    public ArrayList<ContentModel> contents;
    public ArrayList<CommunityModel> community_list;
    public ArrayList<ChannelModel> featured_channels;
    public String error_message;
    public int content_copyright_violation_count;


}
