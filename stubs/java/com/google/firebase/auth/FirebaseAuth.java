// Stand-in for Firebase Auth (firebase-auth, not served): a sign-in service that signs in the
// credential it is given and keeps that user as the current one.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The app's one sign-in service; the signed-in user lasts for the process. */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Signs in the user the credential's token names; a credential with no token fails. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String token = credential.getToken();
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Must specify an idToken or an accessToken."));
        }
        FirebaseUser user = new FirebaseUser(credential.getProvider(), token);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
