// Stand-in for Firebase Auth's FirebaseUser: an account of the auth stand-in (AuthBackend).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** Deletes the account and, as Firebase does, signs it out. */
    public Task<Void> delete() {
        AuthBackend.deleteUser(uid);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser current = auth.getCurrentUser();
        if (current != null && current.uid.equals(uid)) auth.signOut();
        return Tasks.forResult(null);
    }
}
