/*
 * Holds one text entry with an integer sequence number and an integer creation value.
 */
package com.drarolia.player.Model;

public class Abusing {
    public String question;
    public int seq;
    public int created;


}
