package settings

/** A map layout's gestures (MapSectionContent's map step): whether taps on the map are taken. */
class UiSettings(val gesturesEnabled: Boolean = true)
