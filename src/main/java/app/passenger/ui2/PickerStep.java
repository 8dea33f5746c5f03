/*
 * Lists the two picker steps, PickLocation and NameLocation, in declaration order.
 */
package app.passenger.ui2;

public enum PickerStep { PickLocation, NameLocation }
