// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth): sign-in always succeeds locally, except a
// custom-token sign-in with an empty token; a sign-in replaces the current user, sign-out clears it.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final AuthResult RESULT = new AuthResult() {};

    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<AuthResult> signInWithCustomToken(@NonNull String token) {
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The custom token format is incorrect."));
        }
        currentUser = new FirebaseUser(token);
        return Tasks.forResult(RESULT);
    }

    @NonNull
    public Task<AuthResult> signInAnonymously() {
        currentUser = new FirebaseUser("anonymous");
        return Tasks.forResult(RESULT);
    }

    public void signOut() {
        currentUser = null;
    }
}
