/*
 * Carries a result code, an error message and one ContentModel.
 */
package com.drarolia.player.Model;

public class ContentGetModel {


    public String result_code;
    public ContentModel content;
    public String error_message;



}
