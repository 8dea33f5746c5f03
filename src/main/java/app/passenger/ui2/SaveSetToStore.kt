package app.passenger.ui2

import app.collections.CollectionOps
import app.state.BookingSession

/** Applies a filter built from the given keys to the store. */
public class SaveSetToStore(private val store: BookingSession, private val keys: Set<String>)
{
  /** Runs the key-based filter over the store. */
fun save()
  {
    // The handler built from keys decides which entries filterInPlace keeps, changing the store in
    // place.
    val handler = SettingsActionHandler(this.keys, 0)
    CollectionOps.filterInPlace(store, handler)
  }
}
