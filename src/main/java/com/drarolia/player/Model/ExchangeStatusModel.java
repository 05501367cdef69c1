/*
 * Carries a result code, an error message and a list of Market entries, each with possible and
 * used counts, a lock flag and a Schedule of start and end times held as separate integer day,
 * hour and minute fields.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class ExchangeStatusModel {


    public String result_code;
    public ArrayList<Market> market;
    public String error_message;

    public class Market{

        public Schedule schedule;
        public int possible_count;
        public int use_count;
        public String id;
        public boolean lock;//해당 거래소가 잠겨있는경우


    }

    public class Schedule{
        public int end_day;
        public int end_hour;
        public int end_min;
        public int start_day;
        public int start_hour;
        public int start_min;
    }
}
