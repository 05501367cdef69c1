/*
 * One dated balance entry, with both date and balance kept as strings.
 */
package com.drarolia.player.Model;

public class StorageMangerList {
    public String date;
    public String balance;
}
