/*
 * Response carrying a result code, an error message and a list of SearchHistoryModel entries.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class HistoryGetModel {

    public String result_code;
    public String error_message;
    public ArrayList<SearchHistoryModel> list;

}
