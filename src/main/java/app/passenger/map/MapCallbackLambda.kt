package app.passenger.map

/** A map's callback that does nothing (kind 24: the logistics form's route card shows the route and picks no point). */
class MapCallbackLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}
