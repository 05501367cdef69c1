/*
 * Response holder whose Body carries one short_link string.
 */
package com.drarolia.player.Model;

public class ShortLinkModel {
    public String error_message;
    public String result_code;
    public Body body;

    public class Body{
        public String short_link;
    }
}
