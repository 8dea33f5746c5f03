// Stand-in for Firebase Auth's settings: the stand-in checks no app, so the flag is only kept.
package com.google.firebase.auth;

public class FirebaseAuthSettings {
    boolean appVerificationDisabledForTesting;

    FirebaseAuthSettings() {}

    public void setAppVerificationDisabledForTesting(boolean disabled) {
        appVerificationDisabledForTesting = disabled;
    }
}
