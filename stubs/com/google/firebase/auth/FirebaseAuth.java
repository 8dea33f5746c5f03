// Stand-in for Firebase Auth: signs in by phone code or by a custom token of AuthBackend, keeps the current user for the process and tells auth-state listeners on the main looper.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();
    private FirebaseUser currentUser;

    private FirebaseAuth() {}

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    public synchronized void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        mainHandler.post(() -> listener.onAuthStateChanged(this));
    }

    public synchronized void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public synchronized void signOut() {
        if (currentUser == null) return;
        currentUser = null;
        notifyListeners();
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        String uid = AuthBackend.uidForToken(token);
        if (uid == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect. Please check the documentation."));
        }
        return Tasks.forResult(signIn(uid, AuthBackend.phoneForUid(uid)));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String phoneNumber = PhoneAuthProvider.verify(phone.verificationId, phone.smsCode);
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_VERIFICATION_CODE", "The verification code from SMS/TOTP is invalid. Please check and enter the correct verification code again."));
        }
        return Tasks.forResult(signIn(AuthBackend.uidForPhone(phoneNumber), phoneNumber));
    }

    private synchronized AuthResult signIn(String uid, String phoneNumber) {
        FirebaseUser user = new FirebaseUser(uid, phoneNumber);
        currentUser = user;
        notifyListeners();
        return () -> user;
    }

    private void notifyListeners() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            mainHandler.post(() -> listener.onAuthStateChanged(this));
        }
    }
}
