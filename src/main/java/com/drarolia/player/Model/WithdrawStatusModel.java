/*
 * Response holder listing Coin entries, each with a lock flag, use and possible counts, and a
 * Schedule. The Schedule holds start and end day, hour and minute as ints, and it is declared
 * beside Coin rather than inside it.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class WithdrawStatusModel {
    public String result_code;
    public String error_message;
    public ArrayList<Coin> coin;

    public class Coin {
        public String id;
        public boolean lock;
        public Schedule schedule;
        public int use_count;
        public int possible_count;
    }

    public class Schedule {
        public int start_min;
        public int start_hour;
        public int start_day;
        public int end_min;
        public int end_hour;
        public int end_day;
    }
}
