/*
 * Response holder with PIN and OTP status. Each part reports is_set and an incorrect attempt count
 * beside its maximum. Only Pin also carries an expire time and a type; Otp stops at the last
 * incorrect time.
 */
package com.drarolia.player.Model;

public class SecurityInfoModel {
    public String error_message;
    public String result_code;
    public Pin pin;
    public Otp otp;

    public class Pin {
        public boolean is_set;
        public int incorrect_count;
        public int incorrect_max;
        public String incorrect_last_time;
        public String incorrect_expire_time;
        public String type;
    }

    public class Otp {
        public boolean is_set;
        public int incorrect_count;
        public int incorrect_max;
        public String incorrect_last_time;
    }
}
