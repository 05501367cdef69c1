/*
 * Response whose body pairs a CFXT record of fee, daily values and a wallet flag with a list of
 * LiveProduct items.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class LiveProductList {

    public String result_code;
    public String error_message;
    public Body body;

    public class Body {
        /**
         * The field and its type share the name CFXT, which Java allows because fields and types
         * live in separate namespaces.
         */
        public CFXT CFXT;
        public ArrayList<LiveProduct> items;
    }

    public class CFXT {
        public String fee;
        public String day_payed;
        public String day_limit;
        public boolean is_wallet;
    }
}
