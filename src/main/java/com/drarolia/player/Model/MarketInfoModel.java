/*
 * Response carrying one market record with a status, from and to values, start and finish times
 * and an id, all held as strings.
 */
package com.drarolia.player.Model;

public class MarketInfoModel {
    public String result_code;
    public String error_message;
    public Market market;

    public class Market {
        public String market_status;
        public String from;
        public String to;
        public String start_at;
        public String finish_at;
        public String market_id;
    }

}
