/*
 * A value holder for one bottom navigation entry: a route string, a label resource id, and icons
 * for the selected and unselected states. equals and hashCode use the same four fields, so equal
 * items produce equal hashes.
 */
package app.passenger.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import reconcile.ComposeReconciler;

public final class PassengerBottomItem {
    public final String route;
    public final int labelRes;
    public final ComposableLambda selectedIcon;
    public final ComposableLambda unselectedIcon;

    public PassengerBottomItem(String route, int labelRes, ComposableLambda selectedIcon, ComposableLambda unselectedIcon) {
        this.route = route;
        this.labelRes = labelRes;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public boolean equals(Object other) {
        PassengerBottomItem item;
        if (this == other) {
            return true;
        }
        if (!(other instanceof PassengerBottomItem)) {
            return false;
        }
        item = (PassengerBottomItem) other;
        // Fields are dereferenced without null checks, so an item built with a null route or icon
        // throws NullPointerException here.
        return this.route.equals(item.route)
                && this.labelRes == item.labelRes
                && this.selectedIcon.equals(item.selectedIcon)
                && this.unselectedIcon.equals(item.unselectedIcon);
    }

    @Override
    public int hashCode() {
        // The route hash times 31 is combined with labelRes by ComposeReconciler.combineHash. That
        // result is added to the selected icon's hash and multiplied by 31, and the unselected
        // icon's hash is added last.
        int routeHash = this.route.hashCode();
        return this.unselectedIcon.hashCode()
                + ((this.selectedIcon.hashCode() + ComposeReconciler.combineHash(this.labelRes, routeHash * 31, 31)) * 31);
    }

    @Override
    public String toString() {
        return "PassengerBottomItem(route="
                + this.route
                + ", labelRes="
                + this.labelRes
                + ", selectedIcon="
                + this.selectedIcon
                + ", unselectedIcon="
                + this.unselectedIcon
                + ")";
    }
}
