package viewmodel

import androidx.lifecycle.ViewModel
import app.ride.NotificationRepository
import app.ride.RideRepository
import com.seltetix.core.models.Notification
import com.seltetix.core.models.Ride

/** The passenger's rides for the screen PassengerScreenContent2 variant 0 shows (a pager of rides with the driver dialog). */
class PassengerViewModel(val rideRepository: RideRepository = RideRepository()) : ViewModel()

/** The history's rides (HistoryLoadAction loads them into the history list holder). */
class HistoryViewModel(val rideRepository: RideRepository = RideRepository()) : ViewModel() {
    suspend fun loadHistory(userId: String): List<Ride> = rideRepository.getRideHistory(userId)
}

/** The list a pull-to-refresh reloads (PassengerScreenContent2 variant 1; guess: the user's notifications). */
class RefreshableViewModel(val notificationRepository: NotificationRepository = NotificationRepository()) : ViewModel() {
    suspend fun refresh(userId: String): List<Notification> = notificationRepository.fetchNotifications(userId)
}

/**
 * The trusted contacts' store (PassengerScreenContent2 variant 3 takes it where TrustedContactsScreen
 * hands its card the user repository): the user document's contact list.
 */
typealias TrustedContactsViewModel = app.ride.UserRepository
