/*
 * Response whose body holds the current count as a string.
 */
package com.drarolia.player.Model;

public class LiveCurrentCount {
    public String result_code;
    public String error_message;
    public Body body;

    public class Body {
        public String current_count;
    }
}
