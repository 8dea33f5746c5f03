package G7

/** R8 name for kotlinx-coroutines' CoroutineScope, as RideActionTask names it. */
typealias J_2 = kotlinx.coroutines.CoroutineScope
