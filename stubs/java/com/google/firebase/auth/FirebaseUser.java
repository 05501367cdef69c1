// Stand-in for Firebase Auth (firebase-auth, not served): the signed-in user, whose ID token is
// derived from the credential it signed in with.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A user known by a uid that the same provider token always gives. */
public class FirebaseUser {
    private final String providerId;
    private final String uid;

    FirebaseUser(String providerId, String providerToken) {
        this.providerId = providerId;
        this.uid = UUID.nameUUIDFromBytes((providerId + ":" + providerToken).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** Hands the ID token "<provider>:<uid>", the same for every call, refreshed or not. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(providerId + ":" + uid));
    }
}
