/*
 * Holds one notification: send time, category, images, type, email, target account, action and
 * data arrays, and a title and message each stored in English and Korean. The localized text is
 * private, so it can be read only through getTitle and getMessage. MainCategory and SubCategory
 * hold category string constants.
 */
package com.drarolia.player.Model;

public class Alarm {

    public int send_time;
    private Lang title;
    private Lang message;
    public String category;
    public String icon;
    public String thumbnail;
    public String type;
    public String email;
    public int to_account;

    public Action[] actions;
    public DataVo[] data;

    /**
     * Returns Korean only for exactly "ko"; any other code, such as "KO" or "ja", gets English. A
     * null lang or a null title throws NullPointerException.
     */
    public String getTitle(String lang) {
        switch (lang) {
            case "ko": return title.ko;
            default: return title.en;
        }
    }

    /**
     * Uses the same language rule as getTitle, applied to message.
     */
    public String getMessage(String lang) {
        switch (lang) {
            case "ko": return message.ko;
            default: return message.en;
        }
    }

    public class Lang {
        public String en;
        public String ko;
    }

    public class Action {
        public String type;
        public int id;
    }

    public class DataVo {
        public String type;
        public String value;
    }

    public static class MainCategory {
        public static final String SOCIAL = "social";
        public static final String COIN = "coin";
    }

    public static class SubCategory {
        public static final String HOME = "home";
        public static final String SUBSCRIBE = "subscribe";
        public static final String PUBLISH = "publish";
        public static final String COMMENT = "comment";
        public static final String REPLY = "reply";
        public static final String RECEIVE = "receive_coin";
        public static final String REWARD_COIN = "reward_coin";
        public static final String REWARD_CHANNEL = "reward_channel";
        public static final String REWARD_STORAGE = "reward_storage";
        public static final String REWARD_CONVERT = "reward_convert";
        /**
         * The value is "reward_toast", which does not match the constant's name, so code matching
         * on the raw string must use that value.
         */
        public static final String REWARD_VIEWER = "reward_toast";
        public static final String NOTICE = "notice";
    }

}
