// Stand-in for firebase-messaging's FirebaseMessaging entry point: a push token comes from the push
// servers through Play services, which this host has not, and the served class finds no messaging
// component here. getToken answers this install's own token, made at random the first time and
// kept in the app's preferences; deleteToken forgets it, so the next getToken makes a new one.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        SharedPreferences preferences = preferences();
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        preferences().edit().remove("token").apply();
        return Tasks.forResult(null);
    }

    private static SharedPreferences preferences() {
        return FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("push_token", Context.MODE_PRIVATE);
    }
}
