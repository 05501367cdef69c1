/*
 * Carries a result code, an error message and a list of Body entries, each with a ticket id, a
 * type and a name.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class CopyrightViolationModel {


    public String result_code;
    public ArrayList<Body> body;
    public String error_message;

    public class Body{
        public String ticket_id;
        public String type;
        public String name;
    }

}
