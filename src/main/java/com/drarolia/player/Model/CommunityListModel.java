/*
 * Carries an integer result code, an error message and a list of CommunityModel posts.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class CommunityListModel {

    public int result_code;
    public String error_message;
    public ArrayList<CommunityModel> list;

}
