/*
 * Names the in-app broadcast actions and converts between each constant and the action string that
 * travels in an intent.
 */
package com.drarolia.player.views.utils.broadcaster;

public enum BroadCasterAction {
    PLAY_VIDEO("play_video"),
    PAUSE_VIDEO("pause_video"),
    CLOSE_VIDEO("close_video"),
    MOVE_SETTING("move_setting"),
    EXIT("close");

    private final String s;

    BroadCasterAction(String s) {
        this.s = s;
    }

    /**
     * Returns the action string, not the constant name.
     */
    public String toString() {
        return this.s;
    }

    /**
     * Reverse of toString, so "close" gives EXIT; any other string, or null, gives null.
     */
    public static BroadCasterAction getInstance(String s){
        if(PLAY_VIDEO.toString().equals(s)){
            return PLAY_VIDEO;
        }else if(PAUSE_VIDEO.toString().equals(s)){
            return PAUSE_VIDEO;
        }else if(CLOSE_VIDEO.toString().equals(s)){
            return CLOSE_VIDEO;
        }else if(MOVE_SETTING.toString().equals(s)){
            return MOVE_SETTING;
        }else if(EXIT.toString().equals(s)){
            return EXIT;
        }

        return null;
    }
}
