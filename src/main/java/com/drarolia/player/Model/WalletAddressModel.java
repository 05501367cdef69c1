/*
 * One wallet address record made of type, address and private_key strings.
 */
package com.drarolia.player.Model;

public class WalletAddressModel {
    public String type;
    public String address;
    public String private_key;
}
