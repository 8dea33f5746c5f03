/*
 * A final class with no members, so its instances carry no state.
 */
package app.ride;

public final class EmptyMarker {}
