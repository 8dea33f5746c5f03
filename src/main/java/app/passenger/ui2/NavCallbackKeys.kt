package app.passenger.ui2

// The list keys of NavCallback.kt, whose item types are declared nowhere (left out).
val entryKey: (KeyedEntry) -> Any? = { it.key }
val optionKey: (KeyedOption) -> Any? = { it.key }
