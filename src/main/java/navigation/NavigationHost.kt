package navigation

/**
 * An app that can navigate to the ride's point, as MapUtils.navigationContent lists it (guess:
 * its name and package; nothing creates ScreenContentRouter).
 */
class NavigationHost(val name: String, val packageName: String)
