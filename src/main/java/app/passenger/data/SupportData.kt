package app.passenger.data

/** The SOS and support panels' data under the names SupportPanelLambda gives them. */
typealias EmergencyRepository = app.ride.LogisticsRepository
typealias PassengerSession = app.ride.SosEventWriter
typealias SupportChatRepository = app.ride.PricingSyncRepository
