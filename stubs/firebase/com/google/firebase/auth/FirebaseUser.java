// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth): the signed-in user; its uid is the custom
// token it signed in with (the server stand-in's tokens carry no claims), or "anonymous".
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    @NonNull
    public String getUid() {
        return uid;
    }
}
