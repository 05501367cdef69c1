/*
 * Notification settings response with top-level push and email switches, a channel switch for
 * each, and Push and Email groups that hold the same nine per-event booleans. The two groups share
 * field names but are separate types, so a value of one can't be assigned to the other.
 */
package com.drarolia.player.Model;

public class SettingNotifyModel {
    public String error_message;
    public int result_code;
    public boolean allow_push;
    public boolean allow_email;
    public boolean channel_notify_push;
    public boolean channel_notify_email;
    public Push push;
    public Email email;

    /**
     * Push and Email are non-static inner classes, so creating one outside this class needs an
     * enclosing SettingNotifyModel instance.
     */
    public class Push {
        public boolean service;
        public boolean content_mining;
        public boolean view_mining;
        public boolean content_like;
        public boolean comment_like;
        public boolean content_reply;
        public boolean comment_reply;
        public boolean subscribe;
        public boolean channel;
    }

    public class Email {
        public boolean service;
        public boolean content_mining;
        public boolean view_mining;
        public boolean content_like;
        public boolean comment_like;
        public boolean content_reply;
        public boolean comment_reply;
        public boolean subscribe;
        public boolean channel;
    }
}
