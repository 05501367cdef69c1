// Stand-in for the Naver login SDK (nid oauth, not served): the result of a Naver sign-in.
package com.navercorp.nid.oauth;

public interface OAuthLoginCallback {
    void onSuccess();

    void onFailure(int httpStatus, String message);

    void onError(int errorCode, String message);
}
