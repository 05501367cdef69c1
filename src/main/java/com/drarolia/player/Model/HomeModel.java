/*
 * Page of ordered sections, each with a type, name, order, channel ids and content models, plus
 * banners and maps of channels and users keyed by string.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("unused")
public class HomeModel {

    public String error_message;
    public int section_count;
    /**
     * result_code is an int here, unlike the String codes in most sibling responses, so compare it
     * numerically.
     */
    public int result_code;
    public int content_copyright_violation_count;
    public ArrayList<Data> data;
    public ArrayList<MainBannerModel> main_banner;

    public Map<String, ChannelModel> channels;
    public Map<String, UserModel> users;

    public class Data {
        public String type;
        public String name;
        public int order;

        public ArrayList<String> channel_ids;
        public ArrayList<ContentModel> contants;
    }
}
