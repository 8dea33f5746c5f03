package app.payment

/** The text checks the app calls by this name, for Java callers too (isNullOrEmpty is inline-only in Kotlin). */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
