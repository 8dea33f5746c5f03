package app.passenger.data

/** The ride chat's repository under the name the ride screen gives it. */
typealias ChatRepository = app.ride.RideChatRepository
