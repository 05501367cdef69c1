// Stand-in for the Naver login SDK (nid oauth, not served): a sign-in service that signs the device's
// Naver account in and hands out its access token.
package com.navercorp.nid;

import android.content.Context;

import com.navercorp.nid.oauth.OAuthLoginCallback;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The SDK's single instance holds the access token of the signed-in account. */
public final class NaverIdLoginSDK {
    public static final NaverIdLoginSDK INSTANCE = new NaverIdLoginSDK();

    private String accessToken;

    private NaverIdLoginSDK() {
    }

    /** Signs in the account of this app on this device and reports success to the callback. */
    public void authenticate(Context context, OAuthLoginCallback callback) {
        accessToken = "naver:" + UUID.nameUUIDFromBytes(context.getPackageName().getBytes(StandardCharsets.UTF_8));
        callback.onSuccess();
    }

    /** The access token of the signed-in account, or null when signed out. */
    public String getAccessToken() {
        return accessToken;
    }

    public void logout() {
        accessToken = null;
    }
}
