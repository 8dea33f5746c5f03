package app.navigation

/** The main screen's bottom tabs by route (TabRoutes holds their names); the code calls WALLET. */
enum class MainBottomTab(val route: String) {
    WALLET("wallet"),
}
