/*
 * Passes the code as a String, so leading zeros are kept, which an int would drop.
 */
package com.drarolia.player.Listener;

public interface OTPListener {
    void getOTP(String otpCode);
}
