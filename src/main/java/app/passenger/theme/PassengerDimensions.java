/*
 * Holds the fourteen size values the passenger theme lays out with, as one immutable value with
 * field-by-field equality, hashing and a readable dump. PassengerThemeDefaults builds the unscaled
 * default set. PassengerThemeContent multiplies that set by a width-based factor, remembers the
 * result and provides it through LocalDimensions. Because instances compare by value, two scaled
 * sets with the same numbers are interchangeable for readers of that local.
 */
package app.passenger.theme;

import ui.ComposeHelpers;

import i1.f_2;

import r2.u_2;

public final class PassengerDimensions {
    public final float topCircle;
    public final float searchHeight;
    public final float sectionTitleTop;
    public final float activityCircle;
    public final float bigServiceCardHeight;
    public final float serviceCardHeight;
    public final float sheetCorner;
    public final float sheetHandleW;
    public final float sheetHandleH;
    public final float bottomActionHeight;
    public final float cardRadiusLarge;
    public final float cardRadiusMedium;
    public final float statusStripHeight;
    public final float bottomCardRadius;

    /**
     * All fourteen parameters are plain floats taken by position, so a swapped argument still
     * compiles. The order must match both the literal list in PassengerThemeDefaults and the
     * scaled copy in PassengerThemeContent. Values are stored as given, with no range check.
     */
    public PassengerDimensions(float topCircle, float searchHeight, float sectionTitleTop, float activityCircle, float bigServiceCardHeight, float serviceCardHeight, float sheetCorner, float sheetHandleW, float sheetHandleH, float bottomActionHeight, float cardRadiusLarge, float cardRadiusMedium, float statusStripHeight, float bottomCardRadius) {
        this.topCircle = topCircle;
        this.searchHeight = searchHeight;
        this.sectionTitleTop = sectionTitleTop;
        this.activityCircle = activityCircle;
        this.bigServiceCardHeight = bigServiceCardHeight;
        this.serviceCardHeight = serviceCardHeight;
        this.sheetCorner = sheetCorner;
        this.sheetHandleW = sheetHandleW;
        this.sheetHandleH = sheetHandleH;
        this.bottomActionHeight = bottomActionHeight;
        this.cardRadiusLarge = cardRadiusLarge;
        this.cardRadiusMedium = cardRadiusMedium;
        this.statusStripHeight = statusStripHeight;
        this.bottomCardRadius = bottomCardRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassengerDimensions)) {
            return false;
        }
        PassengerDimensions passengerDimensions = (PassengerDimensions) obj;
        // Every field is compared through f_2.a rather than ==. A new field has to be added here,
        // in hashCode and in toString together, or instances that look equal could compare or hash
        // differently.
        if (!f_2.a(this.topCircle, passengerDimensions.topCircle) || !f_2.a(this.searchHeight, passengerDimensions.searchHeight) || !f_2.a(this.sectionTitleTop, passengerDimensions.sectionTitleTop) || !f_2.a(this.activityCircle, passengerDimensions.activityCircle) || !f_2.a(this.bigServiceCardHeight, passengerDimensions.bigServiceCardHeight) || !f_2.a(this.serviceCardHeight, passengerDimensions.serviceCardHeight) || !f_2.a(this.sheetCorner, passengerDimensions.sheetCorner) || !f_2.a(this.sheetHandleW, passengerDimensions.sheetHandleW) || !f_2.a(this.sheetHandleH, passengerDimensions.sheetHandleH) || !f_2.a(this.bottomActionHeight, passengerDimensions.bottomActionHeight) || !f_2.a(this.cardRadiusLarge, passengerDimensions.cardRadiusLarge) || !f_2.a(this.cardRadiusMedium, passengerDimensions.cardRadiusMedium) || !f_2.a(this.statusStripHeight, passengerDimensions.statusStripHeight) || !f_2.a(this.bottomCardRadius, passengerDimensions.bottomCardRadius)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The chain is built inside out. The seed is topCircle's hash times 31, and each u_2.c
        // call folds in the next field with multiplier 31, from searchHeight up to
        // statusStripHeight. bottomCardRadius's hash is added last, with no further multiply.
        // Field order here fixes the hash value, so reordering changes hashes even though equality
        // is unaffected.
        return Float.hashCode(this.bottomCardRadius) + u_2.c(this.statusStripHeight, u_2.c(this.cardRadiusMedium, u_2.c(this.cardRadiusLarge, u_2.c(this.bottomActionHeight, u_2.c(this.sheetHandleH, u_2.c(this.sheetHandleW, u_2.c(this.sheetCorner, u_2.c(this.serviceCardHeight, u_2.c(this.bigServiceCardHeight, u_2.c(this.activityCircle, u_2.c(this.sectionTitleTop, u_2.c(this.searchHeight, Float.hashCode(this.topCircle) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Each field is turned into text with f_2.b before any appending, so the builder calls
        // below only splice in ready strings.
        String topCircleText = f_2.b(this.topCircle);
        String searchHeightText = f_2.b(this.searchHeight);
        String sectionTitleTopText = f_2.b(this.sectionTitleTop);
        String activityCircleText = f_2.b(this.activityCircle);
        String bigServiceCardHeightText = f_2.b(this.bigServiceCardHeight);
        String serviceCardHeightText = f_2.b(this.serviceCardHeight);
        String sheetCornerText = f_2.b(this.sheetCorner);
        String sheetHandleWText = f_2.b(this.sheetHandleW);
        String sheetHandleHText = f_2.b(this.sheetHandleH);
        String bottomActionHeightText = f_2.b(this.bottomActionHeight);
        String cardRadiusLargeText = f_2.b(this.cardRadiusLarge);
        String cardRadiusMediumText = f_2.b(this.cardRadiusMedium);
        String statusStripHeightText = f_2.b(this.statusStripHeight);
        String bottomCardRadiusText = f_2.b(this.bottomCardRadius);
        // The pieces alternate label and value, each label naming the field after it, and the dump
        // closes with ")" after bottomCardRadius.
        StringBuilder builder = ComposeHelpers.builderOf("PassengerDimensions(topCircle=", topCircleText, ", searchHeight=", searchHeightText, ", sectionTitleTop=");
        ComposeHelpers.appendAll(builder, sectionTitleTopText, ", activityCircle=", activityCircleText, ", bigServiceCardHeight=");
        ComposeHelpers.appendAll(builder, bigServiceCardHeightText, ", serviceCardHeight=", serviceCardHeightText, ", sheetCorner=");
        ComposeHelpers.appendAll(builder, sheetCornerText, ", sheetHandleW=", sheetHandleWText, ", sheetHandleH=");
        ComposeHelpers.appendAll(builder, sheetHandleHText, ", bottomActionHeight=", bottomActionHeightText, ", cardRadiusLarge=");
        ComposeHelpers.appendAll(builder, cardRadiusLargeText, ", cardRadiusMedium=", cardRadiusMediumText, ", statusStripHeight=");
        builder.append(statusStripHeightText);
        builder.append(", bottomCardRadius=");
        builder.append(bottomCardRadiusText);
        builder.append(")");
        return builder.toString();
    }
}
