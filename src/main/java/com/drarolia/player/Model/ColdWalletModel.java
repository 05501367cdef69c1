/*
 * Carries a result code, an error message and a list of WalletNewModel entries.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class ColdWalletModel {

    public String result_code;
    public String error_message;
    public ArrayList<WalletNewModel> wallets;



}
