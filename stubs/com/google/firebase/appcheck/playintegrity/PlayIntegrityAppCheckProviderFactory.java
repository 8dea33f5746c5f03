// Stand-in for App Check's Play Integrity provider factory: there is no Play Integrity here, so it attests nothing.
package com.google.firebase.appcheck.playintegrity;

import com.google.firebase.appcheck.AppCheckProviderFactory;

public class PlayIntegrityAppCheckProviderFactory implements AppCheckProviderFactory {
    private static final PlayIntegrityAppCheckProviderFactory instance = new PlayIntegrityAppCheckProviderFactory();

    private PlayIntegrityAppCheckProviderFactory() {}

    public static PlayIntegrityAppCheckProviderFactory getInstance() {
        return instance;
    }
}
