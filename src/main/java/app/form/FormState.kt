package app.form

/**
 * A dynamic page's form (SubmitPageFormLambda, RideActionLambda2 kind 0): the answers entered in
 * its input blocks, by block id, as the page's input rows put them in [entries].
 */
class FormState(private val entries: Map<*, *>) {
    val answers: Map<String, String>
        get() = entries.entries.associate { (key, value) -> key.toString() to value.toString() }

    fun currentState(): FormState = this
}
