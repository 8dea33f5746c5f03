package app.payment

/**
 * The app's shared actions and screen pieces that the screens call as ActionRouter.X: from
 * Kotlin by name, and from Java as static ActionRouter.X(..., composer, flags), so each member
 * is @JvmStatic. Each member is written from its callers as they come into the build.
 */
object ActionRouter
