/*
 * Response holder with status strings and one Info record; rate is a double while status stays a
 * string.
 */
package com.drarolia.player.Model;

public class MyAgencyModel {
    public String error_message;
    public String result_code;
    public Info info;

    public class Info {
        public String name;
        public double rate;
        public int account_id;
        public String status;
    }
}
