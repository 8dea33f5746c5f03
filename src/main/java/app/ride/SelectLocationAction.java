package app.ride;

/** The companion object of VehicleType under its R8 name; nothing calls a member of it. */
public final class SelectLocationAction {
}
