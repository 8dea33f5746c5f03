package app.passenger.ui2

/** The suspend blocks the screens launch, each a no-argument suspend body; arity is the JVM arity of the compiled block. */
abstract class SuspendLambda(arity: Int) : suspend () -> Unit
