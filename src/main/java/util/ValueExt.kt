package util

/** Route checks of the app's navigation. */
object ValueExt {
    /** The main screen's routes: "main" and its tab routes "main/{tab}". */
    fun isMainRoute(route: String?): Boolean = route == "main" || route?.startsWith("main/") == true
}
