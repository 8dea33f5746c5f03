/*
 * Saves the state of a suspended loadQuestions call; on resume it stores the result, sets the
 * label's sign bit and calls loadQuestions again.
 */
package app.ride

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateMachine(
    val owner: ProfileQuestionLoader,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var savedOwner: ProfileQuestionLoader? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return owner.loadQuestions(this)
    }
}
