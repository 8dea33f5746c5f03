package app.common

/** The search text as typed, with Arabic-Indic digits as ASCII ones (TextChangeHandler's filter; guess: it filters as the phone fields do). */
fun filterInput(text: String): String = app.payment.StringUtils.normalize(text)
