// Stand-in for Firebase Auth (firebase-auth, not served): a provider's credential, as
// GoogleAuthProvider makes it.
package com.google.firebase.auth;

/** The provider and the token that proves the user to it. */
public class AuthCredential {
    private final String provider;
    private final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }

    String getProvider() {
        return provider;
    }

    String getToken() {
        return token;
    }
}
