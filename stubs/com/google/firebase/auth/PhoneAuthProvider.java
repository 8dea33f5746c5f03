// Stand-in for Firebase Auth's phone verification: makes a six-digit code, writes it to the log instead of an SMS, and accepts only that code.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class PhoneAuthProvider {
    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {}
    }

    public static class ForceResendingToken {
        ForceResendingToken() {}
    }

    /** Verification id to {phone number, code}. */
    private static final Map<String, String[]> pending = new HashMap<>();

    private PhoneAuthProvider() {}

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        String phoneNumber = options.phoneNumber;
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            main.post(() -> options.callbacks.onVerificationFailed(new FirebaseAuthException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect. Please enter the phone number in a format that can be parsed into E.164 format.")));
            return;
        }
        String verificationId = AuthBackend.randomId(32);
        String code = AuthBackend.newCode();
        synchronized (pending) {
            pending.put(verificationId, new String[] {phoneNumber, code});
        }
        Log.i("PhoneAuthProvider", "Verification code for " + phoneNumber + ": " + code);
        main.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The phone number when the code is the one made for the verification id, else null; a right code is used up. */
    static String verify(String verificationId, String smsCode) {
        synchronized (pending) {
            String[] entry = pending.get(verificationId);
            if (entry == null || !entry[1].equals(smsCode)) return null;
            pending.remove(verificationId);
            return entry[0];
        }
    }
}
