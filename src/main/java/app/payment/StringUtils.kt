package app.payment

/** The text checks the app's Java code calls (Kotlin's own inline ones can't be reached from Java). */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
