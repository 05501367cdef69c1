package com.drarolia.player.Listener;

/**
 * The position is a plain int, and no range is enforced here.
 */
public interface BottomSheetReportListener {
    void ListenerBottomSheetReport(int position);
}
