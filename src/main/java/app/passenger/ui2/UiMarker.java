/*
 * Declares no members, so implementing it adds no methods to write.
 */
package app.passenger.ui2;

public interface UiMarker {
}
