/*
 * Response holder listing linked SNS entries, each with uid, email and sns_type, plus a disconnect
 * flag.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class SNSGetModel {
    public String error_message;
    public int result_code;
    public ArrayList<SNS> sns;
    public boolean disconnect;

    public class SNS {
        public String uid;
        public String email;
        public String sns_type;
    }
}
