// Stand-in for App Check's provider factory: the stand-ins check no app, so a factory is only installed.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {}
