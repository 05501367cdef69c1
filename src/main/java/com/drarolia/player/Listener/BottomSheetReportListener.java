package com.drarolia.player.Listener;

/**
 * The report type is a plain int, and no range is enforced here.
 */
public interface BottomSheetReportListener {
    void ListenerBottomSheetReport(int type);
}
