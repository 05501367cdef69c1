/*
 * Reads the signed-in account's stored values through CM.get().pref, and builds a profile
 * thumbnail address from two of them. Each getter reads its key again on every call, with nothing
 * cached here. A single instance comes from getInstance through a lazy holder.
 */
package com.drarolia.player.views.utils;

import com.drarolia.player.common.CM;
import com.drarolia.player.constant.Kyc;

public class AccountUtils {

    private AccountUtils() {
    }

    public static AccountUtils getInstance() {
        return AccountUtils.LazyHolder.INSTANCE;
    }

    private static class LazyHolder {
        private static final AccountUtils INSTANCE = new AccountUtils();
    }

    public String getId() {
        return CM.get().pref.getString("ACCOUNT_ID", "");
    }

    public boolean isLogin() {
        // A missing ACCOUNT_ID and a stored empty one both count as logged out.
        return !CM.get().pref.getString("ACCOUNT_ID", "").equals("");
    }

    public boolean isOTP() {
        return CM.get().pref.getBoolean("OTP", false);
    }

    public Kyc getKycStatus() {
        return Kyc.getInstance(CM.get().pref.getInt("KYC_STATUS", -1));
    }

    public boolean isRegsiterPhone() {
        return CM.get().pref.getBoolean("IS_REG_PHONE", false);
    }

    public boolean isKorea() {
        // With no COUNTRY stored this returns false, while getCountry then returns "kr".
        return CM.get().pref.getString("COUNTRY", "").equals("kr");
    }

    public String getCountry() {
        return CM.get().pref.getString("COUNTRY", "kr");
    }

    public boolean isChannel() { return !CM.get().pref.getString("CHANNEL_ID", "").equals(""); }

    public boolean isVerifiedEmail() {
        return CM.get().pref.getBoolean("VERIFIED", false);
    }

    public boolean isStreamOnlyWifi(){
        return CM.get().pref.getBoolean("STREAM_ONLY_WIFI",false);
    }

    public String getThumbnail() {
        return getThumbnail(ThumbnailSize.Large); //기본값은 large
    }

    /**
     * Returns "" when logged out or when either stored part is missing; for example THUMBNAIL_URL
     * "base", THUMBNAIL "abc" and Small give "base/thumbs/s/abc".
     */
    public String getThumbnail(ThumbnailSize thumbnailSize) {
        if (!isLogin()) { //로그인 상태가 아니면 빈값
            return "";
        }

        String thumbnailId = CM.get().pref.getString("THUMBNAIL", null);

        String thumbnailUrl = CM.get().pref.getString("THUMBNAIL_URL", null);

        if (thumbnailId != null && thumbnailUrl != null) {
            return String.format("%s/thumbs/%s/%s", thumbnailUrl, thumbnailSize.s, thumbnailId);
        } else {
            return "";
        }
    }

    /**
     * Each size carries the path segment placed between thumbs and the id.
     */
    enum ThumbnailSize {
        Small("s"), Normal("n"), Large("l");

        private final String s;

        ThumbnailSize(String s) {
            this.s = s;
        }
    }
}
