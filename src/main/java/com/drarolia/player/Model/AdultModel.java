/*
 * Carries only a result code and an error message, with no payload fields.
 */
package com.drarolia.player.Model;

public class AdultModel {

    public String result_code;
    public String error_message;

}
