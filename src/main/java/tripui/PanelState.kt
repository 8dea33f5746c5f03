package tripui

/** What a trip panel card shows (TripContentRenderer.PanelItem): its heading and, where given, a line under it (guess). */
class PanelState(val title: String, val subtitle: String?)
