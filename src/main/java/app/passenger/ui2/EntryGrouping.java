/*
 * Grouping source backed by a list that is iterated as given.
 */
package app.passenger.ui2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.Grouping;

public final class EntryGrouping implements Grouping {
    public final ArrayList entries;

    public EntryGrouping() {
        // Starts empty, with room for 20 entries before the list has to grow.
        entries = new ArrayList<>(20);
    }

    public EntryGrouping(ArrayList entries) {
        this.entries = entries;
    }

    // Each element is its own key.
    @Override
    public Object keyOf(Object element) {
        // The cast means a non-RideKind element throws ClassCastException when it is grouped.
        return (RideKind) element;
    }

    @Override
    public Iterator sourceIterator() {
        return this.entries.iterator();
    }
}
