/*
 * Flat record naming an event type with its schedule and streaming ids.
 */
package com.drarolia.player.Model;

public class LiveEventModel {

    public String event_type;
    public String schedule_id;
    public String streaming_id;
}
