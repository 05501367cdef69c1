/*
 * Response holding tokens, user, channel and wallet models, option flags and an int result code.
 */
package com.drarolia.player.Model;

public class LoginModel {

    public String error_message;
    public String access_token;
    public String refresh_token;
    public UserModel user;
    public ChannelModel channel;
    public WalletModel wallet;
    public Option option;
    public int result_code;
    /**
     * A String rather than a boolean, so test it by comparing text.
     */
    public String is_live_close_beta_user;

    public class Option {
        public boolean auto_next_video;
        public boolean save_history;
        public boolean restricted_mode;
        public boolean show_mining_animation;
    }

}
