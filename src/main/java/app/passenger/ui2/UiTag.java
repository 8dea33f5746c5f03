/*
 * Marker interface declaring no members; types implement it as a tag.
 */
package app.passenger.ui2;

public interface UiTag {}
