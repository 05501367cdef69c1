/*
 * Holds a result code, an error message and a nested Rule whose fields match MarketRuleModel.Rule
 * exactly, yet the two Rule classes are distinct types and can't be assigned to each other.
 */
package com.drarolia.player.Model;

public class MarketWithdrawGasModel {
    public String result_code;
    public String error_message;
    public Rule rule;

    public class Rule {
        public String max_amount;
        public String min_remain_amount;
        public String min_amount;
        public String fee;
        public int possible_count;
        public int credit_rating;
        public int rule_status;
        public String market_id;
    }
}
