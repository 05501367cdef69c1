/*
 * Response carrying a list of income rate rows, each with a title, four income values, and created
 * and modified strings.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class IncomeRateListModel {

     /**
      * Integer code here, while many sibling responses use a String.
      */
     public int result_code;
     public String error_message;
     public ArrayList<IncomeRates> income_rates;

     public class IncomeRates {

        public int income_rate_id;
        public String title;
        public String income_creator;
        public String income_viewer;
        public String income_down_provider;
        public String income_agency;
        public String created;
        public String modified;
    }
}
