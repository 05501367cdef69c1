/*
 * Maps an integer status code to one of four states: getInstance returns Progress, Complete or
 * Rejected for 0, 1 or 2, and None for -1 or any other code.
 */
package com.drarolia.player.constant;

public enum Kyc {
    None(-1),
    Progress(0),
    Complete(1),
    Rejected(2);

    private final int status;

    Kyc(int i) {
        this.status = i;
    }

    public static Kyc getInstance(int result) {
        if (result == Progress.status)
            return Progress;
        if (result == Complete.status)
            return Complete;
        if (result == Rejected.status)
            return Rejected;

        return None;
    }
}
