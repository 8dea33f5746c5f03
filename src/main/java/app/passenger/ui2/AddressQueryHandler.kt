package app.passenger.ui2

import app.ride.NotificationRepository

internal class AddressQueryHandler(private val repository: NotificationRepository) {
  /**
   * Passes the query string straight to markAllAsRead.
   */
  suspend operator fun invoke(query: String) {
    repository.markAllAsRead(query)
  }
}
