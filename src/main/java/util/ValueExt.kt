package util

/** Route checks of the app's navigation. */
object ValueExt {
    /**
     * Whether a route belongs to the signed-in app: any route but the empty root and the sign-in
     * routes (login, otp, onboarding). guess: the redirect leaves a signed-in user on such a route,
     * so that it does not take them off a screen they opened when their document changes.
     */
    fun isMainRoute(route: String?): Boolean =
        route != null && route != "root" && route != "login" && route != "onboarding" && !route.startsWith("otp/")
}
