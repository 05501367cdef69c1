// Stand-in for antmedia's broadcaster (no artifact served): only the filter types of its GL texture
// program, which the camera filter sheet lists; the encoder itself is a device part.
package io.antmedia.android.broadcaster.encoder.gles;

public class Texture2dProgram {
    /** The texture programs: plain 2D, external (camera), external in black and white, external filtered. */
    public enum ProgramType {
        TEXTURE_2D, TEXTURE_EXT, TEXTURE_EXT_BW, TEXTURE_EXT_FILT
    }
}
