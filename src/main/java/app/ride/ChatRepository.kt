package app.ride

/** The ride chat's repository under the name RideActionLambda gives it. */
typealias ChatRepository = RideChatRepository
