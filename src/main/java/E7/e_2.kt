package E7

import kotlin.random.Random

/**
 * Outlined helper the ride requests call: F makes the four-digit ride pin.
 */
object e_2 {
    @JvmStatic
    fun F(): String = (0 until 4).joinToString("") { Random.nextInt(10).toString() }
}
