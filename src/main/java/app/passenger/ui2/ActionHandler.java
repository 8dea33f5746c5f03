/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package app.passenger.ui2;

public interface ActionHandler {}
