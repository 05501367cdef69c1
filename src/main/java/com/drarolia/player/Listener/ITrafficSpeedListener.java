/*
 * Callback that receives upstream and downstream speeds as doubles; no units are fixed here.
 */
package com.drarolia.player.Listener;

public interface ITrafficSpeedListener {
    void onTrafficSpeedMeasured(double upStream, double downStream);
}
