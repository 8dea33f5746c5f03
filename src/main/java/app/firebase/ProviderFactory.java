package app.firebase;

import app.ride.AdsRepository;

import kotlin.jvm.functions.Function0;

/** The app's argument-free lazy initialisers under one class; kind 5 builds the shared ads repository, kind 29 is the driver search's home. */
public final class ProviderFactory implements Function0 {

   public final int kind;

   public ProviderFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
      case 5:
         return new AdsRepository();
      case 29:
         // The driver search's home (RideScreenContent4 kind 0); guess: it holds no navigator, so it changes nothing.
         return kotlin.Unit.INSTANCE;
      default:
         throw new IllegalStateException("kind " + this.kind);
      }
   }
}
