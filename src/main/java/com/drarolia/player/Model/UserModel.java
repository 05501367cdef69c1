/*
 * Account profile record with identity, security flags, grade, KYC and violation fields, all
 * public. It is Serializable but declares no serialVersionUID, so the default UID comes from the
 * class shape, and adding or removing fields changes that UID.
 */
package com.drarolia.player.Model;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String account_id;
    public String name;
    public String email;
    public String phone;
    public int gender;
    public String birthday;
    public String country;
    public boolean verified;
    public boolean pin;
    public boolean otp;
    public boolean sign_with_sns;
    public String lang;
    public String thumb_img;
    public String thumb_bucket_url;
    public String recommender;
    public int grade;
    public int agency_info_id;
    public boolean is_reg_phone;
    public int kyc_status;

    public int violate_status;
    public String violate_reason;
    public String violate_start_date;
    public String violate_expire_date;
    /**
     * account_name_changed_date is an int, while the violate dates just above are strings.
     */
    public int account_name_changed_date;

    public String status;
    public String created;
    public String modified;
    public String localization;
    public String subscribed;
}
