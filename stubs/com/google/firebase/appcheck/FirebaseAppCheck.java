// Stand-in for Firebase App Check: the other stand-ins check no app, so it only keeps what it is given.
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck instance = new FirebaseAppCheck();

    private AppCheckProviderFactory factory;
    private boolean tokenAutoRefreshEnabled;

    private FirebaseAppCheck() {}

    public static FirebaseAppCheck getInstance() {
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }

    public void setTokenAutoRefreshEnabled(boolean isTokenAutoRefreshEnabled) {
        this.tokenAutoRefreshEnabled = isTokenAutoRefreshEnabled;
    }
}
