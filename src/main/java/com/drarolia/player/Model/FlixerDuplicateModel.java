/*
 * Carries a result code, an error message and a Body with one is_already_recommend_paid string.
 */
package com.drarolia.player.Model;

public class FlixerDuplicateModel {

    public String result_code;
    public Body body;
    public String error_message;

    public class Body{
        public String is_already_recommend_paid;
    }

}
