package com.drarolia.player.Listener;

/**
 * Passes a result flag, then pinCode and otp Strings, in that order.
 */
public interface SecurityListener {
    void checkResult(boolean isResult, String pinCode, String otp);
}
