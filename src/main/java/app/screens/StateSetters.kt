package app.screens

import androidx.compose.runtime.MutableState
import app.payment.ActionRouter

// A flag written into its state, under the names ValueSetterLambda's kinds call (ActionRouter.setBooleanState).
fun setFlagState(state: MutableState<Any?>, value: Boolean) = ActionRouter.setBooleanState(state, value)
fun setToggleState(state: MutableState<Any?>, value: Boolean) = ActionRouter.setBooleanState(state, value)
fun setSwitchState(state: MutableState<Any?>, value: Boolean) = ActionRouter.setBooleanState(state, value)
fun setOptionState(state: MutableState<Any?>, value: Boolean) = ActionRouter.setBooleanState(state, value)
