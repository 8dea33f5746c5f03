package app.text

/** The ride request's trip code: the four-digit ride pin (E7.e_2.F). */
object ClockUtils {
    fun generateCode(): String = E7.e_2.F()
}
