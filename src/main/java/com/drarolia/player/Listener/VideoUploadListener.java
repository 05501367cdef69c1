package com.drarolia.player.Listener;

/**
 * The text arrives as a String, paired with an int type.
 */
public interface VideoUploadListener {
    void UploadVideoListener(int type, String text);
}
