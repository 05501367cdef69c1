/*
 * Callback that hands over a Texture2dProgram.ProgramType value from the broadcaster encoder.
 */
package com.drarolia.player.Listener;

import io.antmedia.android.broadcaster.encoder.gles.Texture2dProgram;

public interface BottomSheetFilterListener {
    void BottomSheetListener(Texture2dProgram.ProgramType type);
}
