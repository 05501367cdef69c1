// Stand-in for Firebase Auth (firebase-auth, not served): builds a credential from a Google sign-in.
package com.google.firebase.auth;

/** The Google provider of Firebase Auth. */
public class GoogleAuthProvider {
    private static final String PROVIDER_ID = "google.com";

    /** Makes a credential from the Google ID token, or from the access token when there is none. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken != null ? idToken : accessToken);
    }
}
