/*
 * Carries a result code, an error message and the created WalletAddressModel.
 */
package com.drarolia.player.Model;

public class CreateWalletModel {


    public String result_code;
    public WalletAddressModel wallet;
    public String error_message;

}
