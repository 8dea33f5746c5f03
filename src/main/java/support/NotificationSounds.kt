package support

/** The sounds that have their own notification channel, created by PassengerApp. */
object NotificationSounds {
    private val managed = setOf("car_honk", "passenger_driver_speeding")

    fun isManaged(rawName: String): Boolean = rawName in managed
}
