/*
 * Mutable value of a checked flag, a sequence number and an is_open string, all set by its
 * constructor.
 */
package com.drarolia.player.Model;

public class ManagerPutModel {

    public boolean checked;
    public int seq;
    public String is_open;

    public ManagerPutModel(boolean checked, int seq, String is_open) {
        this.checked = checked;
        this.seq = seq;
        this.is_open = is_open;
    }
}
