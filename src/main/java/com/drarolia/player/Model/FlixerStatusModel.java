/*
 * Response with a result code, an error message and a body holding a numeric status and reject
 * reason.
 */
package com.drarolia.player.Model;

public class FlixerStatusModel {

    public String result_code;
    public String error_message;
    public Body body;

    public class Body {

        public int status;
        public String reject_reason;
    }
}
