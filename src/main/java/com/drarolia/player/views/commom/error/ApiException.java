/*
 * Checked exception carrying a display-ready message for a failed server call.
 */
package com.drarolia.player.views.commom.error;

public class ApiException extends Exception {
    public ApiException(String msg) {
        super(msg);
    }
}
