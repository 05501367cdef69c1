/*
 * Carries a result code, an error message and a list of Chatting entries in body.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class ChattingListModel {


    public String result_code;
    public String error_message;
    public ArrayList<Chatting> body;



}
