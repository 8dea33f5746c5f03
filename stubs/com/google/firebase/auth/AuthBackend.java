// Stand-in for the Firebase Auth service side: the accounts of this process (uid and phone number) and the custom tokens minted for them.
package com.google.firebase.auth;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class AuthBackend {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, String> uidByPhone = new HashMap<>();
    private static final Map<String, String> phoneByUid = new HashMap<>();
    private static final Map<String, String> uidByToken = new HashMap<>();

    private AuthBackend() {}

    static String randomId(int length) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < length; i++) id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        return id.toString();
    }

    /** A six-digit verification code. */
    public static String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    public static synchronized boolean isRegistered(String phoneNumber) {
        return uidByPhone.containsKey(phoneNumber);
    }

    /** The account of a phone number, made on its first sign-in. */
    public static synchronized String uidForPhone(String phoneNumber) {
        String uid = uidByPhone.get(phoneNumber);
        if (uid == null) {
            uid = randomId(28);
            uidByPhone.put(phoneNumber, uid);
            phoneByUid.put(uid, phoneNumber);
        }
        return uid;
    }

    static synchronized String phoneForUid(String uid) {
        return phoneByUid.get(uid);
    }

    /** A token signInWithCustomToken accepts for this account. */
    public static synchronized String createCustomToken(String uid) {
        String token = randomId(64);
        uidByToken.put(token, uid);
        return token;
    }

    static synchronized String uidForToken(String token) {
        return uidByToken.get(token);
    }

    public static synchronized void deleteUser(String uid) {
        String phone = phoneByUid.remove(uid);
        if (phone != null) uidByPhone.remove(phone);
        uidByToken.values().removeIf(uid::equals);
    }
}
