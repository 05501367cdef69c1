/*
 * Response whose body is a list of entries, each with a sequence number and a name.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class LiveTicketListModel {

    public String result_code;
    public String error_message;
    public ArrayList<Body> body;

    public class Body {

        public int seq;
        public String name;
    }

}
