/*
 * Turns a gift API result code string into either a normal return or an ApiException carrying a
 * localized message. The nested Code enum maps each known negative code to a constant and each
 * constant to a string resource; codes it does not list fall back to the generic server error
 * text.
 */
package com.drarolia.player.views.gift;

import android.content.Context;

import com.drarolia.player.R;
import com.drarolia.player.views.commom.error.ApiException;
import com.drarolia.player.views.commom.error.IError;

public class GiftAPIErrorHandler extends IError {

    /**
     * Each constant owns one server code; getInstance and getMessageId test the constants one by
     * one, so a new constant needs a branch in both to get its own message.
     */
    enum Code {

        RequiredLogin(-200),
        RequiredPhone(-207),
        Notfound(-103),
        LockedPin(-800),
        IncorrectPin(-801),
        LockedOTP(-806),
        IncorrectOTP(-805),
        RequiredWallet(-702),
        WalletUnavailable(-799),
        InvalidToAddress(-717),
        FromWalletLocked(-700),
        ToWalletLocked(-701),
        TransferFAil(-706),
        ToColdWalletNotFound(-721)
        ;

        private final int code;

        Code(int code) {
            this.code = code;
        }

        public int getMessageId() {
            if(this == RequiredLogin) return R.string.error_requried_login;
            if(this == RequiredPhone) return R.string.error_requried_phone;
            if(this == Notfound) return R.string.error_not_found;
            if(this == LockedPin)    return R.string.error_locked_pin;
            if(this == IncorrectPin)    return R.string.error_incorrect_pin;
            if(this == LockedOTP)        return R.string.error_locked_otp;
            if(this == IncorrectOTP)    return R.string.error_incorrect_otp;
            if(this == RequiredWallet)  return R.string.error_gift_from_not_created_cold_wallet;
            if(this == WalletUnavailable)    return R.string.error_server_not_used;
            if(this == InvalidToAddress) return R.string.error_gift_to_me;
            if(this == FromWalletLocked) return R.string.wallet_lock;
            if(this == ToWalletLocked) return R.string.error_invalid_to_address;
            if(this == TransferFAil)  return R.string.error_transfer_fail;
            if(this == ToColdWalletNotFound)  return R.string.error_gift_to_not_created_cold_wallet;
            return IError.SERVER_ERROR_STR_ID;
        }

        /**
         * Returns null for any code not listed, including the success code 1; for example, -801
         * gives IncorrectPin while -999 gives null.
         */
        public static Code getInstance(int code) {
            if(code == RequiredLogin.code) return RequiredLogin;
            if(code == RequiredPhone.code) return RequiredPhone;
            if(code == Notfound.code) return Notfound;
            if(code == LockedPin.code) return LockedPin;
            if(code == IncorrectPin.code) return IncorrectPin;
            if(code == LockedOTP.code) return LockedOTP;
            if(code == IncorrectOTP.code) return IncorrectOTP;
            if(code == RequiredWallet.code) return RequiredWallet;
            if(code == WalletUnavailable.code) return WalletUnavailable;
            if(code == InvalidToAddress.code) return InvalidToAddress;
            if(code == FromWalletLocked.code) return FromWalletLocked;
            if(code == ToWalletLocked.code) return ToWalletLocked;
            if(code == TransferFAil.code) return TransferFAil;
            if(code == ToColdWalletNotFound.code) return ToColdWalletNotFound;
            return null;
        }
    }

    /**
     * Package-private, so only classes in the gift package create handlers.
     */
    GiftAPIErrorHandler(Context context) {
        super(context);
    }

    @Override
    protected void handler(String code) throws ApiException {
        // A null or non-numeric code makes parseInt throw NumberFormatException, which escapes as
        // an unchecked exception rather than ApiException.
        int codeInt = Integer.parseInt(code);
        if(codeInt == SUCCESS) return;
        Code errorCode = Code.getInstance(codeInt);
        // Unknown codes throw with the same generic text as IError.toServerErrorMessage.
        if(errorCode == null) throw new ApiException(mContext.getString(R.string.error_server_message));
        // For example, "-805" resolves to IncorrectOTP and throws with the error_incorrect_otp
        // string.
        String message = mContext.getString(errorCode.getMessageId());
        throw new ApiException(message);
    }
}
