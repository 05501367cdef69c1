/*
 * Response holder with an int result code and a list of StorageMangerList entries.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class StorageManagerListModel {
    public String error_message;
    public int result_code;
    public ArrayList<StorageMangerList> list;
}
