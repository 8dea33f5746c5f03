// Stand-in for Firebase App Check: the other stand-ins run in process and check no app, so installing a provider and refreshing tokens do nothing.
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck instance = new FirebaseAppCheck();

    private FirebaseAppCheck() {}

    public static FirebaseAppCheck getInstance() {
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {}

    public void setTokenAutoRefreshEnabled(boolean isTokenAutoRefreshEnabled) {}
}
