/*
 * Holds one chat entry from a stream: sender account, level, action, amount, message, images,
 * status and watching count. Every value except seq is kept as a string.
 */
package com.drarolia.player.Model;

public class Chatting {

    public int seq;
    public String streaming_id;
    public String account_id;
    public String account_name;
    public String level;
    public String action;
    public String amount;
    public String message;
    public String image;
    public String thumbnail;
    public String created;
    public String status;
    public String current_watching_count;

    /**
     * Copies each argument into the matching field as given, with no checks; the streamingId
     * parameter fills streaming_id.
     */
    public Chatting(int seq, String streamingId, String account_id, String account_name, String level, String action, String amount, String message, String image, String thumbnail, String created, String status, String current_watching_count) {
        this.seq = seq;
        this.streaming_id = streamingId;
        this.account_id = account_id;
        this.account_name = account_name;
        this.level = level;
        this.action = action;
        this.amount = amount;
        this.message = message;
        this.image = image;
        this.thumbnail = thumbnail;
        this.created = created;
        this.status = status;
        this.current_watching_count = current_watching_count;
    }
}
