/*
 * Response holder whose Body carries two address strings, socket_api_url and socket_url.
 */
package com.drarolia.player.Model;

public class SocketModel {
    public String error_message;
    public String result_code;
    public Body body;

    public class Body{
        public String socket_api_url;
        public String socket_url;
    }
}
