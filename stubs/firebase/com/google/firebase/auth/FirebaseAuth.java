// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth): sign-in always succeeds locally, except a
// custom-token sign-in with an empty token.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final AuthResult RESULT = new AuthResult() {};

    private FirebaseAuth() {}

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Task<AuthResult> signInWithCustomToken(@NonNull String token) {
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The custom token format is incorrect."));
        }
        return Tasks.forResult(RESULT);
    }

    @NonNull
    public Task<AuthResult> signInAnonymously() {
        return Tasks.forResult(RESULT);
    }

    public void signOut() {}
}
