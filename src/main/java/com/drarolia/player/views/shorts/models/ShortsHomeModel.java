/*
 * Response wrapper with a result code, error message and list of items.
 */
package com.drarolia.player.views.shorts.models;

import java.util.ArrayList;

public class ShortsHomeModel {
    public int result_code;
    public String error_message;
    public ArrayList<ShortsContentModel> contents;
}
