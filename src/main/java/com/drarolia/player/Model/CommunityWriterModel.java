package com.drarolia.player.Model;

/**
 * Account details for a community writer. The int dates and flags stay 0 and the booleans stay
 * false until set.
 */
public class CommunityWriterModel {

    public int violate_expire_date;//채널 위반 정지 해제일
    public boolean otp;
    public String lang;
    public String name;//* name: 사용자닉네임
    public boolean pin;
    public String account_id;
    public String status;
    public String localization;
    public String thumb_img;//: 사용자,계정,게시자 썸네일 이미지
    public String thumb_bucket_url;//: 사용자,계정,게시자 썸네일 경로
    public boolean is_reg_phone;
    public boolean verified;
    public boolean sign_with_sns;
    public String created;
    public String modified;
    /**
     * The recommender and agency info are int ids, while account_id is a String.
     */
    public int recommender;
    public int agency_info_id;
    public String recommend_paid;
    public int kyc_status;
    public int violate_status;//*: 채널위반 유무
    public int gender;
    public String country;
    public int grade;//*: 채널등급
    public int violate_start_date;//채널 위반 시작일


}
