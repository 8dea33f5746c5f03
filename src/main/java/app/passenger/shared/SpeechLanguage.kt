package app.passenger.shared

/** The recogniser's language (RecognizerIntent.EXTRA_LANGUAGE) for a locale tag: the BCP 47 tag itself. */
fun passengerSpeechExtraLanguageTag(tag: String): String = tag
