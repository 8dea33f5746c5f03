package app.passenger.ui2

import app.ride.NotificationRepository

internal class AddressQueryHandler(private val repository: NotificationRepository) {
  /** The handler as PaymentSubmitAction builds it, with no completion of its own. */
  @Suppress("UNUSED_PARAMETER")
  constructor(repository: NotificationRepository, completion: kotlin.coroutines.Continuation<*>?) : this(repository)

  /**
   * Passes the query string straight to markAllAsRead.
   */
  suspend operator fun invoke(query: String) {
    repository.markAllAsRead(query)
  }
}
