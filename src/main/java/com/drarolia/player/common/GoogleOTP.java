package com.drarolia.player.common;

import org.apache.commons.codec.binary.Base32;

import java.security.SecureRandom;
import java.util.HashMap;

/**
 * Secrets for authenticator apps (RFC 6238 TOTP). The server checks the codes; the app only makes
 * the secret and the otpauth link that the QR code carries.
 */
public class GoogleOTP {

    /** 80-bit secret, the size authenticator apps expect; 16 Base32 characters. */
    private static final int SECRET_BYTES = 10;

    /**
     * Makes a new random secret. Keys: "encodedKey" is the Base32 secret, "url" is
     * otpauth://totp/{account}?secret={encodedKey}; account must already be URL-encoded.
     */
    public static HashMap<String, String> generate(String account) {
        byte[] secret = new byte[SECRET_BYTES];
        new SecureRandom().nextBytes(secret);
        String encodedKey = new Base32().encodeToString(secret);

        HashMap<String, String> map = new HashMap<>();
        map.put("encodedKey", encodedKey);
        map.put("url", "otpauth://totp/" + account + "?secret=" + encodedKey);
        return map;
    }
}
