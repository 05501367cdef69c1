/*
 * Holds a result code, an error message and one nested Rule of amount limits, fee, counts, credit
 * rating and status. Amounts are strings and counts are ints, so callers parse amounts before
 * doing arithmetic.
 */
package com.drarolia.player.Model;

public class MarketRuleModel {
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
