/*
 * Wallet summary with balance and mined_total as strings plus a node_alive flag.
 */
package com.drarolia.player.Model;

public class WalletModel {
    public String address;
    public String balance;
    public String mined_total;
    public boolean node_alive;
}
