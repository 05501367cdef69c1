/*
 * Carries an integer result code, an error message and a list of Body entries with sequence,
 * depth, key, depth codes and reason text in Korean and English.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class CopyrightListModel {

    public int result_code;
    public String error_message;
    public ArrayList<Body> body;

    public class Body{
        public int seq;
        public int deep;
        public String key;
        public String deep_code_01;
        public String deep_code_02;
        public String reason_key;
        public String reason_ko;
        public String reason_en;


    }

}
