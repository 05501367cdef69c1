/*
 * Carries a result code, an error message and an is_agency boolean.
 */
package com.drarolia.player.Model;

public class AgencyModel {


    public String result_code;
    public boolean is_agency;
    public String error_message;



}
