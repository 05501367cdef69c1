/*
 * Holds a page of channels with a count, paging values, a subscribe_only flag and UserModel
 * entries keyed by string.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;
import java.util.Map;

public class ChannelListModel {

    public boolean subscribe_only;
    public int result_code;
    public int channel_count;
    public String error_message;
    public int start;
    public int page_size;
    public Map<String,UserModel> users;
    public ArrayList<ChannelModel> channels;

}
