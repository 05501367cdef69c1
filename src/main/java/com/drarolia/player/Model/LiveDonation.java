/*
 * Response whose body holds a live summary, an overall count and sum, and a list of
 * DonationDetailModel entries.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class LiveDonation {
    public String result_code;
    public String error_message;
    public Body body;

    public class Body {
        public LiveInfo live_info;
        public Info info;
        public ArrayList<DonationDetailModel> list;

    }

    /**
     * Shares its name with the top-level LiveInfo class; inside LiveDonation, the name refers to
     * this nested class.
     */
    public class LiveInfo {
        public String title;
        public String total_cnt;
        public String total_sum;
        public String streaming_id;
    }

    public class Info {
        public String total_cnt;
        public String total_sum;
    }
}
