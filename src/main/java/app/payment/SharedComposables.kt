package app.payment

import androidx.compose.runtime.MutableState

/** Holder of the small helpers the first commit's Java classes call under this name. */
object SharedComposables {
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
