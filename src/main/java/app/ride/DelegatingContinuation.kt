/*
 * Resumes PricingConfigRepository.fetchIntercityConfig after a suspension: invokeSuspend stores
 * the incoming result, sets the sign bit of labelState and re-enters that method with itself.
 */
package app.ride

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DelegatingContinuation(
    val owner: PricingConfigRepository,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var labelState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.labelState = this.labelState or Int.MIN_VALUE
        return this.owner.fetchIntercityConfig(this)
    }
}
