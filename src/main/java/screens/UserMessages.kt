package screens

import android.content.Context
import app.payment.toAuthErrorMessage

/** A sign-in error as the user reads it, under the name the verify step imports. */
fun Exception.toUserMessage(context: Context): String = toAuthErrorMessage(context)
