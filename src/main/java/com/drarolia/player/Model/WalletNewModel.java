/*
 * Wallet record with a type, an address, an int status and a nested Balance of three coin strings.
 */
package com.drarolia.player.Model;

public class WalletNewModel {
    public String wallet_type;
    public String address;
    public int status;
    public Balance balance;

    public class Balance {
        public String eth;
        public String klay;
        public String cfxt;
    }
}
