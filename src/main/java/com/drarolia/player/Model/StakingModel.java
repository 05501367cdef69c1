/*
 * Response holder whose nested Storage holds amount and fee strings. Inside this class the name
 * Storage refers to that inner class, not the top-level Storage.
 */
package com.drarolia.player.Model;

public class StakingModel {
    public String result_code;
    public String error_message;
    public Storage storage;
    public class Storage {
        public String amount;
        public String fee;
    }
}
