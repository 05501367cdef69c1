/*
 * Response listing wallets, each with a coin id, address, lock flag, balance and a nested reward
 * balance.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class HotWalletInfoModel {

    public String result_code;
    public String error_message;
    public ArrayList<Wallets> wallets;

    public class Wallets {

        public String coin_id;
        public String address;
        public int lock;
        /**
         * Amounts are Strings, so parse them before any arithmetic or comparison.
         */
        public String balance;
        public Reward reward;

        public class Reward {

            public String balance;
            public String withdrawal_possible_amount;
        }
    }
}
