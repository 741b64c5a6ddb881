// Stand-in for com.google.firebase.auth.AuthResult (Firebase Auth): the result of a sign-in; no member is read.
package com.google.firebase.auth;

public interface AuthResult {}
