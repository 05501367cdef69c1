/*
 * One search history entry; created and updated are longs, while is_hide is a string.
 */
package com.drarolia.player.Model;

public class SearchHistoryModel {
    public int seq;
    public int account_id;
    public String keyword;
    public int count;
    public String is_hide;
    public long created;
    public long updated;
}
