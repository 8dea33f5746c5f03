package app.chat

/** The ride chat's backend (ChatContentLambda kind 0): the ride's chat in the rides' store. */
typealias ChatApi = app.ride.RideChatRepository
