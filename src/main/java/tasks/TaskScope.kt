package tasks

/** The coroutine scope under the name the tuk-tuk panel gives it. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
