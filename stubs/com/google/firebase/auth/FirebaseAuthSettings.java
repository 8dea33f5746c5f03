// Stand-in for Firebase Auth's settings: the stand-in verifies no app in any case, so turning app verification off changes nothing.
package com.google.firebase.auth;

public class FirebaseAuthSettings {
    FirebaseAuthSettings() {}

    public void setAppVerificationDisabledForTesting(boolean disabled) {}
}
