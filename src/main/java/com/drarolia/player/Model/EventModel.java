/*
 * Carries a result code, an error message and a Body with two event status strings.
 */
package com.drarolia.player.Model;

public class EventModel {

    public String result_code;
    public Body body;
    public String error_message;

    public class Body{
        public String event_klaytn_status;
        public String event_recommender_status;
    }


}
