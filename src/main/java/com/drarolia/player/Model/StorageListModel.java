/*
 * Response holder with an int result code and a list of Storage records.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class StorageListModel {
    public String error_message;
    public int result_code;
    public ArrayList<Storage> storages;
}
