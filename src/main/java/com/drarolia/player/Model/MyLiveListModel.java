/*
 * Response holder whose body is a list of LiveInfo entries.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class MyLiveListModel {
    public String error_message;
    public String result_code;
    public ArrayList<LiveInfo> body;
}
